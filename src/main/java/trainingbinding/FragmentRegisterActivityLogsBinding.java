/*
 * Inflates the activity log screen and finds its loading view, list and register button; inflate
 * is the only way to build the binding.
 */
package trainingbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.R;

/** Binding of res/layout/fragment_register_activity_logs.xml: its root and each view with an id. */
public final class FragmentRegisterActivityLogsBinding {
    public final View root;
    public final View loadingView;
    public final RecyclerView recycler;
    public final View registerButton;

    private FragmentRegisterActivityLogsBinding(View root) {
        this.root = root;
        loadingView = root.findViewById(R.id.loadingView);
        recycler = root.findViewById(R.id.recycler);
        registerButton = root.findViewById(R.id.registerButton);
    }

    /**
     * With attach set to false, the call returns the new root itself rather than parent, and the
     * constructor needs that root to find the views.
     */
    public static FragmentRegisterActivityLogsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentRegisterActivityLogsBinding(inflater.inflate(R.layout.fragment_register_activity_logs, parent, false));
    }
}
