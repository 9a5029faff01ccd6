package programs

import androidx.lifecycle.ViewModel

/**
 * An alias: both names are one class.
 */
typealias ProgramDetailViewModel = programworkouts.ProgramWorkoutsViewModel

/** The programs screen's view model, made by Koin; it holds nothing yet. */
class ProgramsViewModel : ViewModel()
