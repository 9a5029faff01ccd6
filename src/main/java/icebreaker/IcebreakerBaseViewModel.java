/*
 * Shared base for the icebreaker profile screens that holds the repositories and two state flows:
 * the editable profile as IcebreakerProfileState and the screen signals as
 * IcebreakerProfileEvents. Subclasses supply the loaded config, a loader, and emitState, which
 * rebuilds the events from the current profile. updateState merges edits into the profile, keeps
 * current values for null arguments, then calls emitState with all defaults, so the signals follow
 * every edit. getIcebreakerConfig must already work when updateState runs, because the new state
 * copies the config's public name.
 */
package icebreaker;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.workout.ui.KotlinIntrinsics;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.zalnerix.common.entities.api.icebreaker.IcebreakerDto;

import repository.SettingsRepository;
import icebreakerdata.IcebreakerRepository;
import base64.SaveBase64Repository;
import customapp.CustomAppRepository;
import kotlin.Pair;

public abstract class IcebreakerBaseViewModel extends ViewModel {
    public final CustomAppRepository customAppRepository;
    public final MutableStateFlow profileEvents;
    /**
     * updateState swaps in a whole new IcebreakerProfileState rather than changing fields, so
     * readers see one consistent snapshot.
     */
    public final MutableStateFlow profileState;
    /**
     * When non-null, updateState puts this Uri into the profile's photo on every call, overriding
     * the photo the state held.
     */
    public Uri photoUri;
    public final IcebreakerRepository icebreakerRepository;
    public final SaveBase64Repository saveBase64Repository;
    public final SettingsRepository settingsRepository;

    public IcebreakerBaseViewModel(IcebreakerRepository icebreakerRepository, SaveBase64Repository saveBase64Repository, SettingsRepository settingsRepository) {
        CustomAppRepository customAppRepository = settingsRepository.customAppRepository;
        KotlinIntrinsics.checkNotNullParameter(icebreakerRepository, "icebreakerRepository");
        KotlinIntrinsics.checkNotNullParameter(saveBase64Repository, "saveBase64Repository");
        KotlinIntrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        KotlinIntrinsics.checkNotNullParameter(customAppRepository, "customAppRepository");
        this.icebreakerRepository = icebreakerRepository;
        this.saveBase64Repository = saveBase64Repository;
        this.settingsRepository = settingsRepository;
        this.customAppRepository = customAppRepository;
        // Mask 63 sets every default bit the masked constructor reads (1, 2, 16, 32). The profile
        // therefore starts with a null photo, an empty nickname, empty handles, an empty public
        // name and the switch off.
        this.profileState = StateFlowKt.MutableStateFlow(new IcebreakerProfileState(null, null, false, null, 63));
        // Mask 15 includes bit 1, so loading starts false; error is (false, null), and success and
        // activeSaveChanges are false.
        this.profileEvents = StateFlowKt.MutableStateFlow(new IcebreakerProfileEvents(false, 15));
    }

    /**
     * Each set bit of i6 replaces its argument with null, which updateState reads as keep current;
     * for example, mask 14 with str "abc" changes only the nickname.
     */
    public static void updateState$default(IcebreakerBaseViewModel icebreakerBaseViewModel, String str, String str2, String str3, Boolean bool, int i6) {
        icebreakerBaseViewModel.updateState((i6 & 1) != 0 ? null : str, (i6 & 2) != 0 ? null : str2, (i6 & 4) != 0 ? null : str3, (i6 & 8) != 0 ? null : bool);
    }

    public static void emitState$default(IcebreakerBaseViewModel icebreakerBaseViewModel, boolean z7, boolean z9, Pair pairData, int i6) {
        if ((i6 & 1) != 0) {
            z7 = false;
        }
        if ((i6 & 2) != 0) {
            z9 = false;
        }
        if ((i6 & 4) != 0) {
            pairData = new Pair(Boolean.FALSE, null);
        }
        // emitState takes the error pair first, unlike this helper's argument order.
        icebreakerBaseViewModel.emitState(pairData, z7, z9);
    }

    public abstract void emitState(Pair<Boolean, String> pairData, boolean z7, boolean z9);

    public abstract IcebreakerDto getIcebreakerConfig();

    public abstract void loadConfig();

    // Null arguments keep the current value; a picked photo replaces the current one
    public final void updateState(String str, String str2, String str3, Boolean bool) {
        Object obj;
        Object obj2 = this.photoUri;
        MutableStateFlow state = this.profileState;
        if (obj2 == null) {
            obj = ((IcebreakerProfileState) state.getValue()).urlPhoto;
        } else {
            obj = obj2;
        }
        if (str == null) {
            str = ((IcebreakerProfileState) state.getValue()).nickname;
        }
        String str4 = str;
        if (str2 == null) {
            str2 = ((IcebreakerProfileState) state.getValue()).instagram;
        }
        String str5 = str2;
        if (str3 == null) {
            str3 = ((IcebreakerProfileState) state.getValue()).tiktok;
        }
        String str6 = str3;
        boolean showMyPublicProfile = bool != null ? bool.booleanValue() : ((IcebreakerProfileState) state.getValue()).showMyPublicProfile;
        // A null public name is stored as an empty initPublicName, because the state constructor
        // rejects null strings.
        String publicName = getIcebreakerConfig().getPublicName();
        state.setValue(new IcebreakerProfileState(obj, str4, str5, str6, showMyPublicProfile, publicName == null ? "" : publicName));
        // Mask 7 resets loading and success to false and the error to (false, null), so any edit
        // clears earlier signals while the subclass recomputes activeSaveChanges.
        emitState$default(this, false, false, null, 7);
    }
}
