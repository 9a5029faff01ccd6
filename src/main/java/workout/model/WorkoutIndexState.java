/*
 * WorkoutGroup variant that holds one int index, stored without any range check.
 */
package workout.model;

public final class WorkoutIndexState extends WorkoutGroup {

    public final int index;

    public WorkoutIndexState(int index) {
        this.index = index;
    }
}
