/*
 * Finds the icon, label, switch and disabled overlay of an element-selection row, and carries the
 * row's position for whoever handles it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.zalnerix.R;
import com.zalnerix.common.customutils.CustomCompactSwitch;

/** Binding of res/layout/element_selection.xml: its root and each view with an id. */
public final class ElementSelectionBinding {
    public final View root;
    public final ImageView ivAddOrReplaceElement;
    public final TextView tvAddOrReplaceElement;
    public final CustomCompactSwitch switchAddOrReplaceElement;
    public final View viewDisabledOverlay;

    /**
     * A field whose id the layout lacks is left null.
     */
    private ElementSelectionBinding(View root) {
        this.root = root;
        ivAddOrReplaceElement = root.findViewById(R.id.ivAddOrReplaceElement);
        tvAddOrReplaceElement = root.findViewById(R.id.tvAddOrReplaceElement);
        switchAddOrReplaceElement = root.findViewById(R.id.switchAddOrReplaceElement);
        viewDisabledOverlay = root.findViewById(R.id.viewDisabledOverlay);
    }

    public static ElementSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ElementSelectionBinding(inflater.inflate(R.layout.element_selection, parent, false));
    }

    /**
     * Wraps a view that is already inflated, so no new layout is created.
     */
    public static ElementSelectionBinding bind(View root) {
        return new ElementSelectionBinding(root);
    }

    public View getRoot() {
        return root;
    }

    /** The row's place in its list. */
    public int position;

    /**
     * Only stores the value; no view changes, so handlers must read position back from the
     * binding.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
