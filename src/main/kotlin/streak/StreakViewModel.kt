package streak

import screens.LoadTask
import screens.ScreenApi
import screens.ScreenViewModel

/** The member's streak (server path "streak"). */
class StreakViewModel(api: ScreenApi) : ScreenViewModel(api, "streak")

/**
 * Loads the streak with LoadTask's base load alone.
 */
class StreakTask(viewModel: StreakViewModel) : LoadTask(viewModel)
