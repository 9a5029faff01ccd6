package schedule

import screens.LoadTask
import screens.ScreenApi
import screens.ScreenViewModel
import java.util.concurrent.atomic.AtomicBoolean

/** The day's schedule (server path "schedule/<yyyy-MM-dd>"): the activities that can be put in the calendar. */
class ScheduleViewModelImpl(api: ScreenApi) : ScreenViewModel(api, "schedule") {
    /** Whether its screen is started. */
    val isStarted = AtomicBoolean(false)

    /** Whether a date was asked for and not loaded yet. */
    val isDateRequestPending = AtomicBoolean(false)
}

/**
 * Asks for "schedule/" plus the date in yyyy-MM-dd; the document goes into data like any other
 * load.
 */
class LoadDateBlock(viewModel: ScheduleViewModelImpl, date: String) : LoadTask(viewModel, "/$date")
