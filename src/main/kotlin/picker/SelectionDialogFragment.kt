/*
 * Builds a vertical list of check boxes, one per entry of items, with an accept button below. The
 * button passes the texts of the checked boxes, in list order, to a DispatchLambda bound to this
 * dialog.
 */
package picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.ui.callbacks.DispatchLambda
import com.zalnerix.R

/** A dialog to pick some of items; accepting it closes it and hands those picked to onItemsSelected. */
class SelectionDialogFragment : DialogFragment() {
    /**
     * Must be set before the view is created, because the boxes are built once in onCreateView
     * from the list as it stands then.
     */
    var items = emptyList<String>()
    var onItemsSelected: ((List<*>) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val boxes = items.map { CheckBox(requireContext()).apply { text = it } }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            boxes.forEach(::addView)
            addView(Button(context).apply {
                setText(R.string.accept)
                setOnClickListener { DispatchLambda(6, this@SelectionDialogFragment)(boxes.filter { it.isChecked }.map { it.text.toString() }) }
            })
        }
    }
}
