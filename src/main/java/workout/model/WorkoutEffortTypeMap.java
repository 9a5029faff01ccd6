/*
 * Table that maps each WorkoutEffortType ordinal to a switch case number: VELOCITY_LOSS is 1,
 * OTHER is 2, and every other constant stays 0.
 */
package workout.model;

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType;

public abstract class WorkoutEffortTypeMap {
    public static final int[] $SwitchMap$com$zalnerix$common$entities$uimodel$workout$workoutlist$WorkoutEffortType;

    static {
        int[] switchMap = new int[WorkoutEffortType.values().length];
        try {
            // Each write is guarded by a NoSuchFieldError catch, so a constant that is absent at
            // runtime leaves its slot at 0 instead of failing class initialization.
            switchMap[WorkoutEffortType.VELOCITY_LOSS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[WorkoutEffortType.OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnerix$common$entities$uimodel$workout$workoutlist$WorkoutEffortType = switchMap;
    }
}
