// Stand-in for androidx.activity.result.contract.ActivityResultContract (not served): how to start
// an activity for a result, and how to read that result.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);

    /** The result without starting anything, or null when the activity must be started. */
    public O getSynchronousResult(Context context, I input) {
        // Gives O itself, not AndroidX's SynchronousResult wrapper.
        return null;
    }
}
