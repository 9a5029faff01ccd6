package app.navigation

import androidx.core.bundle.Bundle
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController

// Save half of the navigation controller saver: stores the controller's state in a Bundle.
class SavedStateSaver : (SaverScope, NavHostController) -> Bundle? {
    /**
     * Returning null means no state is written, and the restore side then has no bundle to rebuild
     * from.
     */
    override fun invoke(scope: SaverScope, controller: NavHostController): Bundle? {
        return controller.saveState()
    }

    companion object {
        @JvmField
        val INSTANCE = SavedStateSaver()
    }
}
