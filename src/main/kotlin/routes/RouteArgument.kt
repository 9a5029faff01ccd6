package routes

import androidx.navigation.NavType

/** An argument of a navigation route: its name and type. */
enum class RouteArgument(val navType: NavType<*>) {
    /**
     * Its value is passed as a string.
     */
    screen(NavType.StringType),
}
