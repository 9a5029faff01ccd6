/*
 * Finds the add-serie label and button in the layout and exposes each under a second name, so two
 * screens can share one layout under their own field names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalnerix.R;

/** Binding of res/layout/edit_serie.xml: its root and each view with an id. */
public final class EditSerieBinding {
    public final View root;
    public final TextView textAddSerie;
    public final FloatingActionButton buttonAddSerie;
    /** The same views under the names of the routines' exercise detail. */
    public final TextView saveLabel;
    public final FloatingActionButton saveButton;

    private EditSerieBinding(View root) {
        this.root = root;
        textAddSerie = root.findViewById(R.id.textAddSerie);
        buttonAddSerie = root.findViewById(R.id.buttonAddSerie);
        // These are the same view objects, not copies: text or a listener set through saveButton
        // lands on buttonAddSerie.
        saveLabel = textAddSerie;
        saveButton = buttonAddSerie;
    }

    /**
     * Inflates a new detached layout, while bind wraps a root that already exists.
     */
    public static EditSerieBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new EditSerieBinding(inflater.inflate(R.layout.edit_serie, parent, false));
    }

    public static EditSerieBinding bind(View root) {
        return new EditSerieBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
