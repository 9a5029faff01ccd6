package sync

import screens.LoadTask
import screens.ScreenApi
import screens.ScreenViewModel

/** The member's synchronized data (server path "sync"). */
class SyncViewModel(api: ScreenApi) : ScreenViewModel(api, "sync")

/**
 * Loads the synchronized data with LoadTask's base load alone.
 */
class SyncTask(viewModel: SyncViewModel) : LoadTask(viewModel)
