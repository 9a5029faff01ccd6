/*
 * WorkoutGroup variant that wraps a raw list. The constructor throws on null before storing it.
 */
package workout.model;

import app.workout.ui.KotlinIntrinsics;

import java.util.List;

public final class ElementListGroup extends WorkoutGroup {

    public final List list;

    public ElementListGroup(List list) {
        super();
        KotlinIntrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }
}
