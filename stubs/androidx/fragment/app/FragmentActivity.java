// Stand-in for androidx.fragment.app.FragmentActivity (not served): a ComponentActivity with a
// FragmentManager whose fragments follow its lifecycle.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void dispatch(Lifecycle.Event event) {
        super.dispatch(event);
        fragmentManager.moveTo(event == Lifecycle.Event.ON_DESTROY ? Lifecycle.State.DESTROYED : getLifecycle().getCurrentState());
    }
}
