// Stand-in for androidx.cardview.widget.CardView (not served): a frame with a background colour.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardBackgroundColor(ColorStateList color) {
        // A null colour throws here; CardView shows transparent instead.
        setBackgroundColor(color.getDefaultColor());
    }
}
