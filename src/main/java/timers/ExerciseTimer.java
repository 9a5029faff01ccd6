package timers;

import android.os.SystemClock;

/** Times an exercise from its screen's start until it is stopped. */
public final class ExerciseTimer {
    private long stoppedAt;

    public void stop() {
        // Only the first stop counts. Zero marks a timer that is not yet stopped.
        if (stoppedAt == 0) {
            stoppedAt = SystemClock.elapsedRealtime();
        }
    }

    public boolean isStopped() {
        return stoppedAt != 0;
    }
}
