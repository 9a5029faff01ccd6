/*
 * Inflates the routines screen and finds its toolbar, its loading, error and retry views, and its
 * list. inflate is the only factory, so root is always a newly inflated view that is not attached.
 */
package trainingbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.R;
import com.zalnerix.common.ui.ToolbarComponent;

/** Binding of res/layout/fragment_obsa_lin.xml: its root and each view with an id. */
public final class FragmentObsaLinBinding {
    public final View root;
    public final ToolbarComponent toolbar;
    public final View loadingView;
    public final View errorLayout;
    public final View retryButton;
    public final RecyclerView recycler;

    /**
     * Runs each lookup once, so callers read the fields instead of searching the tree again.
     */
    private FragmentObsaLinBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        loadingView = root.findViewById(R.id.loadingView);
        errorLayout = root.findViewById(R.id.errorLayout);
        retryButton = root.findViewById(R.id.retryButton);
        recycler = root.findViewById(R.id.recycler);
    }

    public static FragmentObsaLinBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentObsaLinBinding(inflater.inflate(R.layout.fragment_obsa_lin, parent, false));
    }
}
