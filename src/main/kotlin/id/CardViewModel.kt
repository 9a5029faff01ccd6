package id

import screens.LoadTask
import screens.ScreenApi
import screens.ScreenViewModel

/** The member's card (server path "card"). */
class CardViewModel(api: ScreenApi) : ScreenViewModel(api, "card")

/**
 * Made with the view model alone, with no extra path or target.
 */
class LoadCardBlock(viewModel: CardViewModel) : LoadTask(viewModel)
