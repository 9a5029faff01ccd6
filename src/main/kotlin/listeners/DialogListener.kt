package listeners

import androidx.fragment.app.Fragment
import com.zalnerix.diet.ui.fragments.GenerateDietFragment

/**
 * A result dialog's button, for the screen that showed it: selector 1 sends the diet generation
 * again; selector 0 closes the conversation that the dialog refuses.
 */
class DialogListener(val selector: Int, val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        // Any other selector does nothing. Selector 1 needs a GenerateDietFragment, or the cast
        // fails.
        when (selector) {
            0 -> fragment.requireActivity().finish()
            1 -> (fragment as GenerateDietFragment).handleActionClick()
        }
    }
}
