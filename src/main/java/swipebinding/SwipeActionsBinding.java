/*
 * Wraps the swipe actions layout: inflate builds it unattached, bind wraps a view that is already
 * built, and both find the card and the icon the same way.
 */
package swipebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.card.MaterialCardView;
import com.zalnerix.R;

/** Binding of res/layout/swipe_actions.xml: its root and each view with an id. */
public final class SwipeActionsBinding {
    public final View root;
    public final FrameLayout frame;
    public final MaterialCardView card;
    public final AppCompatImageView icon;

    private SwipeActionsBinding(View root) {
        this.root = root;
        // frame is the same object as root, typed as a FrameLayout; a root of any other type
        // throws ClassCastException, from bind as well as from inflate.
        frame = (FrameLayout) root;
        card = root.findViewById(R.id.card);
        icon = root.findViewById(R.id.icon);
    }

    public static SwipeActionsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new SwipeActionsBinding(inflater.inflate(R.layout.swipe_actions, parent, false));
    }

    public static SwipeActionsBinding bind(View root) {
        return new SwipeActionsBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
