/*
 * Opens the private "WORKOUT_PREFERENCES" store and names five keys for workout screens: create,
 * see and booking data, and two showing-state values. All reads and writes go through the public
 * preferences field.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class WorkoutPreferences {
    public final String bookingWorkoutDataKey;
    public final String createWorkoutDataKey;
    public final String isShowingWorkoutTypeKey;
    public final SharedPreferences preferences;
    public final String seeWorkoutDataKey;
    public final String showingWorkoutInDetailExerciseKey;

    public WorkoutPreferences(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.createWorkoutDataKey = "WORKOUT_PREFERENCES_createWorkoutData";
        // This key and the booking key have no underscore after the prefix; saved data lives under
        // these exact strings, so changing them loses stored values.
        this.seeWorkoutDataKey = "WORKOUT_PREFERENCESseeWorkoutData";
        this.bookingWorkoutDataKey = "WORKOUT_PREFERENCESbookingWorkoutData";
        this.isShowingWorkoutTypeKey = "WORKOUT_PREFERENCES_isShowingWorkoutType";
        this.showingWorkoutInDetailExerciseKey = "WORKOUT_PREFERENCES_showingWorkoutInDetailExercise";
        this.preferences = context.getSharedPreferences("WORKOUT_PREFERENCES", 0);
    }
}
