package progress

import screens.LoadTask
import screens.ScreenApi
import screens.ScreenViewModel

/** The member's progress (server path "progress"). */
class ProgressViewModel(api: ScreenApi) : ScreenViewModel(api, "progress")

/**
 * Loads the "progress" document into data; a failure leaves it null.
 */
class ProgressTask(viewModel: ProgressViewModel) : LoadTask(viewModel)
