package animations;

import android.view.View;

/** The closing half of a panel's expand and collapse. */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    /** Hides a panel that was shown. */
    public static void collapse(View view) {
        // Clearing first keeps a running expand from drawing the panel after it is hidden. GONE
        // also frees its layout space.
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }

    /** Turns an arrow back to where it rests. */
    public static void rotateBack(View view) {
        view.clearAnimation();
        // Zero degrees is the arrow's resting angle.
        view.setRotation(0);
    }
}
