package app.poll;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

/**
 * What the experience rating screen asks of its view model: the state, and a setter for each
 * choice.
 */
public abstract class BasePollExperienceViewModel extends ViewModel {
    /**
     * The flow is returned raw, so the type of its values is not checked here.
     */
    public abstract StateFlow getUiState();

    public abstract void setFeedbackText(String feedbackText);

    public abstract void setStaffSelected(String staffSelected);

    public abstract void setStarSelected(int starSelected);

    public abstract void reset();

    /** Shows the staff of staffList whose full name holds filter. */
    public abstract void filterStaff(String filter, List staffList);
}
