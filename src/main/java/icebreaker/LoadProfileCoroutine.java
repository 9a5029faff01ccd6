/*
 * Coroutine body launched by IcebreakerViewModel.loadConfig. It builds the icebreaker config from
 * SettingsRepository's user name and avatar URL, then seeds the profile state and events from it.
 * The config must be stored before getIcebreakerConfig is read, and the profile must be set before
 * emitState, which reads its nickname. The body has no suspension point, so it runs to the end in
 * one pass.
 */
package icebreaker;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.zalnerix.common.entities.api.BasicImage;
import com.zalnerix.common.entities.api.icebreaker.IcebreakerDto;

public final class LoadProfileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IcebreakerViewModel viewModel;

    public LoadProfileCoroutine(IcebreakerViewModel icebreakerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = icebreakerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadProfileCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation creates a new instance bound to the same ViewModel and runs it with Unit
        // as the input.
        return ((LoadProfileCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any state changes.
        ResultKt.throwOnFailure(obj);
        IcebreakerViewModel icebreakerViewModel = this.viewModel;
        String name = icebreakerViewModel.settingsRepository.getUser().getName();
        BasicImage basicImage = new BasicImage(null, icebreakerViewModel.settingsRepository.getAvatarUrl());
        // Only the user name and a BasicImage holding the avatar URL go into the config.
        icebreakerViewModel.initConfigIcebreaker = new IcebreakerDto(basicImage, null, true, name, null);
        BasicImage avatar = icebreakerViewModel.getIcebreakerConfig().getAvatar();
        // Mask 12 sets only bits 4 and 8, which the constructor ignores, so the photo, nickname,
        // visible switch and public name are all kept. The photo is a fresh BasicImage carrying
        // only the config avatar's URL, and a null public name becomes "" for both nickname and
        // initPublicName.
        IcebreakerProfileState icebreakerProfileState = new IcebreakerProfileState(new BasicImage(null, avatar != null ? avatar.getUrl() : null), icebreakerViewModel.getIcebreakerConfig().getPublicName() == null ? "" : icebreakerViewModel.getIcebreakerConfig().getPublicName(), true, icebreakerViewModel.getIcebreakerConfig().getPublicName() == null ? "" : icebreakerViewModel.getIcebreakerConfig().getPublicName(), 12);
        icebreakerViewModel.profileState.setValue(icebreakerProfileState);
        // Mask 7 emits loading false, no error and success false; saving is active only if the
        // name is non-blank.
        IcebreakerBaseViewModel.emitState$default(icebreakerViewModel, false, false, null, 7);
        return Unit.INSTANCE;
    }
}
