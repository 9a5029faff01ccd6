// Stand-in for androidx.fragment.app.FragmentManager (not served): adds, replaces and removes
// fragments at once, and keeps them in step with the activity's lifecycle.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Shows fragment in the view with containerId, in place of the fragments already there. */
    public void replace(int containerId, Fragment fragment, String tag) {
        // The library's FragmentManager has no replace; there it is a FragmentTransaction step
        // that is committed later.
        ViewGroup container = activity.findViewById(containerId);
        for (Fragment old : new ArrayList<>(fragments)) {
            if (old.view != null && old.view.getParent() == container) {
                remove(old);
            }
        }
        if (container != null) {
            container.removeAllViews();
        }
        attach(fragment, tag, container);
    }

    /** Adds a fragment without a container, as a dialog fragment is. */
    public void add(Fragment fragment, String tag) {
        attach(fragment, tag, null);
    }

    private void attach(Fragment fragment, String tag, ViewGroup container) {
        fragment.activity = activity;
        fragment.manager = this;
        fragment.tag = tag;
        fragments.add(fragment);
        fragment.create(container);
        fragment.moveTo(activity.getLifecycle().getCurrentState());
    }

    public void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.moveTo(Lifecycle.State.DESTROYED);
            fragment.activity = null;
        }
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragments) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    void moveTo(Lifecycle.State state) {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.moveTo(state);
        }
    }
}
