package workout.model;

import app.workout.ui.KotlinIntrinsics;

import java.util.List;

/**
 * Content wrapping an element list; the list must not be null but may be empty.
 */
public final class ElementListContent extends KotlinIntrinsics {

    public final List elements;

    public ElementListContent(List elements) {
        KotlinIntrinsics.checkNotNullParameter(elements, "elements");
        super();
        this.elements = elements;
    }
}
