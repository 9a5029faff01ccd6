package feed

import screens.LoadTask
import screens.ScreenApi
import screens.ScreenViewModel

/** The center's feed (server path "feed"). */
class FeedViewModel(api: ScreenApi) : ScreenViewModel(api, "feed")

/**
 * Made with the view model alone, with no extra path or target.
 */
class LoadFeedBlock(viewModel: FeedViewModel) : LoadTask(viewModel)
