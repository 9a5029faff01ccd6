package training

import androidx.lifecycle.ViewModel

/** The training screens' view models, made by Koin; they hold nothing yet. */
class TrainingViewModel : ViewModel()

/**
 * Empty as well; it only gives its screen a view model of its own.
 */
class TrainingSessionViewModel : ViewModel()

class TrainingHistoryViewModel : ViewModel()
