/*
 * Handles String values observed on the notices settings screen. Both branches hide the screen's
 * progress view, and any action other than 0 also shows the string as a short toast. The
 * fragment's binding must be set before a value arrives, or the binding check throws.
 */
package ui.settings.listeners;

import app.workout.ui.KotlinIntrinsics;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;

import bindings.NotificationNoticesSettingsBinding;

public final class NotificationNoticesObserver implements Observer {
    // Selects which result of the notices screen this observer handles.
    public final int action;
    /**
     * Fragment whose binding and activity are read each time a value arrives, not at construction.
     */
    public final NotificationNoticesSettingsFragment fragment;

    public NotificationNoticesObserver(NotificationNoticesSettingsFragment notificationNoticesSettingsFragment, int action) {
        this.action = action;
        this.fragment = notificationNoticesSettingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int action = this.action;
        NotificationNoticesSettingsFragment notificationNoticesSettingsFragment = this.fragment;
        // The cast runs before the branch is chosen, so a non-String value fails with
        // ClassCastException for every action; in branch 0 the string is only null-checked and
        // never shown.
        String it = (String) obj;
        switch (action) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(notificationNoticesSettingsFragment, "this$0");
                KotlinIntrinsics.checkNotNullParameter(it, "it");
                NotificationNoticesSettingsBinding binding = notificationNoticesSettingsFragment.binding;
                // A null binding means the fragment's view is not set up yet; if the helper
                // returns, throw null still ends the call with a NullPointerException.
                if (binding == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.progressView.setVisibility(8);
                return;
            default:
                KotlinIntrinsics.checkNotNullParameter(notificationNoticesSettingsFragment, "this$0");
                KotlinIntrinsics.checkNotNullParameter(it, "it");
                NotificationNoticesSettingsBinding binding2 = notificationNoticesSettingsFragment.binding;
                if (binding2 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.progressView.setVisibility(8);
                // getActivity() is null once the fragment is detached; the toast text is the
                // observed string unchanged.
                Toast.makeText(notificationNoticesSettingsFragment.getActivity(), it, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
