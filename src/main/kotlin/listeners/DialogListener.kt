package listeners

import androidx.fragment.app.Fragment

/** A result dialog's button: kind 0 closes the conversation that the dialog refuses. */
class DialogListener(private val kind: Int, private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            fragment.requireActivity().finish()
        }
    }
}
