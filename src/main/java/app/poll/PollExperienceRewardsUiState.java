/*
 * Immutable state for rating an experience: a star count, feedback text, an optional
 * selected-staff string and the staff list to choose from. Changes go through copy, which builds a
 * new instance that mixes new arguments with values kept from an existing state, so callers
 * replace the whole state instead of mutating it. The default constructor gives zero stars, empty
 * feedback, no staff selected and an empty list.
 */
package app.poll;

import app.workout.ui.KotlinIntrinsics;

import kotlin.collections.EmptyList;

import com.zalnerix.common.entities.api.booking.Staff;

import hashing.HashCodes;

import icebreaker.ToStrings;

import java.util.List;

public final class PollExperienceRewardsUiState {
    public final int starSelected;
    public final String feedbackText;
    public final String staffSelected;
    public final List staffList;

    public PollExperienceRewardsUiState(int starSelected, String feedbackText, String staffSelected, List<Staff> staffList) {
        KotlinIntrinsics.checkNotNullParameter(feedbackText, "feedbackText");
        KotlinIntrinsics.checkNotNullParameter(staffList, "staffList");
        this.starSelected = starSelected;
        this.feedbackText = feedbackText;
        this.staffSelected = staffSelected;
        this.staffList = staffList;
    }

    // Bits of mask pick which values are taken from the given state instead of the arguments.
    public static PollExperienceRewardsUiState copy(PollExperienceRewardsUiState pollExperienceRewardsUiState, int starSelected, String feedbackText, String staffSelected, List staffList, int mask) {
        // Example: mask 13 (1 + 4 + 8) keeps the stars, staffSelected and staffList from the old
        // state and takes only feedbackText from the arguments.
        if ((mask & 1) != 0) {
            starSelected = pollExperienceRewardsUiState.starSelected;
        }
        if ((mask & 2) != 0) {
            feedbackText = pollExperienceRewardsUiState.feedbackText;
        }
        if ((mask & 4) != 0) {
            staffSelected = pollExperienceRewardsUiState.staffSelected;
        }
        if ((mask & 8) != 0) {
            staffList = pollExperienceRewardsUiState.staffList;
        }
        // Throws on a null source state even when the mask takes no field from it; feedbackText
        // and staffList must be non-null whichever source supplied them.
        pollExperienceRewardsUiState.getClass();
        KotlinIntrinsics.checkNotNullParameter(feedbackText, "feedbackText");
        KotlinIntrinsics.checkNotNullParameter(staffList, "staffList");
        return new PollExperienceRewardsUiState(starSelected, feedbackText, staffSelected, staffList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PollExperienceRewardsUiState)) {
            return false;
        }
        PollExperienceRewardsUiState pollExperienceRewardsUiState = (PollExperienceRewardsUiState) obj;
        if (this.starSelected != pollExperienceRewardsUiState.starSelected) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.feedbackText, pollExperienceRewardsUiState.feedbackText)) {
            return false;
        }
        String str = this.staffSelected;
        String str2 = pollExperienceRewardsUiState.staffSelected;
        // A null staffSelected equals only another null; staffList is compared as a whole list.
        if (str == null) {
            if (str2 != null) {
                return false;
            }
        } else if (!KotlinIntrinsics.areEqual(str, str2)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.staffList, pollExperienceRewardsUiState.staffList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same four fields as equals, in the order stars, feedback, selected
        // staff (0 when null), then the list, so equal states hash alike.
        int h = HashCodes.combineString(this.feedbackText, Integer.hashCode(this.starSelected) * 31, 31);
        String str = this.staffSelected;
        return this.staffList.hashCode() + ((h + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PollExperienceRewardsUiState(starSelected=");
        sb.append(this.starSelected);
        sb.append(", feedbackText=");
        sb.append(this.feedbackText);
        sb.append(", staffSelected=");
        sb.append(this.staffSelected);
        sb.append(", staffList=");
        return ToStrings.finish(sb, this.staffList, ")");
    }

    public PollExperienceRewardsUiState() {
        this(0, "", (String) null, EmptyList.INSTANCE);
    }
}
