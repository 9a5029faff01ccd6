package timers;

import android.os.SystemClock;

/** The time spent on an exercise, from the timer's start until it is stopped. */
public final class ExerciseTimer {
    private final long startedAt = SystemClock.elapsedRealtime();
    private long stoppedAt;

    public void stop() {
        if (stoppedAt == 0) {
            stoppedAt = SystemClock.elapsedRealtime();
        }
    }

    public boolean isStopped() {
        return stoppedAt != 0;
    }

    /** The milliseconds run, until now while it runs. */
    public long getElapsed() {
        return (stoppedAt == 0 ? SystemClock.elapsedRealtime() : stoppedAt) - startedAt;
    }
}
