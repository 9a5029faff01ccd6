/*
 * Loads the self-assigned list once in onCreate into the Compose state data, and shows only the
 * loading text until it arrives. If the load fails, data stays null and the loading text stays.
 * The two sections share the title and list and differ only in the kind string their callback
 * passes to toggle. toggle sends the flipped flag to the API and, only when the call succeeds,
 * writes a copy of data with that one item flipped, which recomposes the screen.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.ui.handlers.ActionLambda
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.workout.api.WorkoutApi
import app.workout.ui.SelfAssignedSectionItem
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/** The workouts and programs that the user assigned to themselves; a tap on one switches it as a favourite; a workout's name opens it. */
class SelfAssignedWorkoutListActivity : ComponentActivity() {
    /**
     * Resolved from Koin's global context on first use, which happens in onCreate's coroutine, so
     * Koin must be started before this activity is created.
     */
    private val api by lazy { GlobalContext.get().get<WorkoutApi>() }
    /**
     * Compose state, so writes from the coroutines recompose the setContent block; the private
     * setter keeps every write inside this activity.
     */
    var data by mutableStateOf<SelfAssignedListData?>(null)
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // runCatching turns any thrown error into null.
        lifecycleScope.launch { data = runCatching { api.selfAssigned() }.getOrNull() }
        setContent {
            val list = data ?: return@setContent Text(stringResource(R.string.workout_loading))
            val title = stringResource(R.string.workout_favorite)
            LazyColumn {
                item { SelfAssignedSectionItem(title, list, { id, isFavorite, _ -> toggle("workouts", id, isFavorite) }, 0).invoke(this) }
                item { SelfAssignedSectionItem(title, list, { id, isFavorite, _ -> toggle("programs", id, isFavorite) }, 1).invoke(this) }
                // a workout opens from the list
                items(list.workouts) { Text(getString(R.string.open_item, it.name), Modifier.clickable { ActionLambda(25, this@SelfAssignedWorkoutListActivity)("${it.id}") }) }
            }
        }
    }

    /** Saves the item's favourite flag switched, then shows it so. */
    private fun toggle(kind: String, id: Int, isFavorite: Boolean) {
        lifecycleScope.launch {
            // A thrown error or an unsuccessful response both count as false, and data is left
            // unchanged.
            if (runCatching { api.favorite(kind, id, !isFavorite).isSuccessful }.getOrDefault(false)) {
                // Both lists are mapped, but the kind check flips at most the matching entry in
                // one list. For example, toggling workout 7 with isFavorite true sends false, and
                // a program that also has id 7 stays as it was.
                data = data?.let { list ->
                    list.copy(
                        workouts = list.workouts.map { if (kind == "workouts" && it.id == id) it.copy(isFavorite = !isFavorite) else it },
                        programs = list.programs.map { if (kind == "programs" && it.id == id) it.copy(isFavorite = !isFavorite) else it },
                    )
                }
            }
        }
    }
}
