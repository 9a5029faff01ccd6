/*
 * Maps a layout resource id to the binding class for it by calling that class's bind on the given
 * view, so the view must come from that layout. Ids are compared one by one, and an id with no
 * match throws, naming the layout by its resource name.
 */
package androidx.databinding;

import android.view.View;

import com.zalnerix.R;

import databinding.EditSerieBinding;
import databinding.ExerciseHeaderBinding;
import databinding.ExerciseItemBinding;
import databinding.SerieFieldsBinding;

import selftrainingbinding.RoutinesHeaderBinding;

/** The app's data-binding mapper, as the binding compiler makes it: the binding of a layout's view. */
public class DataBinderMapperImpl {
    public Object getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.exercise_item) {
            return ExerciseItemBinding.bind(view);
        } else if (layoutId == R.layout.exercise_header) {
            return ExerciseHeaderBinding.bind(view);
        } else if (layoutId == R.layout.exercise_edit) {
            return EditSerieBinding.bind(view);
        } else if (layoutId == R.layout.serie_fields) {
            return SerieFieldsBinding.bind(view);
        } else if (layoutId == R.layout.layout_routines_empty) {
            return RoutinesHeaderBinding.bind(view);
        }
        // An id outside the five above ends here.
        throw new IllegalArgumentException("No binding for layout " + view.getResources().getResourceName(layoutId));
    }
}
