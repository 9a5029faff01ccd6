/*
 * ViewModel for the icebreaker settings screen. It marks itself loading and starts loadConfig
 * during construction. Its emitState offers saving only when the edited profile differs from the
 * stored initConfigIcebreaker in name, avatar, either handle or visibility. getIcebreakerConfig
 * must not be called before that config is set.
 */
package icebreaker;

import app.workout.ui.KotlinIntrinsics;

import androidx.lifecycle.ViewModelKt;

import com.zalnerix.common.entities.api.icebreaker.IcebreakerDto;

import repository.SettingsRepository;
import icebreakerdata.IcebreakerRepository;
import base64.SaveBase64Repository;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class IcebreakerSettingsViewModel extends IcebreakerBaseViewModel {
    /**
     * Same instance as the base class's icebreakerRepository, since both receive the same
     * argument.
     */
    public final IcebreakerRepository icebreakerRepository2;
    public IcebreakerDto initConfigIcebreaker;

    public IcebreakerSettingsViewModel(SettingsRepository settingsRepository2, IcebreakerRepository icebreakerRepository, SaveBase64Repository saveBase64Repository) {
        super(icebreakerRepository, saveBase64Repository, settingsRepository2);
        KotlinIntrinsics.checkNotNullParameter(settingsRepository2, "settingsRepository");
        KotlinIntrinsics.checkNotNullParameter(icebreakerRepository, "icebreakerRepository");
        KotlinIntrinsics.checkNotNullParameter(saveBase64Repository, "saveBase64Repository");
        this.icebreakerRepository2 = icebreakerRepository;
        // Mask 14 leaves bit 1 clear, so loading is true, with no error and saving not offered,
        // until a later emitState replaces the events.
        this.profileEvents.setValue(new IcebreakerProfileEvents(true, 14));
        // Runs after the field assignments, so the launched coroutine sees a fully set ViewModel.
        loadConfig();
    }

    @Override
    public final IcebreakerDto getIcebreakerConfig() {
        // An unset config is reported through throwUninitializedPropertyAccessException, and the
        // throw null after it means the method never returns null.
        IcebreakerDto icebreakerDto = this.initConfigIcebreaker;
        if (icebreakerDto != null) {
            return icebreakerDto;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("_initConfigIcebreaker");
        throw null;
    }

    @Override
    public final void loadConfig() {
        // The coroutine runs in viewModelScope, so it is tied to this ViewModel's lifetime.
        KotlinIntrinsics.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadSettingsCoroutine(this, null), 3);
    }

    @Override
    public final void emitState(Pair<Boolean, String> pairData, boolean z7, boolean z9) {
        KotlinIntrinsics.checkNotNullParameter(pairData, "error");
        // For example, if the nickname matches the config but tiktok differs, saving is active; a
        // blank nickname disables it whatever else changed.
        IcebreakerProfileState icebreakerProfileState = (IcebreakerProfileState) this.profileState.getValue();
        // Saving is offered only for a non-blank nickname that differs from the loaded config
        IcebreakerProfileEvents icebreakerProfileEvents = new IcebreakerProfileEvents(z7, pairData, z9, (StringsKt.isBlank(icebreakerProfileState.nickname) ^ true) && (KotlinIntrinsics.areEqual(getIcebreakerConfig().getPublicName(), icebreakerProfileState.nickname) ^ true || KotlinIntrinsics.areEqual(getIcebreakerConfig().getAvatar(), icebreakerProfileState.urlPhoto) ^ true || KotlinIntrinsics.areEqual(getIcebreakerConfig().getTiktok(), icebreakerProfileState.tiktok) ^ true || KotlinIntrinsics.areEqual(getIcebreakerConfig().getInstagram(), icebreakerProfileState.instagram) ^ true || getIcebreakerConfig().isVisiblePublicProfile() != icebreakerProfileState.showMyPublicProfile));
        // The value replaces the events wholesale, so loading, error and success come only from
        // the arguments.
        this.profileEvents.setValue(icebreakerProfileEvents);
    }
}
