/*
 * Inflates a layout and returns whatever binding the shared mapper gives for it.
 */
package databind;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** Inflates a layout and gives its binding. */
public final class BindingInflater {
    private BindingInflater() {
    }

    /**
     * bindingComponent is not passed on, and the result is typed as Object.
     */
    public static Object inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return BinderMapperHolder.MAPPER.getDataBinder(inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }
}
