package exercisedetails

import androidx.navigation.NavHostController

/** Goes back one screen, or leaves with onBack from the first one. */
class DetailsBackAction(private val navController: NavHostController, private val onBack: () -> Unit, private val mode: Int) : () -> Unit {
    override fun invoke() {
        // popBackStack gives false when nothing is left to pop; only then does onBack leave.
        if (!navController.popBackStack()) onBack()
    }
}
