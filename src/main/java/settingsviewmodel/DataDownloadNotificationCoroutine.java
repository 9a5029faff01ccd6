/*
 * Suspend lambda that builds a message from two string resources and the account id held by the
 * view model's data-download repository. It sends the message through that repository's
 * notification sender and returns an AppResult. create makes a fresh instance bound to the same
 * view model, and invoke creates one and runs it at once. invokeSuspend does all the work in a
 * single pass without suspending.
 */
package settingsviewmodel;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import repository.DataDownloadSettingsRepositoryImpl;

import results.AppResult;
import results.AppResultFailure;
import results.AppResultSuccess;

import kotlin.Unit;

public final class DataDownloadNotificationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataDownloadSettingsViewModel viewModel;

    public DataDownloadNotificationCoroutine(DataDownloadSettingsViewModel dataDownloadSettingsViewModel, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.viewModel = dataDownloadSettingsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming value is ignored; only the view model and the continuation carry over.
        return new DataDownloadNotificationCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast, so callers must pass a CoroutineScope and a Continuation. The
        // scope itself is not used beyond the cast.
        return ((DataDownloadNotificationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if the coroutine was resumed with a failure, before any resource is
        // read.
        ResultKt.throwOnFailure(obj);
        DataDownloadSettingsRepositoryImpl repository = this.viewModel.dataDownloadSettingsRepositoryImpl;
        Context context = repository.context;
        AppResult appResult;
        // Builds the message from two string resources and hands it to the sender; any failure becomes a failure result.
        try {
            // The second resource is formatted with the account id as its single argument and
            // appended straight after the first, with no separator added.
            String message = context.getString(2131953810) + context.getResources().getString(2131951882, Integer.valueOf(repository.accountInfo.getId()));
            repository.notificationSender.send(message);
            appResult = new AppResultSuccess(Unit.INSTANCE);
        } catch (Exception e) {
            // Only Exception subclasses are turned into a failure result; an Error thrown above
            // propagates out of invokeSuspend.
            appResult = new AppResultFailure(e);
        }
        return appResult;
    }
}
