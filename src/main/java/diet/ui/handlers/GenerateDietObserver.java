/*
 * Reacts to two observed values on GenerateDietFragment, with the selector picking the role. Role
 * 0 takes the diet generation result: success moves to the assigned diet screen, and failure hides
 * the loading view and shows a ResultDialog with the server's error message. The other role takes
 * the current weight and hides the loading view in every case. It then fills the weight field when
 * a weight is present and otherwise puts a hint with the kilogram unit on the input.
 */
package diet.ui.handlers;

import navigation.NavigationController;
import navigation.NavigationDestination;

import app.workout.ui.KotlinIntrinsics;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import com.zalnerix.common.entities.api.diet.DietViewData;
import com.zalnerix.common.entities.api.diet.StateGenerationDiet;
import com.zalnerix.common.entities.api.home.CurrentWeightData;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.diet.R;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;

import java.io.Serializable;
import java.util.Arrays;

import dialogs.ResultDialog;
import listeners.DialogListener;
import dietbindings.GenerateDietBinding;
import ui.util.Decimals;

public final class GenerateDietObserver implements Observer {
    // Chooses which of the fragment's observed values this instance handles.
    public final int selector;
    public final GenerateDietFragment fragment;

    public GenerateDietObserver(GenerateDietFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        int selector = this.selector;
        GenerateDietFragment generateDietFragment = fragment;
        switch (selector) {
            case 0:
                {
                    StateGenerationDiet stateGenerationDiet = (StateGenerationDiet) value;
                    KotlinIntrinsics.checkNotNullParameter(generateDietFragment, "this$0");
                    // A null result is not expected here, and getStatus decides between navigation
                    // and the error dialog.
                    KotlinIntrinsics.checkNotNullParameter(stateGenerationDiet, "result");
                    if (stateGenerationDiet.getStatus()) {
                        Bundle bundle = new Bundle();
                        NavigationController navController = generateDietFragment.navController;
                        if (navController == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        NavigationDestination destination = navController.getCurrentDestination();
                        // The move happens only when the current destination defines an action for
                        // the assigned diet screen. "dietDay" is set to an explicit null using the
                        // Bundle method matching DietViewData's type.
                        if (destination != null && destination.getAction(R.id.assignedDietFragment) != null) {
                            if (Parcelable.class.isAssignableFrom(DietViewData.class)) {
                                bundle.putParcelable("dietDay", (Parcelable) null);
                            } else if (Serializable.class.isAssignableFrom(DietViewData.class)) {
                                bundle.putSerializable("dietDay", (Serializable) null);
                            }
                            navController.navigate(R.id.assignedDietFragment, bundle);
                        }
                    } else {
                        GenerateDietBinding generateDietBinding = generateDietFragment.binding;
                        if (generateDietBinding == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Only the failure path hides the loading view here. The success path
                        // leaves it for the next screen.
                        generateDietBinding.loadingView.setVisibility(View.GONE);
                        DialogListener dialogListener = new DialogListener(1, generateDietFragment);
                        // Every field starts at its default; the setters below fill only the fields
                        // this dialog uses.
                        ResultData resultData = new ResultData();
                        resultData.setTitle(generateDietFragment.getString(2131953228));
                        resultData.setSubtitle(generateDietFragment.getString(2131953541));
                        resultData.setType(TypeResultScreen.DOUBLE_TEXT);
                        resultData.setText1(generateDietFragment.getString(2131952259));
                        // The second text line carries the error message from the generation
                        // result. All other texts are string resources.
                        resultData.setText2(stateGenerationDiet.getErrorMessage());
                        resultData.setTextButton1(generateDietFragment.getString(2131951785));
                        resultData.setLevel(LevelResultScreen.ERROR);
                        // DialogListener receives 1 and this fragment, and it handles the dialog's
                        // only button.
                        resultData.setListener1(dialogListener);
                        ResultDialog resultDialog = new ResultDialog();
                        resultDialog.resultData = resultData;
                        // The dialog is shown on the parent fragment manager with an empty tag, so
                        // it cannot be looked up by tag afterwards.
                        resultDialog.show(generateDietFragment.getParentFragmentManager(), "");
                        return;
                    }
                    return;
                }
            default:
                {
                    CurrentWeightData currentWeightData = (CurrentWeightData) value;
                    KotlinIntrinsics.checkNotNullParameter(generateDietFragment, "this$0");
                    GenerateDietBinding generateDietBinding2 = generateDietFragment.binding;
                    if (generateDietBinding2 == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The loading view is hidden before the value is checked, so it disappears
                    // whether or not a weight arrived.
                    generateDietBinding2.loadingView.setVisibility(View.GONE);
                    Unit result;
                    if (currentWeightData != null) {
                        // Decimals.format receives 1 and the weight, and its result becomes the
                        // field's text.
                        String weight = Decimals.format(1, currentWeightData.getWeight());
                        GenerateDietBinding generateDietBinding3 = generateDietFragment.binding;
                        if (generateDietBinding3 != null) {
                            generateDietBinding3.weightEditText.setText(weight);
                            result = Unit.INSTANCE;
                        } else {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        result = null;
                    }
                    // result is null only when no weight was received. In that case the field
                    // stays empty and its hint becomes a string resource followed by the kilogram
                    // text from format settings.
                    if (result == null) {
                        GenerateDietBinding generateDietBinding4 = generateDietFragment.binding;
                        if (generateDietBinding4 != null) {
                            // Arrays.copyOf copies the two-element array that String.format takes
                            // as varargs. "%s %s" joins the label and the unit with one space.
                            String format = String.format("%s %s", Arrays.copyOf(new Object[]{generateDietFragment.getString(2131953736), generateDietFragment.getViewModel().preferences.getFormatSettings().getKilogramsText()}, 2));
                            generateDietBinding4.weightInputLayout.setHint(format);
                            return;
                        }
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
        }
    }
}
