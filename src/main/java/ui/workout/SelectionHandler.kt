/*
 * Forwards a picked item to the view model's selectActivitiesAndSportsCenter. It passes the item
 * as a sport when mode is 0 and as an activity otherwise.
 */
package ui.workout

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import kotlin.jvm.internal.Lambda
import viewmodel.ProgramViewModel

/**
 * Handles sport (mode 0) or activity (other modes) selection.
 */
class SelectionHandler(
    val viewModel: ProgramViewModel,
    val mode: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException unless a Sport arrives for mode 0; in other
                // modes an Activity is required in the same way.
                val selectedSport = p1 as Sport
                viewModel.selectActivitiesAndSportsCenter(selectedSport = selectedSport)
            }
            else -> {
                val activitiesValue = p1 as Activity
                viewModel.selectActivitiesAndSportsCenter(selectedActivity = activitiesValue)
            }
        }
    }
}
