/*
 * Fills the result_dialog layout from resultData, which must be set before the view is created.
 * Each text view shows its text or is hidden when that text is null, and each of the three buttons
 * gets its label the same way. A button tap, the close view and cancelling the dialog all dismiss
 * it before running their callbacks. Cancelling is allowed only when resultData says so.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalnerix.R;
import com.zalnerix.common.entities.uimodel.commons.ResultData;

import kotlin.jvm.functions.Function0;

/**
 * Shows a ResultData: its texts, and a button for each label given; a button runs its listener
 * and tells actionListener its number, then the dialog closes. Closing otherwise runs closeAction.
 */
public class ResultDialog extends DialogFragment {
    /**
     * Read when the view is created and again on every tap, so it must stay set for the dialog's
     * whole life.
     */
    public ResultData resultData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.result_dialog, container, false);
        ResultData data = resultData;
        show(view, R.id.title, data.getTitle());
        show(view, R.id.subtitle, data.getSubtitle());
        show(view, R.id.text1, data.getText1());
        show(view, R.id.text2, data.getText2());
        show(view, R.id.text3, data.getText3());
        button(view, R.id.button1, data.getTextButton1(), data.getListener1(), 1);
        button(view, R.id.button2, data.getTextButton2(), data.getListener2(), 2);
        button(view, R.id.button3, data.getTextButton3(), data.getListener3(), 3);
        view.findViewById(R.id.close).setOnClickListener(v -> close());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        requireDialog().setCancelable(resultData.getCancelable());
        requireDialog().setOnCancelListener(d -> close());
    }

    /**
     * A null text both clears the view and hides it with GONE, so the view takes no space in the
     * layout.
     */
    private static void show(View root, int id, String text) {
        TextView view = root.findViewById(id);
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    private void button(View root, int id, String text, Function0<?> listener, int number) {
        show(root, id, text);
        // On a tap the dialog is dismissed first, then the button's own listener runs, then
        // actionListener gets the button number, e.g. 2 for button2. Either callback may be null.
        root.findViewById(id).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.invoke();
            }
            if (resultData.getActionListener() != null) {
                resultData.getActionListener().invoke(number);
            }
        });
    }

    private void close() {
        dismiss();
        if (resultData.getCloseAction() != null) {
            resultData.getCloseAction().invoke();
        }
    }
}
