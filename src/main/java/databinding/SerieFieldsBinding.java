/*
 * Finds a serie's title, its contents list and its remove button with the button's icon and text.
 * Each of these views is also exposed under a second name used by another screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zalnerix.R;

/** Binding of res/layout/serie_fields.xml: its root and each view with an id. */
public final class SerieFieldsBinding {
    public final View root;
    public final View rootLayout;
    public final TextView tvTitle;
    public final LinearLayout lyContents;
    public final View buttonRemoveSerie;
    public final ImageView imageRemoveSerie;
    public final TextView textRemoveSerie;
    /** The same views under the names of the routines' exercise detail. */
    public final View container;
    public final ImageView icon;
    public final TextView label;
    public final View addButton;

    private SerieFieldsBinding(View root) {
        this.root = root;
        // rootLayout is the root itself, not a child found by id.
        rootLayout = root;
        tvTitle = root.findViewById(R.id.tvTitle);
        lyContents = root.findViewById(R.id.lyContents);
        buttonRemoveSerie = root.findViewById(R.id.buttonRemoveSerie);
        imageRemoveSerie = root.findViewById(R.id.imageRemoveSerie);
        textRemoveSerie = root.findViewById(R.id.textRemoveSerie);
        // All four aliases are the same objects: container is the root, icon is imageRemoveSerie,
        // label is textRemoveSerie, and addButton is the view found as buttonRemoveSerie. A
        // listener set through addButton therefore sits on that same button.
        container = rootLayout;
        icon = imageRemoveSerie;
        label = textRemoveSerie;
        addButton = buttonRemoveSerie;
    }

    /**
     * Inflated detached for a new serie; bind wraps an existing view.
     */
    public static SerieFieldsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new SerieFieldsBinding(inflater.inflate(R.layout.serie_fields, parent, false));
    }

    public static SerieFieldsBinding bind(View root) {
        return new SerieFieldsBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
