package listeners

import androidx.fragment.app.Fragment
import com.zalnerix.diet.ui.fragments.GenerateDietFragment

/**
 * A result dialog's button, for the screen that showed it: selector 1 sends the diet generation
 * again; selector 0 is the conversation screen's, which comes with that screen.
 */
class DialogListener(val selector: Int, val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        when (selector) {
            1 -> (fragment as GenerateDietFragment).handleActionClick()
        }
    }
}
