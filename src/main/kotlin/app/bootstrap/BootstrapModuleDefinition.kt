/*
 * Registers how Koin builds the app's view models and a few helpers. Every entry is a factory, so
 * each request for a type yields a new instance rather than a shared one. Constructor arguments
 * come from get(), which looks up the definition for each parameter's type in the same Koin graph;
 * every such type must be declared in some loaded module, or resolution throws. Two entries also
 * read a value the caller passes at injection. Nothing is built while registering; each object is
 * created only when requested.
 */
package app.bootstrap

import app.poll.PollExperienceViewModel
import chatmodel.ConversationViewModel
import fennovia.FennoViaViewModel
import icebreaker.IcebreakerEditViewModel
import icebreaker.IcebreakerSettingsViewModel
import icebreaker.IcebreakerViewModel
import id.CardViewModel
import org.koin.core.module.Module
import settingsviewmodel.ChangePasswordViewModel
import settingsviewmodel.DataDownloadSettingsViewModel
import settingsviewmodel.DeleteAccountViewModel
import settingsviewmodel.HeightUnitViewModel
import settingsviewmodel.LanguageViewModel
import settingsviewmodel.NoticesViewModel
import settingsviewmodel.PersonalInformationViewModel
import settingsviewmodel.PropertyPermissionViewModel
import settingsviewmodel.RegionalConfigurationViewModel
import settingsviewmodel.SessionViewModel
import videocall.VideoCallViewModel

