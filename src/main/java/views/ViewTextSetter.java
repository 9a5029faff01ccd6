package views;

import android.view.View;
import android.widget.TextView;

/** Shows a string resource, read through a view's context, in a text view. */
public final class ViewTextSetter {
    private ViewTextSetter() {
    }

    public static void setText(View view, int stringId, TextView textView) {
        // Read through the view's context, so its configuration applies. An unknown id throws.
        textView.setText(view.getContext().getString(stringId));
    }
}
