/*
 * Immutable state for the diary tab: loading and error flags, optional ads and poll data, three
 * flags that control showing the rewards tutorial, face recognition and public profile, an
 * empty-polls flag, a scroll target and the home tab customization. Equality covers all ten
 * fields, the hash is built from the same fields, and the string form lists each one. The only
 * constructor takes a bit mask that swaps chosen arguments for defaults, and it always sets
 * isEmptyPolls and error to false and scrollToPosition to -1, so those three never come from the
 * caller.
 */
package app.poll;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.api.ads.AdsData;
import com.zalnerix.common.entities.api.polls.PollDataItem;
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization;

import hashing.HashCodes;

import state.StateHelper;

public final class TabDiaryState {
    public final boolean loading;
    public final AdsData adsData;
    public final boolean showRewardsTutorial;
    public final boolean showFaceRecognition;
    public final boolean showPublicProfile;
    public final PollDataItem pollData;
    public final boolean isEmptyPolls;
    public final boolean error;
    public final int scrollToPosition;
    /**
     * Never null: the constructor checks it after the defaults are applied.
     */
    public final HomeTabCustomization homeTabData;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabDiaryState)) {
            return false;
        }
        TabDiaryState tabDiaryState = (TabDiaryState) obj;
        if (this.loading != tabDiaryState.loading) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.adsData, tabDiaryState.adsData)) {
            return false;
        }
        if (this.showRewardsTutorial != tabDiaryState.showRewardsTutorial || this.showFaceRecognition != tabDiaryState.showFaceRecognition || this.showPublicProfile != tabDiaryState.showPublicProfile) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.pollData, tabDiaryState.pollData) || this.isEmptyPolls != tabDiaryState.isEmptyPolls || this.error != tabDiaryState.error || this.scrollToPosition != tabDiaryState.scrollToPosition || !KotlinIntrinsics.areEqual(this.homeTabData, tabDiaryState.homeTabData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.loading) * 31;
        AdsData adsData = this.adsData;
        // adsData contributes 0 when null.
        int hashCode2 = (hashCode + (adsData == null ? 0 : adsData.hashCode())) * 31;
        PollDataItem pollDataItem = this.pollData;
        // Folds in the remaining fields in the same order as equals, with pollData giving 0 when
        // null and homeTabData added last without a further multiplication.
        return this.homeTabData.hashCode() + StateHelper.hashInt(this.scrollToPosition, HashCodes.combineBoolean(this.error, HashCodes.combineBoolean(this.isEmptyPolls, (HashCodes.combineBoolean(this.showPublicProfile, HashCodes.combineBoolean(this.showFaceRecognition, HashCodes.combineBoolean(this.showRewardsTutorial, hashCode2, 31), 31), 31) + (pollDataItem != null ? pollDataItem.hashCode() : 0)) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TabDiaryState(loading=");
        sb.append(this.loading);
        sb.append(", adsData=");
        sb.append(this.adsData);
        sb.append(", showRewardsTutorial=");
        sb.append(this.showRewardsTutorial);
        sb.append(", showFaceRecognition=");
        sb.append(this.showFaceRecognition);
        sb.append(", showPublicProfile=");
        sb.append(this.showPublicProfile);
        sb.append(", pollData=");
        sb.append(this.pollData);
        sb.append(", isEmptyPolls=");
        sb.append(this.isEmptyPolls);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", scrollToPosition=");
        sb.append(this.scrollToPosition);
        sb.append(", homeTabData=");
        sb.append(this.homeTabData);
        sb.append(")");
        return sb.toString();
    }

    // Bits of mask select default values for the corresponding arguments.
    public TabDiaryState(boolean loading, AdsData adsData, boolean showRewardsTutorial, boolean showFaceRecognition, boolean showPublicProfile, PollDataItem pollDataItem, HomeTabCustomization homeTabCustomization, int mask) {
        PollDataItem pollDataValue;
        HomeTabCustomization homeTabValue;
        boolean publicProfileValue;
        boolean faceRecognitionValue;
        boolean rewardsTutorialValue;
        AdsData adsDataValue;
        // Each bit selects one default: 1 loading false, 2 adsData null, 4, 8 and 16 the three
        // show flags false, 32 pollData null, and 512 a new HomeTabCustomization. Example: mask
        // 514 (2 + 512) keeps loading, the flags and pollData as passed but drops adsData and
        // builds a fresh home tab customization.
        boolean loadingValue = (mask & 1) != 0 ? false : loading;
        if ((mask & 2) != 0) {
            adsDataValue = null;
        } else {
            adsDataValue = adsData;
        }
        if ((mask & 4) != 0) {
            rewardsTutorialValue = false;
        } else {
            rewardsTutorialValue = showRewardsTutorial;
        }
        if ((mask & 8) != 0) {
            faceRecognitionValue = false;
        } else {
            faceRecognitionValue = showFaceRecognition;
        }
        if ((mask & 16) != 0) {
            publicProfileValue = false;
        } else {
            publicProfileValue = showPublicProfile;
        }
        if ((mask & 32) != 0) {
            pollDataValue = null;
        } else {
            pollDataValue = pollDataItem;
        }
        // With bit 512 clear, the argument is used as passed, and a null value then fails the
        // check below.
        if ((mask & 512) != 0) {
            homeTabValue = new HomeTabCustomization();
        } else {
            homeTabValue = homeTabCustomization;
        }
        // The check runs after the defaults are applied, so a null homeTabCustomization is
        // accepted when bit 512 supplies the default.
        KotlinIntrinsics.checkNotNullParameter(homeTabValue, "homeTabData");
        this.loading = loadingValue;
        this.adsData = adsDataValue;
        this.showRewardsTutorial = rewardsTutorialValue;
        this.showFaceRecognition = faceRecognitionValue;
        this.showPublicProfile = publicProfileValue;
        this.pollData = pollDataValue;
        // These three fields are fixed whatever the arguments or mask, so bits 64, 128 and 256
        // have no effect.
        this.isEmptyPolls = false;
        this.error = false;
        this.scrollToPosition = -1;
        this.homeTabData = homeTabValue;
    }
}
