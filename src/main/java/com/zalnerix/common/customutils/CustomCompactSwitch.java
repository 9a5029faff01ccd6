package com.zalnerix.common.customutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** The app's compact on and off switch. */
public class CustomCompactSwitch extends Switch {
    public CustomCompactSwitch(Context context, AttributeSet attrs) {
        // This two-argument constructor is the one XML inflation calls.
        super(context, attrs);
    }
}
