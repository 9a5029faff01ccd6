/*
 * WorkoutState variant that wraps a raw, non-null list of elements, with no element type fixed.
 */
package workout.model;

import app.workout.ui.KotlinIntrinsics;

import java.util.List;

public final class ElementListContent extends WorkoutState {

    public final List elements;

    public ElementListContent(List elements) {
        super();
        KotlinIntrinsics.checkNotNullParameter(elements, "elements");
        this.elements = elements;
    }
}
