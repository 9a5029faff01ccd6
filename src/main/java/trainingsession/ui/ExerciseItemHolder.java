/*
 * Fills one exercise row in a workout list: title or formatted date, execution name, exercise
 * name, media, a "view more" link and an optional machine section. bindWithDefaults does all the
 * work as a static method on a given holder. It applies a bit mask of defaults first, then checks
 * its arguments for null, then writes the views in order. Media are loaded only once per holder,
 * tracked by the mediaLoaded flag. The machine section depends on a platform code taken from the
 * first historical session if there is one, otherwise from the exercise.
 */
package trainingsession.ui;

import app.workout.ui.KotlinIntrinsics;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ExerciseItemBinding;

import workout.WorkoutActions;

import ui.util.DateFormatter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.historical.HistoricalSession;
import com.zalnerix.common.entities.api.training.workout.Execution;

import extensions.Nullables;

import java.util.NoSuchElementException;

public final class ExerciseItemHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final ExerciseItemBinding binding;
    /**
     * Set to true once image and video have been handed to the player, so later binds of this
     * holder skip reloading them.
     */
    public boolean mediaLoaded;
    public final int position;
    public final boolean readOnly;

    public ExerciseItemHolder(ExerciseItemBinding exerciseItemBinding, boolean readOnly, boolean mediaLoaded, int position) {
        super(exerciseItemBinding.root);
        this.binding = exerciseItemBinding;
        this.readOnly = readOnly;
        this.mediaLoaded = mediaLoaded;
        this.position = position;
    }

    /**
     * Bits 128, 256 and 512 of defaultsMask replace the series array, the executions array and
     * hideDetails with an empty array, an empty array and false; other bits have no effect here.
     * For example, a mask of 384 (128 + 256) empties both arrays but keeps the given hideDetails.
     */
    public static void bindWithDefaults(ExerciseItemHolder exerciseItemHolder, String title, Exercise exercise, WorkoutActions workoutActions, boolean showDate, String date, TimeZoneData timeZoneData, RegionalConfigurationDataSettings regionalConfigurationDataSettings, HistoricalSession[] historicalSessionArr, Execution[] executionArr, boolean hideDetails, int defaultsMask) {
        if ((defaultsMask & 128) != 0) {
            historicalSessionArr = new HistoricalSession[0];
        }
        if ((defaultsMask & 256) != 0) {
            executionArr = new Execution[0];
        }
        if ((defaultsMask & 512) != 0) {
            hideDetails = false;
        }
        // The null checks come after the mask, so callers that pass null arrays together with the
        // matching mask bits still pass.
        KotlinIntrinsics.checkNotNullParameter(title, "title");
        KotlinIntrinsics.checkNotNullParameter(exercise, "exercise");
        KotlinIntrinsics.checkNotNullParameter(workoutActions, "actions");
        KotlinIntrinsics.checkNotNullParameter(timeZoneData, "timeZoneData");
        KotlinIntrinsics.checkNotNullParameter(regionalConfigurationDataSettings, "regionalConfig");
        KotlinIntrinsics.checkNotNullParameter(historicalSessionArr, "series");
        KotlinIntrinsics.checkNotNullParameter(executionArr, "executions");
        ExerciseItemBinding exerciseItemBinding = exerciseItemHolder.binding;
        // Type 2 falls into the default branch of WorkoutActionClickListener, so the close button
        // calls closeWorkout.
        exerciseItemBinding.btnClose.setOnClickListener(new WorkoutActionClickListener(workoutActions, 2));
        Execution execution = null;
        TextView textView = exerciseItemBinding.tvTitle;
        // With showDate, the date string is parsed with the default pattern and reformatted with
        // the user's regional date setting and IANA time zone instead of showing the title.
        if (!showDate) {
            textView.setText(title);
        } else {
            textView.setText(DateFormatter.format(DateFormatter.parse(DateFormatter.defaultPattern, date), regionalConfigurationDataSettings.getDate(), timeZoneData.getTimeZoneByIana()));
        }
        // Only workout types 5, 6 and 7 show the execution row.
        if (exercise.getIdTypeWorkout() == 6 || exercise.getIdTypeWorkout() == 7 || exercise.getIdTypeWorkout() == 5) {
            String executionName;
            // With history, the name comes from the first execution whose id equals the first
            // session's execution id; no match or a null name gives an empty string. Without
            // history, the exercise's own execution text is used.
            if (historicalSessionArr.length != 0) {
                int length = executionArr.length;
                for (int index = 0; index < length; index++) {
                    Execution candidate = executionArr[index];
                    if (candidate.getId() == historicalSessionArr[0].getIdExecutionsExercise()) {
                        execution = candidate;
                        break;
                    }
                }
                if (execution == null || (executionName = execution.getName()) == null) {
                    executionName = "";
                }
            } else {
                executionName = exercise.getExecution();
            }
            exerciseItemBinding.tvExecution.setText(executionName);
            exerciseItemBinding.lyExecution.setVisibility(0);
        }
        View view = exerciseItemHolder.itemView;
        String string = view.getContext().getString(2131952925);
        KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The underline span covers the whole string, from index 0 to its length.
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new UnderlineSpan(), 0, string.length(), 0);
        exerciseItemBinding.tvViewMore.setText(spannableString);
        // Only hides the details layout; a false value leaves its visibility as it is.
        if (hideDetails) {
            exerciseItemBinding.lyDetails.setVisibility(8);
        }
        exerciseItemBinding.tvExerciseName.setText(exercise.getExercise());
        if (!exerciseItemHolder.mediaLoaded) {
            exerciseItemBinding.playerExercise.setImage(exercise.getUrlExerciseImageAlternative(), exercise.getUrlExercise());
            exerciseItemBinding.playerExercise.setVideo(exercise.getUrlExerciseVideoAlternative(), exercise.getUrlExerciseVideo());
            exerciseItemHolder.mediaLoaded = true;
        }
        int platform;
        // The first historical session takes precedence over the exercise for the platform code.
        if (historicalSessionArr.length != 0) {
            platform = historicalSessionArr[0].getPlatform();
        } else {
            platform = exercise.getPlatform();
        }
        View machineLayout = exerciseItemBinding.lyMachine;
        // Only these seven platform codes show the machine section; any other code hides it and
        // ends the bind.
        if (platform != 11 && platform != 17 && platform != 28 && platform != 14 && platform != 16 && platform != 15 && platform != 18) {
            machineLayout.setVisibility(8);
            return;
        }
        // The section is made visible first, so a NoSuchElementException thrown while filling it
        // hides it again in the catch.
        try {
            machineLayout.setVisibility(0);
            exerciseItemBinding.tvMachineName.setText(Nullables.requireValue(exercise.getRoomMachineInfo()).getMachineName());
            AppCompatImageView machineImage = exerciseItemBinding.ivMachine;
            Context context = view.getContext();
            int drawableId = 2131230843;
            // Each of the seven accepted platform codes picks its own drawable resource for the
            // machine image.
            if (platform == 11) {
                drawableId = 2131230830;
            } else if (platform == 17) {
                drawableId = 2131230829;
            } else if (platform == 28) {
                drawableId = 2131230962;
            } else if (platform == 14) {
                drawableId = 2131231257;
            } else if (platform == 16) {
                drawableId = 2131231278;
            } else if (platform == 15) {
                drawableId = 2131231302;
            } else if (platform == 18) {
                drawableId = 2131231325;
            }
            machineImage.setImageDrawable(ContextCompat.getDrawable(context, drawableId));
        } catch (NoSuchElementException e) {
            machineLayout.setVisibility(8);
        }
    }
}
