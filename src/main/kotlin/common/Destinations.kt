package common

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import exercisebank.ExerciseBankState

/** A screen of a navigation graph: its route and the arguments that the route carries. */
open class ScreenDestination(val route: String, val arguments: List<NamedNavArgument> = emptyList())

/** The body areas of the exercise bank, to pick exercises by. */
class ExerciseSelector(private val bank: ExerciseBankState) {
    /**
     * Items with no body area are skipped, and distinct keeps the order of first appearance. For
     * example, [Legs, null, Arms, Legs] gives [Legs, Arms]. The list is recomputed on every read.
     */
    val bodyAreas get() = bank.items.mapNotNull { it.bodyArea }.distinct()
}

/** Adds destination to the graph, shown by content with its back stack entry. */
fun composableDestination(builder: NavGraphBuilder, destination: ScreenDestination, content: ComposableLambda) =
    builder.composable(destination.route, destination.arguments) { entry -> content(entry, currentComposer, 0) }
