package workout;

/** What an exercise's detail asks of its screen. */
public interface WorkoutActions {
    /**
     * Implemented by the screen; WorkoutHost adds the serie and notes actions.
     */
    void navigateBack();

    void closeWorkout();
}
