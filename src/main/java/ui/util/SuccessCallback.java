/*
 * SuccessListener adapter that passes each success result unchanged to a stored Function1.
 */
package ui.util;

import app.workout.ui.KotlinIntrinsics;

import kotlin.jvm.functions.Function1;

import tasks.SuccessListener;

public final class SuccessCallback implements SuccessListener {
    public final int kind;
    public final Function1 callback;

    public SuccessCallback(int kind, SuccessHandler successHandler) {
        this.kind = kind;
        this.callback = successHandler;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 callback1 = this.callback;
        // All three branches do the same thing: check the callback non-null and invoke it with
        // obj, so kind does not change the result.
        switch (this.kind) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(callback1, "$tmp0");
                callback1.invoke(obj);
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(callback1, "$tmp0");
                callback1.invoke(obj);
                return;
            default:
                KotlinIntrinsics.checkNotNullParameter(callback1, "$tmp0");
                callback1.invoke(obj);
                return;
        }
    }
}
