package com.zalnerix.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/** The app's search box: one line of text, with the keyboard's search action. */
public class SearchComponent extends EditText {
    public SearchComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A single line makes Enter fire the IME action instead of adding a new line.
        setSingleLine(true);
        // The search key is reported to the view's OnEditorActionListener.
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
