/*
 * Handles clicks on the main settings screen, with action choosing the entry. Action 0 triggers
 * the activity's back handling, 3 and 11 open a center URL through LinkOpener, and 4 starts
 * logout. Action 18 and any unmatched value open NotificationHolder, and the remaining cases
 * navigate to a settings destination. Each navigation case reads the fragment's navController,
 * which must be initialized, and navigates only when the current destination has an action for the
 * target id; otherwise the click does nothing. Cases 4, 10, 11, 13 and 17 also log a Firebase
 * Analytics event.
 */
package ui.settings.listeners;

import settingsviewmodel.LogoutCoroutine;
import settingsviewmodel.SessionViewModel;

import navigation.NavigationController;
import navigation.NavigationDestination;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import links.LinkOpener;

import bindings.MainSettingsBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalnerix.settings.R;
import com.zalnerix.settings.ui.MainSettingsFragment;
import app.workout.navigation.NotificationHolder;

public final class SettingsClickListener implements View.OnClickListener {
    // Selects which settings entry this listener handles.
    public final int action;
    /**
     * Fragment supplying navController, binding, view model and context; all of these are read at
     * click time, not at construction.
     */
    public final MainSettingsFragment fragment;

    /**
     * Actions 0 to 17 have their own branches; SettingsResultObserver passes 18, which falls to
     * the default branch.
     */
    public SettingsClickListener(MainSettingsFragment mainSettingsFragment, int action) {
        this.action = action;
        this.fragment = mainSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        String centerFAQUrl;
        String centerLOPDUrl;
        int action = this.action;
        MainSettingsFragment mainSettingsFragment = this.fragment;
        switch (action) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                FragmentActivity activity = mainSettingsFragment.getActivity();
                // A detached fragment has no activity, so the back press is skipped silently with
                // no error.
                if (activity != null) {
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                NavigationController navController = mainSettingsFragment.navController;
                // navController is read at click time; if it is still null, the helper is called
                // and throw null raises a NullPointerException if it returns.
                if (navController == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle = new Bundle();
                NavigationDestination destination = navController.getCurrentDestination();
                // This guard is shared by every navigation case: a null current destination, or
                // one with no action for this id, makes the click a no-op instead of a navigate
                // call.
                if (destination == null || destination.getAction(R.id.notificationNoticesSettingsFragment) == null) {
                    return;
                }
                // The bundle is empty; it is passed only because navigate takes one.
                navController.navigate(R.id.notificationNoticesSettingsFragment, bundle);
                return;
            case 2:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                NavigationController navController2 = mainSettingsFragment.navController;
                if (navController2 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle2 = new Bundle();
                NavigationDestination destination2 = navController2.getCurrentDestination();
                // Same guarded navigation as case 1, targeting termsAndConditionsSettingsFragment.
                if (destination2 == null || destination2.getAction(R.id.termsAndConditionsSettingsFragment) == null) {
                    return;
                }
                navController2.navigate(R.id.termsAndConditionsSettingsFragment, bundle2);
                return;
            case 3:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                context = mainSettingsFragment.requireContext();
                // Unlike case 11, the session and center-setting reads are not wrapped, so any
                // exception thrown here propagates out of onClick.
                centerFAQUrl = mainSettingsFragment.getViewModel().settingsRepository.getSession().getCenterSetting().getPublicFAQUrl();
                // The app config from settingsRepository is passed along with the URL; what
                // happens to a null URL is decided inside LinkOpener.
                LinkOpener.openUrl(mainSettingsFragment.getViewModel().settingsRepository.appConfig.get(), context, centerFAQUrl);
                return;
            case 4:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                MainSettingsBinding binding = mainSettingsFragment.binding;
                if (binding == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Progress is shown before the coroutine starts. SettingsResultObserver's non-zero
                // branch hides the same progressView when a Boolean result arrives.
                binding.progressView.setVisibility(0);
                // The event is logged before logout starts, so it is recorded even if logout later
                // fails.
                FirebaseAnalytics.getInstance(mainSettingsFragment.requireContext()).logEvent("cerrar_sesion", null);
                SessionViewModel sessionViewModel = mainSettingsFragment.getViewModel();
                // The logout work runs in the view model's scope, so it is tied to the view
                // model's lifetime rather than to this click, and onClick returns at once.
                KotlinIntrinsics.launch(ViewModelKt.getViewModelScope(sessionViewModel), null, null, new LogoutCoroutine(sessionViewModel, null), 3);
                return;
            case 5:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                NavigationController navController3 = mainSettingsFragment.navController;
                if (navController3 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                NavigationDestination destination3 = navController3.getCurrentDestination();
                // Unlike the other navigation cases, the bundle is built only after the guard
                // passes.
                if (destination3 == null || destination3.getAction(R.id.paymentMethodFragment) == null) {
                    return;
                }
                Bundle bundle3 = new Bundle();
                // isSettings set to true is the only argument any case here passes to its
                // destination; every other bundle is empty.
                bundle3.putBoolean("isSettings", true);
                navController3.navigate(R.id.paymentMethodFragment, bundle3);
                return;
            case 6:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                NavigationController navController4 = mainSettingsFragment.navController;
                if (navController4 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle4 = new Bundle();
                NavigationDestination destination4 = navController4.getCurrentDestination();
                // Same guarded navigation, targeting privacyPolicySettingsFragment.
                if (destination4 == null || destination4.getAction(R.id.privacyPolicySettingsFragment) == null) {
                    return;
                }
                navController4.navigate(R.id.privacyPolicySettingsFragment, bundle4);
                return;
            case 7:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                NavigationController navController5 = mainSettingsFragment.navController;
                if (navController5 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle5 = new Bundle();
                NavigationDestination destination5 = navController5.getCurrentDestination();
                // Same guarded navigation, targeting whatsappSplashSettingsFragment.
                if (destination5 == null || destination5.getAction(R.id.whatsappSplashSettingsFragment) == null) {
                    return;
                }
                navController5.navigate(R.id.whatsappSplashSettingsFragment, bundle5);
                return;
            case 8:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                NavigationController navController6 = mainSettingsFragment.navController;
                if (navController6 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle6 = new Bundle();
                NavigationDestination destination6 = navController6.getCurrentDestination();
                // Same guarded navigation, targeting legalInformationSettingsFragment.
                if (destination6 == null || destination6.getAction(R.id.legalInformationSettingsFragment) == null) {
                    return;
                }
                navController6.navigate(R.id.legalInformationSettingsFragment, bundle6);
                return;
            case 9:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                NavigationController navController7 = mainSettingsFragment.navController;
                if (navController7 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle7 = new Bundle();
                NavigationDestination destination7 = navController7.getCurrentDestination();
                // Same guarded navigation, targeting privacySettingsFragment.
                if (destination7 == null || destination7.getAction(R.id.privacySettingsFragment) == null) {
                    return;
                }
                navController7.navigate(R.id.privacySettingsFragment, bundle7);
                return;
            case 10:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                // The event is logged before the navController check, so it is recorded even when
                // navigation is skipped or navController is uninitialized.
                FirebaseAnalytics.getInstance(mainSettingsFragment.requireContext()).logEvent("Evnt_Btn_UserScreen_CancelAccount", null);
                NavigationController navController8 = mainSettingsFragment.navController;
                if (navController8 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle8 = new Bundle();
                NavigationDestination destination8 = navController8.getCurrentDestination();
                // dialogDeleteAccount is reached through the same action check as screen
                // destinations.
                if (destination8 == null || destination8.getAction(R.id.dialogDeleteAccount) == null) {
                    return;
                }
                navController8.navigate(R.id.dialogDeleteAccount, bundle8);
                return;
            case 11:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                // As in case 10, the event is logged first, so it is recorded even if the URL
                // lookup or LinkOpener fails.
                FirebaseAnalytics.getInstance(mainSettingsFragment.requireContext()).logEvent("Evnt_Btn_UserScreen_PrivacyPolicy", null);
                context = mainSettingsFragment.requireContext();
                SessionViewModel sessionViewModel2 = mainSettingsFragment.getViewModel();
                // This case reads getPublicLOPDUrl while case 3 reads getPublicFAQUrl, and only
                // this read is guarded.
                centerLOPDUrl = null;
                try {
                    centerLOPDUrl = sessionViewModel2.settingsRepository.getSession().getCenterSetting().getPublicLOPDUrl();
                } catch (Exception e) {
                    // A missing center setting leaves the URL null.
                }
                // A fresh getViewModel() call is used for the config, while the URL came from
                // sessionViewModel2 above.
                LinkOpener.openUrl(mainSettingsFragment.getViewModel().settingsRepository.appConfig.get(), context, centerLOPDUrl);
                return;
            case 12:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                NavigationController navController9 = mainSettingsFragment.navController;
                if (navController9 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle9 = new Bundle();
                NavigationDestination destination9 = navController9.getCurrentDestination();
                // Same guarded navigation, targeting personalInformationSettingsFragment, whose
                // results PersonalInformationObserver handles.
                if (destination9 == null || destination9.getAction(R.id.personalInformationSettingsFragment) == null) {
                    return;
                }
                navController9.navigate(R.id.personalInformationSettingsFragment, bundle9);
                return;
            case 13:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                // The event is logged before navigation is attempted, as in cases 10 and 17.
                FirebaseAnalytics.getInstance(mainSettingsFragment.requireContext()).logEvent("Evnt_Btn_UserScreen_DownloadMyData", null);
                NavigationController navController10 = mainSettingsFragment.navController;
                if (navController10 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle10 = new Bundle();
                NavigationDestination destination10 = navController10.getCurrentDestination();
                if (destination10 == null || destination10.getAction(R.id.downloadMyDataFragment) == null) {
                    return;
                }
                navController10.navigate(R.id.downloadMyDataFragment, bundle10);
                return;
            case 14:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                NavigationController navController11 = mainSettingsFragment.navController;
                if (navController11 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle11 = new Bundle();
                NavigationDestination destination11 = navController11.getCurrentDestination();
                // Same guarded navigation, targeting settingsLangFragmentSettings.
                if (destination11 == null || destination11.getAction(R.id.settingsLangFragmentSettings) == null) {
                    return;
                }
                navController11.navigate(R.id.settingsLangFragmentSettings, bundle11);
                return;
            case 15:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                NavigationController navController12 = mainSettingsFragment.navController;
                if (navController12 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle12 = new Bundle();
                NavigationDestination destination12 = navController12.getCurrentDestination();
                // This target, deleteAccountFragment, is a separate destination from the
                // dialogDeleteAccount used by case 10.
                if (destination12 == null || destination12.getAction(R.id.deleteAccountFragment) == null) {
                    return;
                }
                navController12.navigate(R.id.deleteAccountFragment, bundle12);
                return;
            case 16:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                NavigationController navController13 = mainSettingsFragment.navController;
                if (navController13 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle13 = new Bundle();
                NavigationDestination destination13 = navController13.getCurrentDestination();
                // Same guarded navigation, targeting themeSettingsFragment.
                if (destination13 == null || destination13.getAction(R.id.themeSettingsFragment) == null) {
                    return;
                }
                navController13.navigate(R.id.themeSettingsFragment, bundle13);
                return;
            case 17:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                // The event is logged before the navController check, so it is recorded even when
                // navigation is skipped.
                FirebaseAnalytics.getInstance(mainSettingsFragment.requireContext()).logEvent("Evnt_Btn_UserScreen_ChangeMyData", null);
                NavigationController navController14 = mainSettingsFragment.navController;
                if (navController14 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle14 = new Bundle();
                NavigationDestination destination14 = navController14.getCurrentDestination();
                if (destination14 == null || destination14.getAction(R.id.changeMyDataFragment) == null) {
                    return;
                }
                navController14.navigate(R.id.changeMyDataFragment, bundle14);
                return;
            default:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                // Reached for action 18, which SettingsResultObserver sets on the notification
                // item, and for any value not matched above; it needs an attached fragment because
                // requireContext throws otherwise.
                NotificationHolder.open(mainSettingsFragment.requireContext());
                return;
        }
    }
}
