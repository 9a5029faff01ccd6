package workoutresume;

import workoutactions.ResumeActions;

/** The screen that shows a workout summary. */
public interface ResumeActionsCallback extends ResumeActions {
}
