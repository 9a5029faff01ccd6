package ui.settings.listeners;

import settingsviewmodel.LogoutCoroutine;
import settingsviewmodel.SessionViewModel;

import H2.D_2;
import H2.u_2;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.V_2;

import b.A_2;
import b.n_2;

import links.LinkOpener;

import bindings.MainSettingsBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalnerix.settings.R;
import com.zalnerix.settings.ui.MainSettingsFragment;
import app.workout.navigation.NotificationHolder;

/**
 * One click listener class serves every entry of the settings screen; the action code picked at
 * construction decides which branch of onClick runs, so a new entry needs both a new code and a
 * new case.
 */
public final class SettingsClickListener implements View.OnClickListener {
    // Selects which settings entry this listener handles.
    public final int action;
    public final MainSettingsFragment fragment;

    /**
     * The fragment is held for the listener's lifetime, so a listener that outlives the fragment's
     * view still calls into that fragment.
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
        // Codes 0 to 17 have their own case; every other value, including 18 set by
        // SettingsResultObserver, falls to the default branch and opens the notification holder.
        switch (action) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                // The activity can be null once the fragment is detached; the back step is then
                // skipped rather than failing.
                n_2 activity = mainSettingsFragment.H();
                if (activity != null) {
                    A_2 dispatcher = activity.d();
                    if (dispatcher != null) {
                        // Forwards the click to the activity's dispatcher, so this entry behaves
                        // like the system back action.
                        dispatcher.c();
                    }
                }
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                u_2 navController = mainSettingsFragment.navController;
                // Reading navController before the fragment assigns it throws here instead of
                // returning, so every navigating branch requires the fragment to have set
                // navController first.
                if (navController == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle = new Bundle();
                D_2 destination = navController.e();
                // Navigation happens only when the current destination knows the target id;
                // otherwise the click is dropped silently, which also stops a fast double tap from
                // navigating twice once the screen has changed.
                if (destination == null || destination.n(R.id.notificationNoticesSettingsFragment) == null) {
                    return;
                }
                navController.i(R.id.notificationNoticesSettingsFragment, bundle);
                return;
            case 2:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                u_2 navController2 = mainSettingsFragment.navController;
                if (navController2 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle2 = new Bundle();
                D_2 destination2 = navController2.e();
                if (destination2 == null || destination2.n(R.id.termsAndConditionsSettingsFragment) == null) {
                    return;
                }
                navController2.i(R.id.termsAndConditionsSettingsFragment, bundle2);
                return;
            case 3:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                context = mainSettingsFragment.s0();
                // No guard here: if the session or its center setting is missing, this call chain
                // throws out of onClick, unlike the privacy policy branch which tolerates that
                // case.
                centerFAQUrl = mainSettingsFragment.getViewModel().settingsRepository.getSession().getCenterSetting().getPublicFAQUrl();
                LinkOpener.openUrl(mainSettingsFragment.getViewModel().settingsRepository.appConfig.get(), context, centerFAQUrl);
                return;
            case 4:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                MainSettingsBinding binding = mainSettingsFragment.binding;
                if (binding == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The progress view is shown before logout starts; SettingsResultObserver's
                // default branch hides it again when the logout result arrives, success or
                // failure.
                binding.progressView.setVisibility(0);
                // The analytics event is logged before the logout coroutine is launched, so it is
                // recorded even if logout later fails.
                FirebaseAnalytics.getInstance(mainSettingsFragment.s0()).a.c(null, "cerrar_sesion", null, false);
                SessionViewModel sessionViewModel = mainSettingsFragment.getViewModel();
                // The coroutine runs in the view model's scope, so logout continues across
                // fragment view recreation; its outcome comes back through an observer, not
                // through this call.
                KotlinIntrinsics.launch(V_2.f(sessionViewModel), null, null, new LogoutCoroutine(sessionViewModel, null), 3);
                return;
            case 5:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                u_2 navController3 = mainSettingsFragment.navController;
                if (navController3 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                D_2 destination3 = navController3.e();
                // This is the only target that receives arguments: "isSettings" is true so the
                // payment method screen can tell it was opened from settings.
                if (destination3 == null || destination3.n(R.id.paymentMethodFragment) == null) {
                    return;
                }
                Bundle bundle3 = new Bundle();
                // The bundle is built only after the destination check, unlike the other branches,
                // so no work is wasted when navigation is refused.
                bundle3.putBoolean("isSettings", true);
                navController3.i(R.id.paymentMethodFragment, bundle3);
                return;
            case 6:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                u_2 navController4 = mainSettingsFragment.navController;
                if (navController4 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle4 = new Bundle();
                D_2 destination4 = navController4.e();
                if (destination4 == null || destination4.n(R.id.privacyPolicySettingsFragment) == null) {
                    return;
                }
                navController4.i(R.id.privacyPolicySettingsFragment, bundle4);
                return;
            case 7:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                u_2 navController5 = mainSettingsFragment.navController;
                if (navController5 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle5 = new Bundle();
                D_2 destination5 = navController5.e();
                if (destination5 == null || destination5.n(R.id.whatsappSplashSettingsFragment) == null) {
                    return;
                }
                navController5.i(R.id.whatsappSplashSettingsFragment, bundle5);
                return;
            case 8:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                u_2 navController6 = mainSettingsFragment.navController;
                if (navController6 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle6 = new Bundle();
                D_2 destination6 = navController6.e();
                if (destination6 == null || destination6.n(R.id.legalInformationSettingsFragment) == null) {
                    return;
                }
                navController6.i(R.id.legalInformationSettingsFragment, bundle6);
                return;
            case 9:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                u_2 navController7 = mainSettingsFragment.navController;
                if (navController7 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle7 = new Bundle();
                D_2 destination7 = navController7.e();
                if (destination7 == null || destination7.n(R.id.privacySettingsFragment) == null) {
                    return;
                }
                navController7.i(R.id.privacySettingsFragment, bundle7);
                return;
            case 10:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mainSettingsFragment.s0());
                // The cancel account event is logged before the navigation check, so it is counted
                // even when the dialog cannot be opened from the current destination.
                firebaseAnalytics.a.c(null, "Evnt_Btn_UserScreen_CancelAccount", null, false);
                u_2 navController8 = mainSettingsFragment.navController;
                if (navController8 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle8 = new Bundle();
                D_2 destination8 = navController8.e();
                if (destination8 == null || destination8.n(R.id.dialogDeleteAccount) == null) {
                    return;
                }
                navController8.i(R.id.dialogDeleteAccount, bundle8);
                return;
            case 11:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(mainSettingsFragment.s0());
                firebaseAnalytics2.a.c(null, "Evnt_Btn_UserScreen_PrivacyPolicy", null, false);
                context = mainSettingsFragment.s0();
                SessionViewModel sessionViewModel2 = mainSettingsFragment.getViewModel();
                // Starts as null so that a failure reading the session still reaches openUrl,
                // which then receives a null URL.
                centerLOPDUrl = null;
                try {
                    centerLOPDUrl = sessionViewModel2.settingsRepository.getSession().getCenterSetting().getPublicLOPDUrl();
                } catch (Exception e) {
                    // A missing center setting leaves the URL null.
                }
                LinkOpener.openUrl(mainSettingsFragment.getViewModel().settingsRepository.appConfig.get(), context, centerLOPDUrl);
                return;
            case 12:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                u_2 navController9 = mainSettingsFragment.navController;
                if (navController9 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle9 = new Bundle();
                D_2 destination9 = navController9.e();
                if (destination9 == null || destination9.n(R.id.personalInformationSettingsFragment) == null) {
                    return;
                }
                navController9.i(R.id.personalInformationSettingsFragment, bundle9);
                return;
            case 13:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                FirebaseAnalytics firebaseAnalytics3 = FirebaseAnalytics.getInstance(mainSettingsFragment.s0());
                firebaseAnalytics3.a.c(null, "Evnt_Btn_UserScreen_DownloadMyData", null, false);
                u_2 navController10 = mainSettingsFragment.navController;
                if (navController10 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle10 = new Bundle();
                D_2 destination10 = navController10.e();
                if (destination10 == null || destination10.n(R.id.downloadMyDataFragment) == null) {
                    return;
                }
                navController10.i(R.id.downloadMyDataFragment, bundle10);
                return;
            case 14:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                u_2 navController11 = mainSettingsFragment.navController;
                if (navController11 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle11 = new Bundle();
                D_2 destination11 = navController11.e();
                if (destination11 == null || destination11.n(R.id.settingsLangFragmentSettings) == null) {
                    return;
                }
                navController11.i(R.id.settingsLangFragmentSettings, bundle11);
                return;
            case 15:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                u_2 navController12 = mainSettingsFragment.navController;
                if (navController12 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle12 = new Bundle();
                D_2 destination12 = navController12.e();
                if (destination12 == null || destination12.n(R.id.deleteAccountFragment) == null) {
                    return;
                }
                navController12.i(R.id.deleteAccountFragment, bundle12);
                return;
            case 16:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                u_2 navController13 = mainSettingsFragment.navController;
                if (navController13 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle13 = new Bundle();
                D_2 destination13 = navController13.e();
                if (destination13 == null || destination13.n(R.id.themeSettingsFragment) == null) {
                    return;
                }
                navController13.i(R.id.themeSettingsFragment, bundle13);
                return;
            case 17:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                FirebaseAnalytics firebaseAnalytics4 = FirebaseAnalytics.getInstance(mainSettingsFragment.s0());
                firebaseAnalytics4.a.c(null, "Evnt_Btn_UserScreen_ChangeMyData", null, false);
                u_2 navController14 = mainSettingsFragment.navController;
                if (navController14 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle14 = new Bundle();
                D_2 destination14 = navController14.e();
                if (destination14 == null || destination14.n(R.id.changeMyDataFragment) == null) {
                    return;
                }
                navController14.i(R.id.changeMyDataFragment, bundle14);
                return;
            // Reached by code 18 and by any other code not listed above.
            default:
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                NotificationHolder.open(mainSettingsFragment.s0());
                return;
        }
    }
}
