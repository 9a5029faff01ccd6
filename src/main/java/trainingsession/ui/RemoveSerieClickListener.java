/*
 * Handles a click on the remove-serie control of a workout details screen. Without confirmation it
 * simply navigates back. With confirmation it builds a two-button warning dialog whose first
 * button runs a SerieActionListener for the given EditSerie. The host must be a
 * WorkoutDetailsFragment, since it is cast to that type for navigation, strings and the fragment
 * manager.
 */
package trainingsession.ui;

import app.workout.ui.KotlinIntrinsics;

import fragment.BaseFragment;

import dialogs.ResultDialog;

import android.view.View;

import com.zalnerix.common.entities.api.training.series.EditSerie;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;

import serieactions.SerieActionListener;

import workout.WorkoutHost;

public final class RemoveSerieClickListener implements View.OnClickListener {
    public final WorkoutHost host;
    public final boolean confirmRemove;
    public final EditSerie editSerie;

    public RemoveSerieClickListener(boolean confirmRemove, WorkoutHost workoutHost, EditSerie editSerie) {
        this.confirmRemove = confirmRemove;
        this.host = workoutHost;
        this.editSerie = editSerie;
    }

    @Override
    public final void onClick(View view) {
        WorkoutHost workoutHost = this.host;
        EditSerie editSerie = this.editSerie;
        KotlinIntrinsics.checkNotNullParameter(workoutHost, "$actions");
        KotlinIntrinsics.checkNotNullParameter(editSerie, "$editSerie");
        // When no confirmation is asked, no dialog is built and the serie is not passed on; the
        // click only navigates back.
        if (!this.confirmRemove) {
            ((WorkoutDetailsFragment) workoutHost).navigateBack();
            return;
        }
        // A host of any other type makes this cast throw a ClassCastException.
        BaseFragment hostFragment = (WorkoutDetailsFragment) workoutHost;
        // Every optional constructor argument keeps its default, so only the
        // setters below decide the dialog content.
        ResultData resultData = new ResultData();
        resultData.setTitle(hostFragment.getString(2131953727));
        resultData.setSubtitle(hostFragment.getString(2131952879));
        resultData.setType(TypeResultScreen.DOUBLE_BUTTON_TEXT);
        resultData.setText1(hostFragment.getString(2131953762));
        resultData.setTextButton1(hostFragment.getString(2131951794));
        resultData.setTextButton2(hostFragment.getString(2131951738));
        resultData.setLevel(LevelResultScreen.WARNING);
        // Only the first button gets an action, SerieActionListener with code 3 on this serie; no
        // listener is set for the second button here.
        resultData.setListener1(new SerieActionListener(hostFragment, editSerie, 3));
        ResultDialog resultDialog = new ResultDialog();
        resultDialog.resultData = resultData;
        // The dialog is shown through the parent fragment manager under a fixed tag.
        resultDialog.show(hostFragment.getParentFragmentManager(), "Dialog_remove_serie");
    }
}
