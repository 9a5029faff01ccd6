package ui.workout

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.bootstrap.koinViewModel
import app.navigation.ActivityNavigator
import app.navigation.routes.Routes
import app.navigation.routes.routes
import app.ui.onboarding.ComposableContentLambda
import app.workout.components.Action
import customapp.CustomAppRepository
import viewmodel.ProgramViewModel
import widgets.Lists
import workout.model.EditableEventData
import workoutaction.CreateWorkout

/** Routes of the program screens that are not RouteBuilder's: the workout screens by their WorkoutActionsContent variant, a program's workout of a calendar event, and the program list. */
object ProgramRoutes {
    /**
     * One route per variant, e.g. variant 3 gives "program/screen/3".
     */
    fun screen(variant: Int) = "program/screen/$variant"
    /**
     * event is an optional query argument, carried as a parcel of EditableEventData.
     */
    const val EVENT = "program/event?event={event}"
    const val LIST = "program/list"
}

/** Adds to the program's graph its workout and exercise screens (RouteBuilder's, in their saveable state of holder), its workout screens, and the program list; onClose ends the screen. */
fun NavGraphBuilder.programRoutes(navController: NavHostController, holder: SaveableStateHolder, onClose: () -> Unit) {
    routes(navController, holder, onClose, 15, 16, 17, 18, 19, 20, 21, 22, 23)
    // Ends in Unit so popBackStack's result is dropped and back fits a () -> Unit.
    val back = { navController.popBackStack(); Unit }
    // Only these variants get a route of their own.
    for (variant in intArrayOf(3, 4, 5, 10)) {
        composable(ProgramRoutes.screen(variant)) { WorkoutActionsContent(back, variant)(it, currentComposer, 0) }
    }
    composable(ProgramRoutes.EVENT, listOf(Routes.parcel("event", EditableEventData::class.java))) { WorkoutActionsContent(back, 13)(it, currentComposer, 0) }
    composable(ProgramRoutes.LIST) { ProgramListScreen(koinViewModel(it, ProgramViewModel::class.java)) }
}

/**
 * The center's programs: a page a tab, searched within the page, narrowed to a sport or an
 * activity; a program tapped opens it, the header creates a workout.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProgramListScreen(viewModel: ProgramViewModel) {
    val context = LocalContext.current
    // The custom colour's packed value, as a Long, for the loading item.
    val color = Color(CustomAppRepository(context).customColor()).value.toLong()
    // remember returns Any here, so these casts hold only while EmptyValueProvider's values are
    // these state types.
    val searchText = remember(calculation = EmptyValueProvider.EMPTY_TEXT) as MutableState<String>
    val page = remember(calculation = EmptyValueProvider.ZERO_VALUE) as MutableIntState
    val list = viewModel.list
    LazyColumn {
        item(content = WorkoutActionsContent({ ActivityNavigator(context, 16)(CreateWorkout) }, 0) as @Composable LazyItemScope.() -> Unit)
        // Until the list is loaded, only the header and the loading item show.
        if (list == null) {
            item(content = ComposableContentLambda(color, 0) as @Composable LazyItemScope.() -> Unit)
            return@LazyColumn
        }
        item {
            TextField(searchText.value, SearchTextChangeHandler(viewModel, searchText, page, 1), leadingIcon = SearchIconItem.INSTANCE as @Composable () -> Unit)
        }
        item {
            Row {
                // A tab tapped hands its index to the search handler, which switches the page.
                list.pages.forEachIndexed { index, it -> Action(it.name) { SearchTextChangeHandler(viewModel, searchText, page, 0)(index) } }
            }
        }
        item {
            Row {
                list.sports.forEach { Action(it.name.orEmpty()) { SelectionHandler(viewModel, 0)(it) } }
                list.activities.forEach { Action(it.name.orEmpty()) { SelectionHandler(viewModel, 1)(it) } }
            }
        }
        // Only the current page's programs that pass the search and the sport or activity picked.
        items(viewModel.programs(page.intValue)) { Lists.listRow(Modifier, it.name, "", { ActivityNavigator(context, 18)(it.id) }, currentComposer, 0, 0) }
        item(content = SpacerItem.LARGE as @Composable LazyItemScope.() -> Unit)
    }
}
