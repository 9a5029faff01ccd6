/*
 * Groups the routines screen's views: the header and the search box come in as their own bindings,
 * beside the toolbar and the two titles.
 */
package selftrainingbinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerix.common.ui.ToolbarComponent;

/** Binding of res/layout/fragment_self_training.xml, the routines' header. */
public final class ScreenBinding {
    public final LinearLayout root;
    public final RoutinesHeaderBinding routinesHeader;
    public final SearchObjectiveBinding searchObjective;
    public final ToolbarComponent toolbar;
    public final TextView tvTitle;
    public final TextView tvTitleRoutine;

    /**
     * Looks nothing up itself; the caller must find each view and build the nested bindings before
     * calling this constructor.
     */
    public ScreenBinding(LinearLayout root, RoutinesHeaderBinding routinesHeader, SearchObjectiveBinding searchObjective,
            ToolbarComponent toolbar, TextView tvTitle, TextView tvTitleRoutine) {
        this.root = root;
        this.routinesHeader = routinesHeader;
        this.searchObjective = searchObjective;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvTitleRoutine = tvTitleRoutine;
    }
}
