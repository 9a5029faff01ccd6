package ui.util;

import app.workout.ui.KotlinIntrinsics;

import android.util.Log;

import androidx.lifecycle.F_2;
import androidx.lifecycle.G_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data that emits each value once. Only one observer is expected, because the first one to
 * deliver clears pending for all.
 */
public final class SingleLiveEvent extends F_2 {
    public static final int stable = 0;
    // Set when a new value arrives; cleared by the first observer that receives it
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override // androidx.lifecycle.F_2
    public final void e(androidx.lifecycle.x_2 owner, G_2 observer) {
        KotlinIntrinsics.checkNotNullParameter(owner, "owner");
        KotlinIntrinsics.checkNotNullParameter(observer, "observer");
        // A second observer is still registered but will usually miss values, so the warning is
        // logged instead.
        if (this.c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.e(owner, new SingleEventObserver(this, observer));
    }

    @Override // androidx.lifecycle.F_2
    public final void j(Object obj) {
        // pending must be set before super.j dispatches, or the wrapper would drop this value.
        this.pending.set(true);
        super.j(obj);
    }
}
