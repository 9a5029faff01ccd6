// Stand-in for androidx.activity.ComponentActivity (not served): an Activity that is a
// LifecycleOwner and a ViewModelStoreOwner, with a back dispatcher.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashMap;
import java.util.Map;

public class ComponentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /**
     * A new store is made for each instance, so unlike the library, which carries the store across
     * a configuration change, the next instance starts empty.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(super::onBackPressed);
    private final Map<Integer, ActivityResultCallback<ActivityResult>> pendingResults = new HashMap<>();
    private int lastRequestCode;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    /**
     * There is no lifecycle check here, unlike the library, which throws when registration comes
     * at or after STARTED.
     */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                launchForResult(contract, input, callback);
            }
        };
    }

    /** Answers at once when contract can, else starts its activity and hands on the result. */
    public final <I, O> void launchForResult(ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> callback) {
        O result = contract.getSynchronousResult(this, input);
        if (result != null) {
            // The callback runs at once here; the library posts a synchronous result to the main
            // thread.
            callback.onActivityResult(result);
            return;
        }
        pendingResults.put(++lastRequestCode, r -> callback.onActivityResult(contract.parseResult(r.getResultCode(), r.getData())));
        startActivityForResult(contract.createIntent(this, input), lastRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback<ActivityResult> callback = pendingResults.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(new ActivityResult(resultCode, data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void dispatch(Lifecycle.Event event) {
        lifecycle.handleLifecycleEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        dispatch(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        dispatch(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        dispatch(Lifecycle.Event.ON_DESTROY);
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }
}
