/*
 * ClickableSpan that opens a link from a TextView's context through ChatUtils.openLink, passing
 * openOption along. kind chooses how the stored link object is read.
 */
package ui.util;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

public final class ClickableTextSpan extends ClickableSpan {
    /**
     * Selects the branch in onClick; 0 is handled on its own and every other value shares the
     * default branch.
     */
    public final int kind;
    public final TextView textView;
    public final Object link;
    public final int openOption;

    public ClickableTextSpan(TextView textView, Object link, int openOption, int kind) {
        this.kind = kind;
        this.textView = textView;
        this.link = link;
        this.openOption = openOption;
    }

    @Override
    public final void onClick(View view) {
        // kind 0: link is a Map.Entry whose value is the URL; otherwise link is the URL itself
        switch (this.kind) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(view, "p0");
                Context context = this.textView.getContext();
                // If the TextView has no context, the click is ignored.
                if (context != null) {
                    // The casts assume a Map.Entry with a String value; any other type throws
                    // ClassCastException on click.
                    ChatUtils.openLink(this.openOption, context, (String) ((Map.Entry) this.link).getValue());
                    return;
                }
                return;
            default:
                KotlinIntrinsics.checkNotNullParameter(view, "p0");
                Context context2 = this.textView.getContext();
                if (context2 != null) {
                    ChatUtils.openLink(this.openOption, context2, (String) this.link);
                    return;
                }
                return;
        }
    }
}
