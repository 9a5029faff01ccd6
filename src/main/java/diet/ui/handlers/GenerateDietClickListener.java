/*
 * Handles clicks on GenerateDietFragment's buttons, with the selector fixing the action. 0
 * dispatches a back press, 1 hands the click to the fragment's handleActionClick, and 2 or any
 * other value finishes the hosting activity. When the fragment has no activity, the back and
 * finish actions do nothing.
 */
package diet.ui.handlers;

import app.workout.ui.KotlinIntrinsics;

import android.app.Activity;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import com.zalnerix.diet.ui.fragments.GenerateDietFragment;

public final class GenerateDietClickListener implements View.OnClickListener {
    // Chooses which of the fragment's buttons this instance handles.
    public final int selector;
    public final GenerateDietFragment fragment;

    public GenerateDietClickListener(GenerateDietFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        int selector = this.selector;
        switch (selector) {
            case 0:
                {
                    GenerateDietFragment generateDietFragment = fragment;
                    KotlinIntrinsics.checkNotNullParameter(generateDietFragment, "this$0");
                    // getActivity() is null while the fragment is detached. The back press then
                    // does nothing instead of failing.
                    FragmentActivity activity = generateDietFragment.getActivity();
                    if (activity != null) {
                        OnBackPressedDispatcher backDispatcher = activity.getOnBackPressedDispatcher();
                        if (backDispatcher != null) {
                            // Going through the dispatcher lets any registered back callbacks run
                            // before the default back behaviour.
                            backDispatcher.onBackPressed();
                        }
                    }
                    return;
                }
            case 1:
                {
                    GenerateDietFragment generateDietFragment = fragment;
                    KotlinIntrinsics.checkNotNullParameter(generateDietFragment, "this$0");
                    generateDietFragment.handleActionClick();
                    return;
                }
            // Selector 2 and the default branch behave the same: both finish the whole activity
            // rather than popping one screen.
            case 2:
                {
                    GenerateDietFragment generateDietFragment = fragment;
                    KotlinIntrinsics.checkNotNullParameter(generateDietFragment, "this$0");
                    Activity activity = generateDietFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
            default:
                {
                    GenerateDietFragment generateDietFragment = fragment;
                    KotlinIntrinsics.checkNotNullParameter(generateDietFragment, "this$0");
                    Activity activity = generateDietFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
        }
    }
}
