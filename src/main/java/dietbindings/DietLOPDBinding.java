/*
 * Holds the views of the diet_lopd layout, found once by id on a LinearLayout root. It creates
 * itself either by inflating that layout or by wrapping a root that is already inflated.
 */
package dietbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnerix.R;

/** View binding of layout diet_lopd. */
public final class DietLOPDBinding {
    private final LinearLayout rootView;
    public final Button acceptButton;
    public final TextView errorMessage;
    public final TextView errorTitle;
    public final ProgressBar loadingView;

    private DietLOPDBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.acceptButton = rootView.findViewById(R.id.accept_button);
        this.errorMessage = rootView.findViewById(R.id.error_message);
        this.errorTitle = rootView.findViewById(R.id.error_title);
        this.loadingView = rootView.findViewById(R.id.loading_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout detached and adds the root itself only when attachToParent is true; in
     * that case parent must not be null.
     */
    public static DietLOPDBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.diet_lopd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout or the cast throws; a view missing from it leaves its field
     * null.
     */
    public static DietLOPDBinding bind(View root) {
        return new DietLOPDBinding((LinearLayout) root);
    }
}
