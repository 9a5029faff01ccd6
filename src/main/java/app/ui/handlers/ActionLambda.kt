/*
 * Packs many unrelated screen callbacks into one one-argument function type. The constructor fixes
 * an integer branch and a target, and each call to invoke casts the argument and the target to the
 * types that branch expects before acting. Most branches wait for ON_RESUME and then launch a
 * coroutine task on the target's viewModelScope. The others finish or start activities with result
 * extras, show result dialogs, toggle window flags, or change a list or settings state. A branch
 * paired with a target or argument of the wrong runtime type fails at the cast with
 * ClassCastException.
 */
package app.ui.handlers

import sync.SyncTask
import sync.SyncViewModel
import preferences.SettingsState
import preferences.SettingsUpdateTask
import screens.Reloadable
import dialogs.ResultDialog
import notifications.NotificationTask
import notifications.NotificationViewModel
import appfit.BindingScope
import config.ConfigViewModel
import settingsviewmodel.AssistantTask
import workout.ExerciseTask
import workout.ExerciseViewModel
import workout.LoadingState
import workout.TimerTask
import workout.TimerViewModel
import workout.UiState
import workout.WorkoutLoadTask
import workout.WorkoutTask
import workout.WorkoutTaskOwner
import workout.WorkoutViewModel
import measures.MeasureChartTask
import measures.MeasureDataTask
import measures.MeasureHistoryTask
import measures.MeasureViewModel
import charts.ChartTask
import charts.ChartViewModel
import progress.ProgressTask
import progress.ProgressViewModel
import goals.GoalTask
import goals.GoalViewModel
import streak.StreakTask
import streak.StreakViewModel
import utils.buildWebUrl
import utils.getParcelableCompat
import crop.CropShape
import crop.CropRequest
import scanner.ScanResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.services.BookWebDestination
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestination
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.profile.ui.activities.AppFitSyncActivity
import com.zalnerix.profile.ui.fragments.AppFitFragment
import com.zalnerix.services.ui.activities.ServicesActivity
import com.zalnerix.settings.ui.AssistantConfigFragment
import com.zalnerix.settings.ui.DataAccessSettingsFragment
import com.zalnerix.settings.ui.activity.BiometryDataManagmentActivity
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import com.zalnerix.workout.activities.AddOrReplaceWorkoutExercisesActivity
import com.zalnerix.workout.activities.CloneLoadExercisesActivity
import com.zalnerix.workout.activities.CloneSeriesActivity
import com.zalnerix.workout.activities.FilterByWorkoutsActivity
import com.zalnerix.workout.activities.PreviewProgramTemplateActivity
import com.zalnerix.workout.activities.PreviewWorkoutTemplateActivity
import com.zalnerix.workout.activities.ProgramsActivity
import com.zalnerix.workout.activities.SeeWorkoutActivity
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity

