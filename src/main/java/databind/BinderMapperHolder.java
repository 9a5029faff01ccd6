/*
 * Holds one DataBinderMapperImpl, created at class load, that BindingInflater asks for bindings.
 */
package databind;

import androidx.databinding.DataBinderMapperImpl;

/** The app's one data-binding mapper. */
public final class BinderMapperHolder {
    public static final DataBinderMapperImpl MAPPER = new DataBinderMapperImpl();

    private BinderMapperHolder() {
    }
}
