// Stand-in for androidx.fragment.app.FragmentContainerView (not served): a FrameLayout that holds a
// fragment's view.
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The fragment whose view this holds. */
    @SuppressWarnings("unchecked")
    public <F extends Fragment> F getFragment() {
        for (Fragment fragment : ((FragmentActivity) getContext()).getSupportFragmentManager().getFragments()) {
            if (fragment.view != null && fragment.view.getParent() == this) {
                return (F) fragment;
            }
        }
        throw new IllegalStateException("FragmentContainerView " + this + " holds no fragment");
    }
}
