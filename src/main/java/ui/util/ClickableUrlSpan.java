/*
 * URLSpan that opens its own URL through ChatUtils.openLink from the clicked view's context,
 * passing openOption along.
 */
package ui.util;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.text.style.URLSpan;
import android.view.View;

public final class ClickableUrlSpan extends URLSpan {
    public final int openOption;

    public ClickableUrlSpan(String url, int openOption) {
        super(url);
        this.openOption = openOption;
    }

    @Override // android.text.style.URLSpan, android.text.style.ClickableSpan
    public final void onClick(View view) {
        KotlinIntrinsics.checkNotNullParameter(view, "widget");
        Context context = view.getContext();
        // The context is asserted non-null before opening the link.
        KotlinIntrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ChatUtils.openLink(this.openOption, context, getURL());
    }
}
