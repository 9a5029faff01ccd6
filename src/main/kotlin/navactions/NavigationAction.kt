package navactions

import androidx.navigation.NavHostController

/** Goes to the route that it is given. */
class NavigationAction(private val navController: NavHostController, private val mode: Int) : (Any?) -> Unit {
    /**
     * The route must be a String, or the cast fails.
     */
    override fun invoke(route: Any?) = navController.navigate(route as String)
}
