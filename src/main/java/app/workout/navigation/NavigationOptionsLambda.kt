package app.workout.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

class NavigationOptionsLambda private constructor(
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> (value as PopUpToBuilder).inclusive = true
            1 -> {
                // Pops back to the start destination (inclusive) and launches as single top.
                val options = value as NavOptionsBuilder
                // The second argument is the mode 0 instance, which sets inclusive to true on the object
                // it is given.
                options.popUpTo(ProgramDestinations.start.route, POP_UP_TO_INCLUSIVE)
                options.launchSingleTop = true
            }

            // The remaining modes take a string and ignore it.
            else -> value as String
        }
    }

    /**
     * These are shared instances. Modes 2 and 3 behave identically: they throw on null or a
     * non-String value and otherwise do nothing.
     */
    companion object {
        @JvmField
        val POP_UP_TO_INCLUSIVE = NavigationOptionsLambda(0)

        @JvmField
        val NAVIGATE_SINGLE_TOP = NavigationOptionsLambda(1)

        @JvmField
        val IGNORE_TEXT = NavigationOptionsLambda(2)

        @JvmField
        val IGNORE_OTHER_TEXT = NavigationOptionsLambda(3)
    }
}
