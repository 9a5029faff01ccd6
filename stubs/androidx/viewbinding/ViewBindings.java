package viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view binding's child views by id. */
public final class ViewLookup {
    private ViewLookup() {
    }

    /** The child of root with id, searched depth first below root itself; null if none. */
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
