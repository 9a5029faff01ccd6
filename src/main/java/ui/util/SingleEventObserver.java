package ui.util;

import app.workout.ui.KotlinIntrinsics;

import androidx.lifecycle.G_2;

/**
 * Wraps an observer so that each value set on the SingleLiveEvent is delivered at most once.
 */
public final class SingleEventObserver implements G_2 {
    public final SingleLiveEvent liveEvent;
    public final G_2 observer;

    public SingleEventObserver(SingleLiveEvent singleLiveEvent, G_2 wrappedObserver) {
        this.liveEvent = singleLiveEvent;
        this.observer = wrappedObserver;
    }

    @Override // androidx.lifecycle.G_2
    public final void a(Object obj) {
        SingleLiveEvent singleLiveEvent = this.liveEvent;
        KotlinIntrinsics.checkNotNullParameter(singleLiveEvent, "this$0");
        G_2 wrappedObserver = this.observer;
        KotlinIntrinsics.checkNotNullParameter(wrappedObserver, "$observer");
        // The atomic swap lets only the first delivery after a set through. Redelivery on
        // resubscribe or rotation is dropped.
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            wrappedObserver.a(obj);
        }
    }
}
