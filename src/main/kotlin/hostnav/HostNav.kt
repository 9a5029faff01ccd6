/*
 * Draws the center's home from HostViewModel, the selected center stored in preferences and the
 * contact ContentViewModel. Taps go through ActionDispatcher instances or through the
 * HomeActivity's navController. The screen must run inside a HomeActivity.
 */
package hostnav

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.prefs.SelectedCenterPreferences
import app.ui.actions.ActionDispatcher
import centerhome.Shortcut
import com.zalnerix.R
import com.zalnerix.home.BackEffect
import com.zalnerix.home.CENTER_SEARCH
import com.zalnerix.home.HomeActivity
import com.zalnerix.home.HomeText
import com.zalnerix.home.OnLifecycle
import com.zalnerix.home.POLL
import com.zalnerix.home.screenViewModel
import common.ScreenDestination
import content.ContentViewModel
import core.AccessMethod
import hostui.HostViewModel

/** The home's start route. */
object HostRoute {
    /**
     * The route that the home opens on, built from HomeActivity.START.
     */
    val start = ScreenDestination(HomeActivity.START)
}

/**
 * The center's home: the center's name (which leads to the search of another), the gym access
 * methods (the chosen one marked), the shortcuts, the member's poll and the center's contact.
 */
@Composable
fun HostScreen(viewModel: HostViewModel, onBack: () -> Any?) {
    val context = LocalContext.current
    // The cast fails unless the composable is hosted by a HomeActivity.
    val navController = (context as HomeActivity).navController
    BackEffect(onBack)
    // Kept across recompositions and rebuilt only when the view model changes.
    val onAction = remember(viewModel) { ActionDispatcher(context, 17, viewModel) }
    val center = SelectedCenterPreferences(context)
    val contact = screenViewModel<ContentViewModel>()
    // OnLifecycle is given a dispatcher built on the contact view model and the selected center's
    // id.
    OnLifecycle(ActionDispatcher(contact, 19, center.centerId))
    val home = viewModel.home.value
    Column(Modifier.padding(8.dp)) {
        // An empty stored name shows the search text instead. Either way, a tap opens the center
        // search.
        HomeText(center.centerName.ifEmpty { stringResource(R.string.home_center_search) }) { navController.navigate(CENTER_SEARCH) }
        Row {
            for (method in AccessMethod.entries) {
                // One entry for each AccessMethod. The one equal to access is marked, so a method
                // named CARD would show "CARD ✓".
                HomeText(if (viewModel.access.value == method) "${method.name} ✓" else method.name) { ActionDispatcher(onAction, viewModel)(method) }
            }
        }
        home.shortcuts.forEachIndexed { index, shortcut ->
            HomeText(shortcut.title.orEmpty()) {
                // The tap passes the shortcut's index. The dispatcher's lambda casts the item to
                // Shortcut and hands its action to onAction.
                ActionDispatcher({ _: Int, item: Any? -> onAction((item as Shortcut).toAction()) }, 2, home.shortcuts)(index)
            }
        }
        // The poll entry appears only when the home has a poll.
        home.poll?.let { HomeText(it.title.orEmpty()) { navController.navigate(POLL) } }
        for (line in contact.content.value) {
            Text(line)
        }
    }
}
