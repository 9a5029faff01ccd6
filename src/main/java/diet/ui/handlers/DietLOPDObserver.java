/*
 * Reacts to observed values on the diet LOPD screen, where the selector picks one of two roles.
 * Role 0 ignores the value, shows the loading view and starts DietLOPDLaunchTask in the view
 * model's scope. The other role receives the resulting DietTodayData. It either navigates to the
 * assigned diet screen, sends the user to diet generation, or hides the loading view and shows an
 * error. Fragment state read here (binding, navController, args) must be set before values arrive.
 */
package diet.ui.handlers;

import navigation.NavigationController;
import navigation.NavigationDestination;

import app.workout.ui.KotlinIntrinsics;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import com.zalnerix.common.entities.api.diet.DietViewData;
import com.zalnerix.common.entities.uimodel.diary.DietTodayData;
import com.zalnerix.diet.R;
import com.zalnerix.diet.ui.fragments.DietLOPDFragment;

import java.io.Serializable;

import dietviewmodels.DietLOPDLaunchTask;
import dietviewmodels.DietLOPDViewModel;
import dietbindings.DietLOPDBinding;

public final class DietLOPDObserver implements Observer {
    // Chooses which of the fragment's observed values this instance handles.
    public final int selector;
    public final DietLOPDFragment fragment;

    public DietLOPDObserver(DietLOPDFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        int selector = this.selector;
        DietLOPDFragment dietLOPDFragment = fragment;
        switch (selector) {
            // The value itself is unused here. Any change only shows the loading view and launches
            // the task on viewModelScope, so the task is cancelled along with the view model.
            case 0:
                {
                    KotlinIntrinsics.checkNotNullParameter(dietLOPDFragment, "this$0");
                    DietLOPDBinding dietLOPDBinding = dietLOPDFragment.binding;
                    if (dietLOPDBinding == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dietLOPDBinding.loadingView.setVisibility(View.VISIBLE);
                    DietLOPDViewModel viewModel = dietLOPDFragment.getViewModel();
                    KotlinIntrinsics.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new DietLOPDLaunchTask(viewModel, null), 3);
                    return;
                }
            default:
                {
                    // The value is cast to DietTodayData, so this role must be attached to a
                    // source of that type, or the cast throws.
                    DietTodayData dietTodayData = (DietTodayData) value;
                    KotlinIntrinsics.checkNotNullParameter(dietLOPDFragment, "this$0");
                    Unit result;
                    if (dietTodayData != null) {
                        Integer codeError = dietTodayData.getCodeError();
                        // Codes 6004 and 6005 take the else branch. Any other code, including a
                        // null code, counts as success and goes to the assigned diet screen.
                        if ((codeError == null || codeError.intValue() != 6004) && (codeError == null || codeError.intValue() != 6005)) {
                            Bundle bundle = new Bundle();
                            NavigationController navController = dietLOPDFragment.navController;
                            if (navController == null) {
                                KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            NavigationDestination destination = navController.getCurrentDestination();
                            // Navigation happens only when the current destination defines an
                            // action with that id. Otherwise nothing changes, and the loading view
                            // stays visible.
                            if (destination != null && destination.getAction(R.id.assignedDietFragment) != null) {
                                // An explicit null is stored under "dietDay" with whichever Bundle
                                // method matches DietViewData's type. If DietViewData is neither
                                // Parcelable nor Serializable, the key is left out.
                                if (Parcelable.class.isAssignableFrom(DietViewData.class)) {
                                    bundle.putParcelable("dietDay", (Parcelable) null);
                                } else if (Serializable.class.isAssignableFrom(DietViewData.class)) {
                                    bundle.putSerializable("dietDay", (Serializable) null);
                                }
                                navController.navigate(R.id.assignedDietFragment, bundle);
                            }
                        } else {
                            Bundle bundle2 = new Bundle();
                            // With generateDiet set, these two codes lead to the diet generation
                            // screen. Without it, the loading view is hidden and an error built
                            // from two string resources is shown.
                            if (((DietLOPDFragmentArgs) dietLOPDFragment.args.getValue()).generateDiet) {
                                NavigationController navController = dietLOPDFragment.navController;
                                if (navController == null) {
                                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                                    throw null;
                                }
                                NavigationDestination destination = navController.getCurrentDestination();
                                if (destination != null && destination.getAction(R.id.generateDietFragment) != null) {
                                    navController.navigate(R.id.generateDietFragment, bundle2);
                                }
                            } else {
                                DietLOPDBinding dietLOPDBinding2 = dietLOPDFragment.binding;
                                if (dietLOPDBinding2 == null) {
                                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                dietLOPDBinding2.loadingView.setVisibility(View.GONE);
                                String message = dietLOPDFragment.getString(2131953176);
                                KotlinIntrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                dietLOPDFragment.showError(message, dietLOPDFragment.getString(2131952670));
                            }
                        }
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    // result is null only when the observed value itself was null. That case shows
                    // the same error as the unflagged 6004/6005 path.
                    if (result == null) {
                        DietLOPDBinding dietLOPDBinding3 = dietLOPDFragment.binding;
                        if (dietLOPDBinding3 == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dietLOPDBinding3.loadingView.setVisibility(View.GONE);
                        String message = dietLOPDFragment.getString(2131953176);
                        KotlinIntrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        dietLOPDFragment.showError(message, dietLOPDFragment.getString(2131952670));
                        return;
                    }
                    return;
                }
        }
    }
}
