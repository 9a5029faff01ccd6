/*
 * Pops the navigation back stack once per call; whether anything was popped is ignored.
 */
package backactions

import androidx.navigation.NavHostController

/** Goes back one screen. */
class NavControllerAction(private val navController: NavHostController, private val mode: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
