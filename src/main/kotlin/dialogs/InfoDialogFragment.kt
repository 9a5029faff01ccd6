/*
 * Shows an InfoDialogData: the dialog fills its layout from that data and wires its buttons when
 * the view is created.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zalnerix.R

/** What an info dialog shows; the primary button runs callback, the secondary one only closes. */
data class InfoDialogData(
    val title: String,
    val message: String,
    val secondaryButton: String?,
    val primaryButton: String,
    val callback: () -> Unit,
    val dialogRequestCode: Int,
)

/** A dialog with a title, a message and one or two buttons. */
class InfoDialogFragment : DialogFragment() {
    /**
     * Must be set before the fragment creates its view, because onCreateView reads it with !!.
     */
    var dialogData: InfoDialogData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val data = dialogData!!
        val view = inflater.inflate(R.layout.info_dialog, container, false)
        view.findViewById<TextView>(R.id.info_title).text = data.title
        view.findViewById<TextView>(R.id.info_message).text = data.message
        view.findViewById<Button>(R.id.info_primary).apply {
            text = data.primaryButton
            // dismiss is called first, so the callback runs after the dialog has been asked to
            // close.
            setOnClickListener { dismiss(); data.callback() }
        }
        view.findViewById<Button>(R.id.info_secondary).apply {
            text = data.secondaryButton
            // When secondaryButton is null the button is hidden, leaving only the primary button.
            visibility = if (data.secondaryButton == null) View.GONE else View.VISIBLE
            setOnClickListener { dismiss() }
        }
        return view
    }
}
