/*
 * A WorkoutState variant that carries one workout block item, which the constructor requires to be
 * non-null before storing it.
 */
package workout.model;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem;

public final class BlockState extends WorkoutState {

    public final WorkoutBlockItem block;

    static {
        int stable = WorkoutBlockItem.$stable;
    }

    public BlockState(WorkoutBlockItem block) {
        super();
        KotlinIntrinsics.checkNotNullParameter(block, "block");
        this.block = block;
    }
}
