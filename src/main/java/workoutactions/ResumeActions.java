package workoutactions;

import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession;

/** What the workout summary asks of its screen. */
public interface ResumeActions {
    void onBack();

    /**
     * Implemented through ResumeActionsCallback by the summary screen.
     */
    void onSessionSelected(MemberWorkoutSession session);
}
