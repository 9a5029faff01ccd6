/*
 * Picks a view model class from an integer code and obtains the instance through koinViewModel for
 * a store owner produced on demand. The owner producer is called first and its result cast to
 * ViewModelStoreOwner. The code then chooses one class, and every branch passes the same remaining
 * arguments: the store, the class, null, the parameters provider, null and the qualifier. Several
 * codes share one class, so the integer selects a call site more than a type, and any unmatched
 * code falls through to WorkoutSettingsViewModel.
 */
package app.workout.di

import app.bootstrap.koinViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import exercises.ExerciseViewModel
import exercises.ExercisesViewModel
import org.koin.core.scope.Scope as b_2
import params.ParametersProvider
import programs.ProgramDetailViewModel
import programs.ProgramsViewModel
import training.TrainingHistoryViewModel
import training.TrainingSessionViewModel
import training.TrainingViewModel
import workouts.WorkoutCreatorViewModel
import workouts.WorkoutEditorViewModel
import workouts.WorkoutExerciseViewModel
import workouts.WorkoutListViewModel
import workouts.WorkoutSeriesViewModel
import workouts.WorkoutSettingsViewModel
import workouts.WorkoutSummaryViewModel

// Resolves the view model selected by viewModelType for the owner returned by ownerProducer.
fun createViewModel(
    ownerProducer: () -> Any?,
    parametersHolderFactory: ParametersProvider,
    qualifier: b_2,
    viewModelType: Int
): ViewModel {
    // The producer is called once per call, and its result must be a ViewModelStoreOwner; null or
    // any other object makes this cast throw before a view model is resolved.
    val store = ownerProducer.invoke() as ViewModelStoreOwner
    // Codes map to classes with repeats: 3 and 5 both give TrainingSessionViewModel, 4 and 14
    // WorkoutListViewModel, 7, 8 and 11 ExercisesViewModel, 9 and 10 ExerciseViewModel, 12 and 15
    // WorkoutEditorViewModel. For example, viewModelType 11 yields the same call as 7.
    return when (viewModelType) {
        // Only the class argument differs between branches, so changing the shared arguments means
        // editing every branch alike.
        0 -> koinViewModel(
            store,
            ProgramsViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        1 -> koinViewModel(
            store,
            ProgramDetailViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        2 -> koinViewModel(
            store,
            TrainingViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        3 -> koinViewModel(
            store,
            TrainingSessionViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        4 -> koinViewModel(
            store,
            WorkoutListViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        // Same class as code 3, with identical arguments.
        5 -> koinViewModel(
            store,
            TrainingSessionViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        6 -> koinViewModel(
            store,
            TrainingHistoryViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        7 -> koinViewModel(
            store,
            ExercisesViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        // Same class as codes 7 and 11.
        8 -> koinViewModel(
            store,
            ExercisesViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        9 -> koinViewModel(
            store,
            ExerciseViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        // Same class as code 9.
        10 -> koinViewModel(
            store,
            ExerciseViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        11 -> koinViewModel(
            store,
            ExercisesViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        12 -> koinViewModel(
            store,
            WorkoutEditorViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        13 -> koinViewModel(
            store,
            WorkoutCreatorViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        // Same class as code 4.
        14 -> koinViewModel(
            store,
            WorkoutListViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        // Same class as code 12.
        15 -> koinViewModel(
            store,
            WorkoutEditorViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        16 -> koinViewModel(
            store,
            WorkoutSummaryViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        17 -> koinViewModel(
            store,
            WorkoutSeriesViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        // Code 18 is the highest explicit case; 19, any larger value and any negative value all
        // reach the else branch below.
        18 -> koinViewModel(
            store,
            WorkoutExerciseViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )

        else -> koinViewModel(
            store,
            WorkoutSettingsViewModel::class,
            null,
            parametersHolderFactory,
            null,
            qualifier
        )
    }
}
