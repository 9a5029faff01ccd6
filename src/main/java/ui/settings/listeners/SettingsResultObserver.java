/*
 * Reacts to Boolean values observed on the main settings screen. Action 0 shows the notification
 * item with a click listener when the value is true and hides it when false. Any other action
 * treats the value as a logout outcome. It hides the progress view and shows an error ResultDialog
 * on false. On true it sends a broadcast and then navigates to one of two destinations, chosen by
 * comparing a string resource with 3011.
 */
package ui.settings.listeners;

import navigation.NavigationController;
import navigation.NavigationDestination;

import app.workout.ui.KotlinIntrinsics;

import dialogs.ResultDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import bindings.MainSettingsBinding;

import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.settings.R;
import com.zalnerix.settings.ui.MainSettingsFragment;

public final class SettingsResultObserver implements Observer {
    // Selects which result of the settings screen this observer handles.
    public final int action;
    /**
     * Fragment whose binding, navController, strings and fragment manager are read when a value
     * arrives.
     */
    public final MainSettingsFragment fragment;

    public SettingsResultObserver(MainSettingsFragment mainSettingsFragment, int action) {
        this.action = action;
        this.fragment = mainSettingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int action = this.action;
        MainSettingsFragment mainSettingsFragment = this.fragment;
        switch (action) {
            case 0:
                // Unboxing a null Boolean throws NullPointerException, so the observed values must
                // be non-null.
                Boolean result = (Boolean) obj;
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                MainSettingsBinding binding = mainSettingsFragment.binding;
                if (binding == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = binding.notificationItem;
                if (result.booleanValue()) {
                    // The listener is attached again on each true value, replacing any earlier
                    // one; action 18 routes the click to SettingsClickListener's default branch.
                    view.setOnClickListener(new SettingsClickListener(mainSettingsFragment, 18));
                    view.setVisibility(0);
                    return;
                } else {
                    // GONE removes the item from the layout, not only from sight.
                    view.setVisibility(8);
                    return;
                }
            default:
                Boolean result2 = (Boolean) obj;
                KotlinIntrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                MainSettingsBinding binding2 = mainSettingsFragment.binding;
                if (binding2 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This hides the progress view that SettingsClickListener case 4 showed before
                // starting logout.
                binding2.progressView.setVisibility(8);
                if (!result2.booleanValue()) {
                    // The error dialog is built from string resources, with text1 left empty, a
                    // DOUBLE_TEXT type and ERROR level.
                    ResultData resultData = new ResultData();
                    resultData.setTitle(mainSettingsFragment.getString(2131953228));
                    resultData.setSubtitle(mainSettingsFragment.getString(2131953541));
                    resultData.setText1("");
                    resultData.setText2(mainSettingsFragment.getString(2131953243));
                    resultData.setTextButton1(mainSettingsFragment.getString(2131951785));
                    resultData.setType(TypeResultScreen.DOUBLE_TEXT);
                    resultData.setLevel(LevelResultScreen.ERROR);
                    ResultDialog resultDialog = new ResultDialog();
                    resultDialog.resultData = resultData;
                    // The dialog is shown through the parent fragment manager under the
                    // RESULT_LOGOUT tag, and no navigation follows.
                    resultDialog.show(mainSettingsFragment.getParentFragmentManager(), "RESULT_LOGOUT");
                    return;
                }
                Context activity = mainSettingsFragment.getActivity();
                if (activity != null) {
                    // The broadcast is skipped when the fragment has no activity, but navigation
                    // below still proceeds.
                    activity.sendBroadcast(new Intent("com.Intelinova.TgApp.SIGN_OFF"));
                }
                // A resource string equal to 3011 sends navigation to deletedAccountFragment; any
                // other value goes to navigateFragment. Each path uses the same
                // current-destination guard as SettingsClickListener.
                if (KotlinIntrinsics.areEqual(mainSettingsFragment.getString(2131952129), "3011")) {
                    NavigationController navController = mainSettingsFragment.navController;
                    if (navController == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    Bundle bundle = new Bundle();
                    NavigationDestination destination = navController.getCurrentDestination();
                    if (destination == null || destination.getAction(R.id.deletedAccountFragment) == null) {
                        return;
                    }
                    navController.navigate(R.id.deletedAccountFragment, bundle);
                    return;
                }
                NavigationController navController2 = mainSettingsFragment.navController;
                if (navController2 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle2 = new Bundle();
                NavigationDestination destination2 = navController2.getCurrentDestination();
                if (destination2 == null || destination2.getAction(R.id.navigateFragment) == null) {
                    return;
                }
                navController2.navigate(R.id.navigateFragment, bundle2);
                return;
        }
    }
}
