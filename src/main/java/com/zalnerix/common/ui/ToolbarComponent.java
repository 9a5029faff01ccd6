/*
 * Builds a LinearLayout holding one Button labelled with the toolbar_back string, and keeps it in
 * a ToolbarBinding that callers fetch to set the back action, as ExerciseHeaderViewHolder does.
 */
package com.zalnerix.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalnerix.R;

/** The app's toolbar: a back button. */
public class ToolbarComponent extends LinearLayout {
    private final ToolbarBinding toolbarBinding;

    public ToolbarComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button backButton = new Button(context);
        backButton.setText(R.string.toolbar_back);
        addView(backButton);
        // One binding is made per toolbar, so every getToolbarBinding call returns the same
        // button.
        toolbarBinding = new ToolbarBinding(backButton);
    }

    public ToolbarBinding getToolbarBinding() {
        return toolbarBinding;
    }

    /** The toolbar's views. */
    public static final class ToolbarBinding {
        public final Button backButton;

        ToolbarBinding(Button backButton) {
            this.backButton = backButton;
        }
    }
}
