/*
 * Empty, non-final base type for states such as IdleState and SeriesState. It holds nothing, so
 * each subclass's type and fields carry all the meaning.
 */
package workout.model;

public class WorkoutState {
}
