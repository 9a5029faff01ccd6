/*
 * Opens the private "FACE_RECOGNITION_PREFERENCES" store and names the key for a face recognition
 * state; callers read and write it through the public preferences field.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class FaceRecognitionPreferences {
    public final SharedPreferences preferences;
    public final String stateKey;

    public FaceRecognitionPreferences(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.stateKey = "FACE_RECOGNITION_STATE_KEY";
        this.preferences = context.getSharedPreferences("FACE_RECOGNITION_PREFERENCES", 0);
    }
}
