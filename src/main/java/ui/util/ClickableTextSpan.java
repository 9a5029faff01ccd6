package ui.util;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

/**
 * Opens a link from a TextView span. kind selects how link is read, and openOption is passed
 * unchanged to ChatUtils.openLink.
 */
public final class ClickableTextSpan extends ClickableSpan {
    public final int kind;
    public final TextView textView;
    public final Object link;
    public final int openOption;

    /**
     * The third argument becomes openOption and the fourth becomes kind, so the order differs from
     * the fields.
     */
    public ClickableTextSpan(TextView textView, Object obj, int i6, int i10) {
        this.kind = i10;
        this.textView = textView;
        this.link = obj;
        this.openOption = i6;
    }

    @Override
    public final void onClick(View view) {
        int i6 = this.kind;
        int i10 = this.openOption;
        Object obj = this.link;
        View view2 = this.textView;
        // kind 0: link is a Map.Entry whose value is the URL; otherwise link is the URL itself
        switch (i6) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(view, "p0");
                Context context = view2.getContext();
                // A view with no context gives a silent no-op instead of a crash.
                if (context != null) {
                    ChatUtils.openLink(i10, context, (String) ((Map.Entry) obj).getValue());
                    return;
                }
                return;
            default:
                KotlinIntrinsics.checkNotNullParameter(view, "p0");
                Context context2 = view2.getContext();
                if (context2 != null) {
                    ChatUtils.openLink(i10, context2, (String) obj);
                    return;
                }
                return;
        }
    }
}