/** Shared one-argument callback; [branch] selects which screen's handler runs against [target]. */
class ActionLambda(
    val branch: Int,
    val target: Any,
) : (Any?) -> Any? {
    /**
     * Generic casts such as ActivityResultLauncher<CropRequest>, List<Parcelable>,
     * MutableList<ExerciseBankItem> and Pair cannot be checked at runtime because of type erasure,
     * so a wrong element type only fails later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? {
        // Branches 0 to 28 are matched explicitly. Any other value, including negatives, falls
        // through to the NotificationViewModel branch at the end.
        when (branch) {
            // Only ON_RESUME triggers refresh(null, null, true). Every other lifecycle event is
            // ignored.
            0 -> {
                arg as Lifecycle.Event
                with(target as ConfigViewModel) { if (arg == Lifecycle.Event.ON_RESUME) { refresh(null, null, true) } }
            }
            1 -> {
                arg as BindingScope
                // Any exception thrown while finding the fragment in the container or assigning
                // its listeners is caught and dropped, and the listeners are then left unset.
                try {
                    arg.fragmentContainer.getFragment<AppFitFragment>().apply {
                        // These lambdas cast target only when they fire, after the try block has
                        // ended. A wrong target type therefore throws at callback time and is not
                        // caught here.
                        listenAppFitOk = { (target as AppFitSyncActivity).syncAppFit() }
                        listenAppFitKo = { (target as AppFitSyncActivity).showGooglePlayJoin() }
                    }
                }
                catch (e: Exception) {}
            }
            2 -> {
                // A null Uri launches nothing. A non-null one starts cropping with the profile
                // crop shape.
                val uri = arg as Uri?
                if (uri != null) { (target as ActivityResultLauncher<CropRequest>).launch(CropRequest(uri, CropShape.PROFILE_TYPE_SHAPE)) }
            }
            3 -> {
                val scope = arg as DisposableEffectScope
                // With a null window neither call changes anything, but the onDispose handler is
                // still registered, so the effect stays valid.
                val window = target as Window?
                window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
                return with(scope) { onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) } }
            }
            4 -> {
                arg as ScanResult
                // The share id comes from the scan contents. A null, empty or whitespace-only
                // value skips loading entirely.
                val idShare = arg.contents
                if (idShare != null
                    && idShare.isNotBlank()
                ) {
                    (target as ExerciseViewModel).apply {
                        // The loading state is published before the task is launched, so the UI
                        // shows loading before ExerciseTask runs.
                        shareState.value = LoadingState(isLoadingShare = true)
                        viewModelScope.launch(block = ExerciseTask(this@apply, idShare))
                    }
                }
            }
            5 -> { with(target as WorkoutViewModel) {
                arg as Lifecycle.Event
                when (arg) {
                    // Each resume replaces uiState with a fresh loading state and starts a new
                    // load. Other events leave the state untouched.
                    Lifecycle.Event.ON_RESUME -> {
                        uiState.value = UiState(isLoadingServices = true)
                        viewModelScope.launch(block = WorkoutLoadTask(this@with))
                    }
                    else -> {}
                }
            }
            }
            // Branch 6 follows the same resume pattern as branch 5 but runs WorkoutTask against a
            // WorkoutTaskOwner.
            6 -> { with(target as WorkoutTaskOwner) {
                arg as Lifecycle.Event
                when (arg) {
                    Lifecycle.Event.ON_RESUME -> {
                        uiState.value = UiState(isLoadingServices = true)
                        viewModelScope.launch(block = WorkoutTask(this@with))
                    }
                    else -> {}
                }
            }
            }
            7 -> { with(target as TimerViewModel) {
                arg as Lifecycle.Event
                if (arg == Lifecycle.Event.ON_RESUME) {
                    // Loading is flagged before TimerTask is launched on resume.
                    updateLoading(isLoading = true)
                    viewModelScope.launch(block = TimerTask(this@with))
                }
                // On pause the timer is cancelled and the field is cleared. The ?. makes a pause
                // with no timer a no-op.
                if (arg == Lifecycle.Event.ON_PAUSE) {
                    timer?.cancel()
                    timer = null
                }
            }
            }
            8 -> { with(target as StreakViewModel) {
                arg as Lifecycle.Event
                // StreakTask starts on every resume. Nothing happens on pause.
                if (arg == Lifecycle.Event.ON_RESUME) { viewModelScope.launch(block = StreakTask(this@with)) }
            }
            }
            9 -> { with(target as ServicesActivity) {
                arg as BookWebDestination
                // Opens the web view with two extras: the URL under "URL_CUSTOM" and the theme
                // colour under "CUSTOM_COLOR".
                startActivity(Intent(this, WebViewActivity::class.java)
                    .apply {
                        putExtras(Bundle().apply {
                            putString("URL_CUSTOM", when (arg) {
                                is BookWebDestination.ShowSubscription -> {
                                    val baseUrl = userSession.server.baseUrl()
                                    val idCenter = selectedCenter.centerId.toInt()
                                    // The URL is built by concatenation: the center's web URL from
                                    // buildWebUrl, then a string resource, then "&idTask=" and the
                                    // subscription id. An id of 42, for example, ends the URL with
                                    // "&idTask=42".
                                    buildWebUrl(idCenter, this@with, baseUrl) + this@with.getString(2131953806) + "&idTask=" + arg.id
                                }
                                is BookWebDestination.ShowCreditsPack -> {
                                    val baseUrl = userSession.server.baseUrl()
                                    // Same as the subscription URL, but with a different string
                                    // resource and no task id appended.
                                    buildWebUrl(selectedCenter.centerId.toInt(), this@with, baseUrl) + this@with.getString(2131953805)
                                }
                                else -> ""
                            })
                            putInt("CUSTOM_COLOR", appTheme.customColor())
                        })
                    })
            }
            }
            10 -> { with(target as ProgressViewModel) {
                arg as Lifecycle.Event
                if (arg == Lifecycle.Event.ON_RESUME) {
                    updateLoading(isLoading = true)
                    viewModelScope.launch(block = ProgressTask(this@with))
                }
            }
            }
            11 -> { with(target as AssistantConfigFragment) {
                // The loading view is shown before AssistantTask is launched with the requested
                // enabled flag.
                val enabled = arg as Boolean
                binding.loading.visibility = View.VISIBLE
                val assistantViewModel = viewModel
                assistantViewModel.viewModelScope.launch(block = AssistantTask(assistantViewModel, enabled))
            }
            }
            12 -> { with(target as DataAccessSettingsFragment) {
                val success = arg as Boolean
                // The loading view is hidden as soon as the result arrives, before the dialog is
                // built.
                binding.loading.visibility = View.GONE
                val dialog: ResultDialog
                if (success) {
                    val data = ResultData()
                    data.title = getString(2131953341)
                    data.subtitle = getString(2131953244)
                    data.text1 = getString(2131953245)
                    data.text2 = getString(2131953246)
                    data.type = TypeResultScreen.DOUBLE_TEXT
                    data.level = LevelResultScreen.SUCCESS
                    // One lambda serves both the first button and the close action, so either one
                    // finishes the host activity.
                    val closeListener = { requireActivity().finish() }
                    data.listener1 = closeListener
                    data.closeAction = closeListener
                    dialog = ResultDialog()
                    dialog.resultData = data
                } else {
                    val data = ResultData()
                    data.title = getString(2131953228)
                    data.subtitle = getString(2131953541)
                    data.text1 = getString(2131953242)
                    data.text2 = getString(2131952620)
                    data.textButton1 = getString(2131951785)
                    data.type = TypeResultScreen.DOUBLE_TEXT
                    data.level = LevelResultScreen.ERROR
                    dialog = ResultDialog()
                    dialog.resultData = data
                }
                // Both the success and the failure dialog are shown under the same tag.
                dialog.show(childFragmentManager, "RESULT_UPDATE_PASSWORD")
            }
            }
            13 -> { with(target as BiometryDataManagmentActivity) {
                // true maps to RESULT_OK and false to RESULT_CANCELED. Leaving through the back
                // dispatcher lets any registered back callbacks run.
                setResult(if (arg as Boolean) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                onBackPressedDispatcher.onBackPressed()
            }
            }
            14 -> { with(target as MeasureViewModel) {
                when (arg as Lifecycle.Event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // The three tasks are launched separately in the same scope and run
                        // concurrently. Their completion order is not fixed.
                        viewModelScope.launch(block = MeasureDataTask(this@with))
                        viewModelScope.launch(block = MeasureHistoryTask(this@with))
                        viewModelScope.launch(block = MeasureChartTask(this@with))
                    }
                    else -> {}
                }
            }
            }
            15 -> {
                val loadState = arg as CombinedLoadStates
                // An error in any of append, prepend or refresh shows the retry dialog. Loading
                // and not-loading states do nothing.
                if (loadState.append is LoadState.Error || loadState.prepend is LoadState.Error || loadState.refresh is LoadState.Error) {
                    with(target as CategoriesShopFragment) {
                        val data = ResultData(
                            title = getString(2131953228),
                            subtitle = getString(2131953541),
                            text1 = getString(2131953090),
                            textButton1 = getString(2131951785),
                            cancelable = false,
                            type = TypeResultScreen.DOUBLE_TEXT,
                            level = LevelResultScreen.ERROR,
                        )
                        // Retry calls loadData again. Closing finishes the activity.
                        data.listener1 = { loadData() }
                        data.closeAction = { requireActivity().finish() }
                        val dialog = ResultDialog()
                        dialog.resultData = data
                        dialog.show(childFragmentManager, "TRY_AGAIN_DIALOG")
                    }
                }
            }
            16 -> { with(target as Reloadable) {
                when (arg as Lifecycle.Event) {
                    Lifecycle.Event.ON_RESUME -> reload()
                    else -> {}
                }
            }
            }
            17 -> { with(target as ChartViewModel) {
                arg as Lifecycle.Event
                if (arg == Lifecycle.Event.ON_RESUME) {
                    viewModelScope.launch(block = ChartTask(this@with))
                }
            }
            }
            18 -> { with(target as GoalViewModel) {
                arg as Lifecycle.Event
                if (arg == Lifecycle.Event.ON_RESUME) { viewModelScope.launch(block = GoalTask(this@with)) }
            }
            }
            19 -> { with(target as AddOrReplaceWorkoutExercisesActivity) {
                arg as List<Parcelable>
                // The list is copied into an ArrayList because putParcelableArrayListExtra accepts
                // only ArrayList.
                setResult(Activity.RESULT_OK, Intent().apply { putParcelableArrayListExtra("ADD_EXERCISES_KEY", ArrayList(arg)) })
                finish()
            }
            }
            20 -> { with(target as CloneLoadExercisesActivity) {
                arg as WorkoutExerciseItem?
                setResult(Activity.RESULT_OK, Intent().putExtra("EXERCISE_RESULT", arg))
                finish()
            }
            }
            21 -> {
                arg as WorkoutSeries?
                arg?.let {
                    with(target as CloneSeriesActivity) {
                        // The choice is compared by equality with the series passed in under the
                        // same key. A different series returns RESULT_OK with the new one; the
                        // same series returns RESULT_CANCELED.
                        if (it != intent.extras?.getParcelableCompat("EXERCISE_SELECTED_KEY", WorkoutSeries::class.java)) {
                            setResult(Activity.RESULT_OK, Intent().apply { putExtra("EXERCISE_SELECTED_KEY", it) })
                            finish()
                        } else {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                    }
                } ?: (target as CloneSeriesActivity).apply {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
            22 -> { with(target as FilterByWorkoutsActivity) {
                arg as FiltersSelected
                setResult(Activity.RESULT_OK, Intent().apply { putExtra("FILTER_SELECTED", arg) })
                finish()
            }
            }
            23 -> { with(target as PreviewProgramTemplateActivity) {
                val idProgram = arg as String
                startActivity(Intent(this, ProgramsActivity::class.java).apply { putExtra("programId", idProgram) })
                // Finishing after startActivity keeps the preview screen out of the back stack.
                finish()
            }
            }
            24 -> { with(target as PreviewWorkoutTemplateActivity) {
                val workoutAssignedId = arg as String
                startActivity(Intent(this, SeeWorkoutActivity::class.java).apply {
                    putExtra("workoutId", workoutAssignedId)
                    // The destination extra is the WORKOUT_ASSIGNED id, which marks the workout as
                    // assigned.
                    putExtra("destination", WorkoutDestination.WORKOUT_ASSIGNED.id)
                })
                finish()
            }
            }
            25 -> { with(target as SelfAssignedWorkoutListActivity) {
                val workoutAssignedId = arg as String
                // Unlike branch 24, the list activity is not finished, so going back returns to
                // it.
                startActivity(Intent(this, SeeWorkoutActivity::class.java).apply {
                    putExtra("workoutId", workoutAssignedId)
                    putExtra("destination", WorkoutDestination.WORKOUT_ASSIGNED.id)
                })
            }
            }
            26 -> { with(target as SyncViewModel) {
                arg as Lifecycle.Event
                when (arg) {
                    Lifecycle.Event.ON_RESUME -> {
                        viewModelScope.launch(block = SyncTask(this@with))
                    }
                    else -> {}
                }
            }
            }
            27 -> { with(target as MutableList<ExerciseBankItem>) {
                // The argument is a (selected, item) pair. Selecting adds the item even if it is
                // already present, and deselecting removes only the first equal item, doing
                // nothing if there is none.
                val (isSelected, item) = arg as Pair<Boolean, ExerciseBankItem>
                if (isSelected) add(item) else remove(item)
            }
            }
            28 -> { with(target as SettingsState) {
                val enabled = arg as Boolean
                // The flag is set and the state pushed before the update task is launched, so the
                // UI shows the new value while the task runs.
                isEnabled = enabled
                updateState()
                viewModelScope.launch(block = SettingsUpdateTask(this@with, enabled))
            }
            }
            else -> { with(target as NotificationViewModel) {
                val enabled = arg as Boolean
                viewModelScope.launch(block = NotificationTask(this@with, enabled))
            }
            }
        }
        // Every branch except 3 reaches this line, including branches that did nothing.
        return Unit
    }
}
