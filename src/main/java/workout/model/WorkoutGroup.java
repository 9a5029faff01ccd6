package workout.model;

/**
 * State of a grouping in progress in the workout list: what is being grouped into a super-serie.
 */
public class WorkoutGroup extends WorkoutState {
}
