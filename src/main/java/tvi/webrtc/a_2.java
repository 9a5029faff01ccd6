package tvi.webrtc;

import android.os.Bundle;

import app.workout.ui.KotlinIntrinsics;

/** The app's own helpers (not part of WebRTC). */
public final class a_2 {
    private a_2() {
    }

    /** Whether the navigation arguments bundle holds key, read with the classes of type. */
    public static boolean v(Bundle bundle, String name, Class<?> type, String key) {
        KotlinIntrinsics.checkNotNullParameter(bundle, name);
        bundle.setClassLoader(type.getClassLoader());
        return bundle.containsKey(key);
    }
}
