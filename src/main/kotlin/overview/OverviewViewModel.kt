package overview

import screens.LoadTask
import screens.ScreenApi
import screens.ScreenViewModel

/** The member's overview (server path "overview"). */
class OverviewViewModel(api: ScreenApi) : ScreenViewModel(api, "overview")

/** The overview's details (server path "overview/details"). */
class DetailsViewModel(api: ScreenApi) : ScreenViewModel(api, "overview/details")

/**
 * Loads the whole "overview" document into data; a failed request leaves data null.
 */
class LoadOverviewBlock(viewModel: OverviewViewModel) : LoadTask(viewModel)

/**
 * The same, for "overview/details".
 */
class LoadDetailsBlock(viewModel: DetailsViewModel) : LoadTask(viewModel)

/** Told when a bottom sheet was hidden. */
fun interface SheetController {
    fun onSheetHidden()
}
