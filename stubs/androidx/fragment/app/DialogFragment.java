// Stand-in for androidx.fragment.app.DialogFragment (not served): show() puts the fragment's view
// into a Dialog; dismiss() closes it and removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

public class DialogFragment extends Fragment {
    private Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void show(FragmentManager manager, String tag) {
        manager.add(this, tag);
    }

    @Override
    void create(android.view.ViewGroup container) {
        // The dialog comes first, as on Android, so that the view's callbacks find it.
        dialog = onCreateDialog(null);
        super.create(null);
        View view = getView();
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOnDismissListener(d -> {
            if (manager != null) {
                manager.remove(this);
            }
        });
        dialog.show();
    }

    public final Dialog getDialog() {
        return dialog;
    }

    public final Dialog requireDialog() {
        if (dialog == null) {
            throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        }
        return dialog;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else if (manager != null) {
            manager.remove(this);
        }
    }
}
