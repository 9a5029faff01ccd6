package stateholder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.workout.components.compose

/** Composes content in the saveable state that holder keeps for the back stack entry being shown. */
@Suppress("UNUSED_PARAMETER")
fun provideSaveableState(holder: SaveableStateHolder, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) = composer.compose {
    // The cast fails unless the current view model store owner is a back stack entry. Its id keeps
    // each entry's saved state apart.
    holder.SaveableStateProvider((LocalViewModelStoreOwner.current as NavBackStackEntry).id) { content(currentComposer, 0) }
}
