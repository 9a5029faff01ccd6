/*
 * WorkoutState with no fields, exposed as one shared INSTANCE.
 */
package workout.model;

public final class IdleState extends WorkoutState {

    public static final IdleState INSTANCE = new IdleState();
}
