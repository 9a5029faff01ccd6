/*
 * Builds a two-button warning dialog from string resources and shows it through the given fragment
 * manager. The caller's callback is set on the dialog data as its action listener.
 */
package workoutdialogs;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import callbacks.DialogActionCallback;

import com.zalnerix.R;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;

import dialogs.ResultDialog;

/** Asks whether to leave an exercise without saving it: leave, or stay. */
public final class ExitConfirmation {
    private ExitConfirmation() {
    }

    public static void show(Context context, FragmentManager fragmentManager, DialogActionCallback callback) {
        ResultData data = new ResultData();
        data.setTitle(context.getString(R.string.training_exit_title));
        data.setTextButton1(context.getString(R.string.training_exit));
        data.setTextButton2(context.getString(R.string.training_stay));
        data.setType(TypeResultScreen.DOUBLE_TEXT);
        data.setLevel(LevelResultScreen.WARNING);
        data.setActionListener(callback);
        ResultDialog dialog = new ResultDialog();
        dialog.resultData = data;
        // The tag names this dialog inside the fragment manager so it can be found there later.
        // Each call still adds a new dialog.
        dialog.show(fragmentManager, "DIALOG_EXIT_EXERCISE_TAG");
    }
}
