package navigation

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

/** The options of a navigation: which destination to pop up to first, and how; then NavOptions of them. */
class NavOptionsBuilder {
    /**
     * -1 means there is no destination to pop up to.
     */
    var popUpToId = -1
    var inclusive = false
    var saveState = false
    var launchSingleTop = false
    var restoreState = false

    fun build() = NavOptions.Builder().setLaunchSingleTop(launchSingleTop).setRestoreState(restoreState)
        .setPopUpTo(popUpToId, inclusive, saveState).build()
}

object NavLambdas {
    /** A graph's start destination; nothing for a destination that is no graph. */
    val NEXT_START_NODE: (NavDestination) -> NavDestination? = { (it as? NavGraph)?.run { findNode(startDestinationId) } }
}

/** The argument that a route's builder is making. */
class NavArgumentBuilder(val argument: androidx.navigation.NavArgumentBuilder)
