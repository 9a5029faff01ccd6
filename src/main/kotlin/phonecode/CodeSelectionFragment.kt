package phonecode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The choice of a phone code (here only what the screen callbacks call). */
class CodeSelectionFragment : Fragment() {
    /**
     * Set only in onCreateView.
     */
    lateinit var binding: Binding

    /** The code chosen goes to onCode. */
    var onCode: (String) -> Unit = {}

    class Binding(val codeText: TextView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).also { binding = Binding(it) }

    /**
     * Needs onCreateView to have run; before that, binding is uninitialised and this throws.
     */
    fun onCodeSelected() = onCode(binding.codeText.text.toString())
}
