/*
 * Observer wrapper that SingleLiveEvent registers in place of each caller's observer. It forwards
 * a value only while the event's pending flag is set.
 */
package ui.util;

import app.workout.ui.KotlinIntrinsics;

import androidx.lifecycle.Observer;

public final class SingleEventObserver implements Observer {
    public final SingleLiveEvent liveEvent;
    public final Observer observer;

    public SingleEventObserver(SingleLiveEvent singleLiveEvent, Observer wrappedObserver) {
        this.liveEvent = singleLiveEvent;
        this.observer = wrappedObserver;
    }

    @Override
    public final void onChanged(Object value) {
        SingleLiveEvent singleLiveEvent = this.liveEvent;
        KotlinIntrinsics.checkNotNullParameter(singleLiveEvent, "this$0");
        Observer wrappedObserver = this.observer;
        KotlinIntrinsics.checkNotNullParameter(wrappedObserver, "$observer");
        // compareAndSet forwards and clears the flag in one atomic step, so only the first wrapper
        // to run gets the value and later deliveries are dropped.
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            wrappedObserver.onChanged(value);
        }
    }
}
