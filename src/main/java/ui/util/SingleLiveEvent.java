package ui.util;

import app.workout.ui.KotlinIntrinsics;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data that emits each value once. Only one observer is expected, because the first one to
 * deliver clears pending for all.
 */
public final class SingleLiveEvent extends MutableLiveData {
    // Set when a new value arrives; cleared by the first observer that receives it
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        KotlinIntrinsics.checkNotNullParameter(owner, "owner");
        KotlinIntrinsics.checkNotNullParameter(observer, "observer");
        // A second observer is still registered but will usually miss values, so the warning is
        // logged instead.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new SingleEventObserver(this, observer));
    }

    @Override
    public final void setValue(Object value) {
        // pending must be set before super.setValue dispatches, or the wrapper would drop this value.
        this.pending.set(true);
        super.setValue(value);
    }
}
