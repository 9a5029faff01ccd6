package workouts

import androidx.lifecycle.ViewModel

/**
 * These aliases let the workout screens name view models from other packages under workout names.
 */
typealias WorkoutListViewModel = app.workout.viewmodel.NotificationViewModel

typealias WorkoutEditorViewModel = app.workout.editor.WorkoutEditViewModel

typealias WorkoutCreatorViewModel = viewmodel.WorkoutEditViewModelImpl

/** Workout screens' view models, made by Koin; they hold nothing yet. */
class WorkoutSummaryViewModel : ViewModel()

class WorkoutSeriesViewModel : ViewModel()

class WorkoutExerciseViewModel : ViewModel()

class WorkoutSettingsViewModel : ViewModel()
