package trainingviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnerix.R;

/** A screen header's toolbar; its back button is a child in the layout. */
public class HeaderToolbar extends LinearLayout {
    public View backButton;

    public HeaderToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backButton = findViewById(R.id.backButton);
    }

    /** The toolbar's own views. */
    public HeaderToolbar getToolbarBinding() {
        // Returns this toolbar itself; backButton is its field.
        return this;
    }
}
