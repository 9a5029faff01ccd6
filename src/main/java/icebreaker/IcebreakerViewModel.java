/*
 * ViewModel for the icebreaker profile screen that loads its config through LoadProfileCoroutine.
 * Unlike the settings variant, construction neither sets loading nor starts loadConfig. Its
 * emitState ignores the config and offers saving whenever the nickname is non-blank.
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

public final class IcebreakerViewModel extends IcebreakerBaseViewModel {
    public IcebreakerDto initConfigIcebreaker;

    public IcebreakerViewModel(IcebreakerRepository icebreakerRepository, SaveBase64Repository saveBase64Repository, SettingsRepository settingsRepository) {
        super(icebreakerRepository, saveBase64Repository, settingsRepository);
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
        KotlinIntrinsics.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadProfileCoroutine(this, null), 3);
    }

    @Override
    public final void emitState(Pair<Boolean, String> pairData, boolean z7, boolean z9) {
        KotlinIntrinsics.checkNotNullParameter(pairData, "error");
        // activeSaveChanges depends only on the nickname; for example, "abc" gives true, while ""
        // or "  " gives false.
        boolean z10 = true;
        if (StringsKt.isBlank(((IcebreakerProfileState) this.profileState.getValue()).nickname)) {
            z10 = false;
        }
        IcebreakerProfileEvents icebreakerProfileEvents = new IcebreakerProfileEvents(z7, pairData, z9, z10);
        this.profileEvents.setValue(icebreakerProfileEvents);
    }
}