/** The app's view models, each made for the screen that asks for it. */
object BootstrapModuleDefinition : (Module) -> Unit {
    /**
     * Adds every definition below to module. Their order doesn't matter, because Koin resolves
     * dependencies only when a type is requested, not when it is declared.
     */
    override fun invoke(module: Module) {
        // settings
        module.factory { SessionViewModel(get(), get(), get(), get(), get(), get()) }
        // Each get() matches one constructor parameter by its type, so the number of get() calls
        // must follow the constructor; NoticesViewModel takes four.
        module.factory { NoticesViewModel(get(), get(), get(), get()) }
        module.factory { PersonalInformationViewModel(get(), get(), get()) }
        module.factory { DataDownloadSettingsViewModel(get(), get()) }
        module.factory { ChangePasswordViewModel(get(), get()) }
        module.factory { DeleteAccountViewModel(get(), get(), get()) }
        module.factory { HeightUnitViewModel(get(), get()) }
        module.factory { LanguageViewModel(get(), get(), get(), get()) }
        module.factory { PropertyPermissionViewModel(get(), get(), get()) }
        module.factory { RegionalConfigurationViewModel(get(), get(), get()) }

        // diet, diary, health
        module.factory { dietviewmodels.DietLOPDViewModel(get()) }
        module.factory { dietviewmodels.GenerateDietViewModel(get(), get()) }
        module.factory { com.zalnerix.home.diary.DiaryViewModel(get()) }
        module.factory { healthviewmodels.WeighViewModel(get()) }
        module.factory { healthviewmodels.BasculeConfigViewModel(get()) }
        module.factory { healthviewmodels.ManualRegisterWeightViewModel(get(), get()) }
        module.factory { healthviewmodels.WeightDetailsViewModel(get(), get()) }
        module.factory { viewmodel.HealthTestViewModel(get()) }

        // training
        module.factory { workoutviewmodel.WorkoutViewModel(get()) }
        module.factory { workoutviewmodel.WorkoutDetailsViewModel(get()) }
        module.factory { workoutviewmodel.AddOrReplaceExerciseViewModel(get()) }

        // shop, routines
        module.factory { shopviewmodel.CategoriesShopViewModel(get()) }
        module.factory { shopviewmodel.ShopProductViewModel(get()) }
        module.factory { com.zalnerix.training.obsalin.viewmodel.ObsaLinViewModel(get()) }
        // The ObsaLin view models each have their own factory. Any state they share would have to
        // come through a dependency resolved by get(), since a factory never hands out the same
        // instance twice.
        module.factory { com.zalnerix.training.obsalin.viewmodel.ObsaLinSessionListViewModel(get()) }
        module.factory { com.zalnerix.training.obsalin.viewmodel.ObsaLinExerciseListViewModel(get()) }
        module.factory { com.zalnerix.training.obsalin.viewmodel.ObsaLinExerciseDetailsViewModel(get()) }
        module.factory { workoutviewmodel.HistoricalSessionsViewModel(get()) }
        module.factory { calendarviewmodel.RegisterActivityLogsViewModel(get()) }

        // profile, chat, polls
        module.factory { IcebreakerViewModel(get(), get(), get()) }
        module.factory { IcebreakerSettingsViewModel(get(), get(), get()) }
        module.factory { IcebreakerEditViewModel(get(), get()) }
        module.factory { ConversationViewModel(get()) }
        module.factory { VideoCallViewModel(get()) }
        // PollExperienceViewModel takes no arguments, so building it depends on no other
        // definition.
        module.factory { PollExperienceViewModel() }
        module.factory { FennoViaViewModel(get(), get()) }

        // home actions
        module.factory { centerhome.CenterHomeViewModel(get(), get(), get()) }
        module.factory { centerhome.PollViewModel(get()) }
        module.factory { centerhome.StaffViewModel() }
        module.factory { centertab.CenterTabViewModel(get()) }
        module.factory { content.ContentViewModel(get()) }
        module.factory { centersearch.CenterSearchViewModel(get()) }
        module.factory { centersearch.PhoneCodeViewModel() }
        module.factory { phonecode.PhonePrefixViewModel() }
        module.factory { editor.TextQueryViewModel(get()) }
        module.factory { editor.KeywordViewModel(get()) }
        module.factory { editor.FilterViewModel(get()) }
        module.factory { editor.ImagePickerViewModel(get()) }
        module.factory { photo.PhotoViewModel() }
        module.factory { profile.ProfileViewModel(get()) }

        // screen callbacks
        module.factory { config.ConfigViewModel(get()) }
        // This workout.WorkoutViewModel is a different class from
        // workoutviewmodel.WorkoutViewModel above. Koin keys definitions by class, so both
        // coexist, and a caller gets whichever one its requested type names.
        module.factory { workout.WorkoutViewModel(get()) }
        // Not every entry is a view model: WorkoutTaskOwner is built the same way, as a new
        // instance on each request.
        module.factory { workout.WorkoutTaskOwner(get()) }
        module.factory { workout.TimerViewModel(get()) }
        module.factory { workout.ExerciseViewModel(get()) }
        module.factory { streak.StreakViewModel(get()) }
        module.factory { progress.ProgressViewModel(get()) }
        module.factory { measures.MeasureViewModel(get()) }
        module.factory { charts.ChartViewModel(get()) }
        module.factory { goals.GoalViewModel(get()) }
        module.factory { sync.SyncViewModel(get()) }
        module.factory { overview.OverviewViewModel(get()) }
        module.factory { overview.DetailsViewModel(get()) }
        module.factory { feed.FeedViewModel(get()) }
        module.factory { CardViewModel(get()) }
        module.factory { sessions.SessionsViewModel(get()) }
        module.factory { sessions.SessionDetailViewModel(get()) }
        // The definition is keyed by the type the lambda returns, StatsViewModelImpl, so a caller
        // must request that class; no other type is bound to it here.
        module.factory { stats.StatsViewModelImpl(get()) }
        module.factory { preferences.SettingsState(get()) }
        module.factory { notifications.NotificationViewModel(get()) }
        module.factory { schedule.ScheduleViewModelImpl(get()) }
        module.factory { form.FormViewModelImpl() }
        // The two arguments resolve to the ScreenApi and SettingsRepository that
        // AccountSelectorViewModel's constructor declares.
        module.factory { accounts.AccountSelectorViewModel(get(), get()) }

        // launchers, navigation
        module.factory { viewmodel.ProgramViewModel(get()) }

        // workouts, programs
        module.factory { params -> app.workout.viewmodel.NotificationViewModel(params.get(), get()) }
        module.factory { app.workout.editor.WorkoutEditViewModel() }
        module.factory { viewmodel.WorkoutEditViewModelImpl(get()) }
        // params.get() takes the value of the needed type that the caller passed at injection, for
        // example through parametersOf. Requesting this view model without such a value makes
        // resolution fail. The other argument still comes from the graph.
        module.factory { params -> programworkouts.ProgramWorkoutsViewModel(params.get(), get()) }
        module.factory { exercises.ExercisesViewModel(get()) }
        // Every entry from here to the end takes no arguments, so building them depends on no
        // other definition.
        module.factory { programs.ProgramsViewModel() }
        module.factory { training.TrainingViewModel() }
        module.factory { training.TrainingSessionViewModel() }
        module.factory { training.TrainingHistoryViewModel() }
        module.factory { workouts.WorkoutSummaryViewModel() }
        module.factory { workouts.WorkoutSeriesViewModel() }
        module.factory { workouts.WorkoutExerciseViewModel() }
        module.factory { workouts.WorkoutSettingsViewModel() }
    }
}
