/*
 * Routes many unrelated UI callbacks through one function object: the integer selector picks a
 * branch, target is cast to the type that branch expects, and arg carries whatever the caller
 * passes in. Branches close activities with a result, react to lifecycle events by launching load
 * blocks in a view model's scope, push new state into view models, bind header and title views
 * from config objects, build an animated workout chart, and fill navigation option and argument
 * builders. Most branches return Unit; branch 10 returns the built chart view and branch 11
 * returns true. A target or arg that does not match its selector fails at the cast with
 * ClassCastException.
 */
package app.ui.callbacks

import accounts.AccountSelectorState
import accounts.AccountSelectorViewModel
import accounts.SelectAccountBlock
import actions.UserAction
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import centers.CenterSelectorState
import centers.CenterSelectorViewModel
import chartanim.ChartEasing
import com.zalnerix.R
import chartdata.WorkoutLineData
import charts.WorkoutChartView
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnerix.activity.ui.activities.RegisterActivity
import com.zalnerix.authentication2fa.ui.activities.ConfigAuthentication2faActivity
import com.zalnerix.authentication2fa.ui.activities.SettingsAuthValidatorActivity
import com.zalnerix.booking.activities.BookingConfigIcebreakerActivity
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import com.zalnerix.home.HomeActivity
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment
import com.zalnerix.login.fragment.AccountSelectorFragment
import com.zalnerix.login.fragment.ConfigVerifyAccess2faFragment
import com.zalnerix.login.fragment.TermsConditionsFragment
import dialogs.ResultController
import feed.FeedViewModel
import feed.LoadFeedBlock
import form.FormViewModelImpl
import header.HeaderClickListener
import header.HeaderConfig
import header.TitleConfig
import headerbinding.HeaderBinding
import id.CardViewModel
import id.LoadCardBlock
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.launch
import listeners.ViewClickListener
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.graphics.toArgb
import navigation.NavArgumentBuilder
import navigation.NavLambdas
import navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import overview.DetailsViewModel
import overview.LoadDetailsBlock
import overview.LoadOverviewBlock
import overview.OverviewViewModel
import overview.SheetController
import phonecode.CodeSelectionFragment
import picker.SelectionDialogFragment
import routes.RouteArgument
import schedule.LoadDateBlock
import schedule.ScheduleViewModelImpl
import sessions.LoadSessionDetailBlock
import sessions.LoadSessionsBlock
import sessions.SessionDetailViewModel
import sessions.SessionsState
import sessions.SessionsViewModel
import stats.LoadStatsBlock
import stats.StatsState
import stats.StatsViewModelImpl
import titlebinding.TitleBinding
import ui.util.ContextUtils

/**
 * Selector and target are fixed at construction, so one instance stands for one callback; any
 * selector outside 0..28 falls into the else branch, which expects a RouteArgument target and a
 * NavArgumentBuilder arg.
 */
class DispatchLambda(
    val selector: Int,
    val target: Any,
) : (Any?) -> Any {

    /**
     * arg is untyped: value branches cast it, while lifecycle branches compare it to a
     * Lifecycle.Event by equality, so other events or values fall through without a cast.
     */
    override fun invoke(arg: Any?): Any {
        return when (selector) {
            0 -> {
                val activity = target as CropImageActivity
                // setResult comes before finish because a result set after finishing is not
                // delivered to the caller.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
                Unit
            }
            1 -> {
                (target as ResultController).onResult()
                Unit
            }
            2 -> {
                val date = arg as String
                val viewModel = target as ScheduleViewModelImpl
                // Loads only once the view model is started and a date request is pending; the
                // flag is cleared before the launch, so a second date arriving before something
                // sets the flag again starts no load.
                if (viewModel.isStarted.get()) {
                    val pendingRequest = viewModel.isDateRequestPending
                    if (pendingRequest.get()) {
                        pendingRequest.set(false)
                        // The date string from arg is handed to the block, which runs in the view
                        // model's scope and is cancelled with it.
                        viewModel.viewModelScope.launch(block = LoadDateBlock(viewModel, date))
                    }
                }
                Unit
            }
            3 -> {
                val activity = target as RegisterActivity
                val data = arg as RegisterInCalendarDetailsData
                activity.registerInCalendarLauncher.launch(data)
                Unit
            }
            4 -> {
                val confirmed = arg as Boolean
                val activity = target as ConfigAuthentication2faActivity
                // false maps to RESULT_CANCELED and true to RESULT_OK, and the activity closes
                // either way.
                activity.setResult(if (!confirmed) Activity.RESULT_CANCELED else Activity.RESULT_OK)
                activity.finish()
                Unit
            }
            5 -> {
                (target as SettingsAuthValidatorActivity).finish()
                Unit
            }
            6 -> {
                val dialog = target as SelectionDialogFragment
                val items = arg as List<*>
                // The dialog is dismissed first and then a copy of the selection goes to the
                // listener; a null listener is skipped, and an exception from either step shows a
                // long error toast instead of crashing.
                try {
                    dialog.dismiss()
                    dialog.onItemsSelected?.invoke(items.toList())
                } catch (e: Exception) {
                    Toast.makeText(dialog.requireContext(), R.string.msg_error_in_data, Toast.LENGTH_LONG).show()
                }
                Unit
            }
            7 -> {
                val showProfile = arg as Boolean
                val activity = target as BookingConfigIcebreakerActivity
                val intent = Intent()
                // The result code is RESULT_OK whichever value is chosen, so this extra is the
                // only place the choice travels.
                intent.putExtra("CONFIG_RESULT_SHOW_PROFILE", showProfile)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                Unit
            }
            8 -> {
                // Clears the form fields each time the screen is created
                if (arg == Lifecycle.Event.ON_CREATE) {
                    val viewModel = target as FormViewModelImpl
                    viewModel.primaryText = ""
                    viewModel.secondaryText = ""
                    viewModel.extraText = ""
                    // refresh runs after all three fields are blanked, so it sees the empty
                    // values.
                    viewModel.refresh()
                }
                Unit
            }
            9 -> {
                val viewModel = target as AccountSelectorViewModel
                val account = arg as Account
                // An account with two-factor enabled is not selected here: the state becomes
                // isSend carrying that account. Any other account goes straight to
                // SelectAccountBlock.
                if (account.isEnabled2FA()) {
                    viewModel.state.setValue(AccountSelectorState(isSend = true, email = account))
                } else {
                    viewModel.viewModelScope.launch(block = SelectAccountBlock(viewModel, account))
                }
                Unit
            }
            10 -> {
                val lineData = target as WorkoutLineData
                val context = arg as Context

                val chartView = WorkoutChartView(context).apply {
                    setLineDataWorkout(lineData)
                    // Granularity 1 keeps x labels on whole steps. With at most 10 x units visible
                    // at once, a series spanning 30 units scrolls horizontally, showing a third of
                    // it at a time.
                    isScrollContainer = true
                    isHorizontalScrollBarEnabled = true
                    xAxis.granularityEnabled = true
                    xAxis.setGranularity(1.0f)
                    xAxis.labelCount = 16
                    setVisibleXRangeMaximum(10f)

                    // animate the chart along the X axis
                    val animator = chartAnimator
                    // phaseX is animated by property name from 0 to 1 over 1000 ms. Each frame
                    // goes through the chart animator's own update listener, and invalidate
                    // requests the first draw.
                    val objectAnimator = ObjectAnimator.ofFloat(animator, "phaseX", 0.0f, 1.0f)
                    objectAnimator.interpolator = ChartEasing.DEFAULT
                    objectAnimator.duration = 1000L
                    objectAnimator.addUpdateListener(animator.updateListener)
                    objectAnimator.start()
                    invalidate()
                }
                // Unlike most branches, this one returns the configured view so the caller can
                // place it.
                chartView
            }
            11 -> {
                // Only the Hidden value notifies the controller, yet the branch returns true for
                // every sheet value.
                if (arg as ModalBottomSheetValue == ModalBottomSheetValue.Hidden) {
                    (target as SheetController).onSheetHidden()
                }
                true
            }
            12 -> {
                // Runs on every ON_RESUME, so the overview reloads each time the screen returns to
                // the foreground, not just the first time.
                if (arg == Lifecycle.Event.ON_RESUME) {
                    val viewModel = target as OverviewViewModel
                    viewModel.viewModelScope.launch(block = LoadOverviewBlock(viewModel))
                }
                Unit
            }
            13 -> {
                // Same resume-driven reload as the overview branch, here for the details view
                // model.
                if (arg == Lifecycle.Event.ON_RESUME) {
                    val viewModel = target as DetailsViewModel
                    viewModel.viewModelScope.launch(block = LoadDetailsBlock(viewModel))
                }
                Unit
            }
            14 -> {
                val config = target as HeaderConfig
                val binding = arg as HeaderBinding
                // AUTOMATIC lets Glide choose which data to keep in its disk cache.
                val cacheStrategy = DiskCacheStrategy.AUTOMATIC
                val avatar = binding.avatarImage

                // load user image
                val imageUrl = config.imageUrl
                // With a URL that URL loads, and without one the launcher icon loads; in both
                // cases the placeholder image is the error fallback.
                if (imageUrl != null) {
                    val source = ContextUtils.placeholderImage(avatar.context)
                    Glide.with(avatar).load(imageUrl)
                        .error(Glide.with(avatar).load(source))
                        .diskCacheStrategy(cacheStrategy).into(avatar)
                } else {
                    val source = ContextUtils.placeholderImage(avatar.context)
                    Glide.with(avatar).load(R.drawable.ic_launcher)
                        .error(Glide.with(avatar).load(source))
                        .diskCacheStrategy(cacheStrategy).into(avatar)
                }

                // load left icon
                config.leftIcon?.let { idRes ->
                    binding.leftIcon.apply {
                        val icon = ContextCompat.getDrawable(context, idRes.toInt())
                        this.setImageDrawable(icon)
                        // All three header controls share the same config and differ only in the
                        // index given to HeaderClickListener.
                        this.setOnClickListener(HeaderClickListener(config, 0))
                    }
                }

                // right icon
                config.rightIcon?.let {
                    binding.rightIcon.apply {
                        val icon = ContextCompat.getDrawable(this.context, it.toInt())
                        this.setImageDrawable(icon)
                        this.setOnClickListener(HeaderClickListener(config, 1))
                    }
                }

                // right btn
                val backgroundColor = config.buttonBackgroundColor
                binding.buttonContainer.apply {
                    // showButton is a plain Boolean here; when false the whole container is hidden
                    // and no listener is attached.
                    when (config.showButton) {
                        true -> {
                            this.visibility = View.VISIBLE
                            val listener = HeaderClickListener(config, 2)
                            binding.buttonIcon.apply {
                                this.setOnClickListener(listener)
                                if (backgroundColor != null) {
                                    this.backgroundTintList = ColorStateList.valueOf(
                                        backgroundColor.toArgb(),
                                    )
                                }
                                val textColor = config.buttonIconColor
                                if (textColor != null) {
                                    this.imageTintList =
                                        ColorStateList.valueOf(textColor.toArgb())
                                }
                            }
                        }
                        false -> visibility = View.GONE
                    }
                }

                binding.extraButton.apply {
                    if (config.showExtraButton) {
                        // The extra button is shown only when requested and the device reports a
                        // camera; in both other cases it is GONE.
                        if (ContextUtils.hasCamera(context)) {
                            this.setOnClickListener(ViewClickListener(binding, 7, config))
                            this.visibility = View.VISIBLE
                        } else {
                            this.visibility = View.GONE
                        }
                    } else {
                        this.visibility = View.GONE
                    }
                }

                // close btn
                if (config.tintCloseIcon) {
                    binding.closeIcon.apply {
                        val color = when (backgroundColor) {
                            null -> ContextCompat.getColor(context, R.color.white)
                            else -> backgroundColor.toArgb()
                        }
                        imageTintList = ColorStateList.valueOf(color)
                    }
                }
                Unit
            }
            15 -> {
                val binding = arg as TitleBinding
                val config = target as TitleConfig
                binding.titleText.text = config.title
                binding.subtitleText.apply {
                    text = config.subtitle
                    // iconColor and textColor are color resource IDs resolved through
                    // ContextCompat, not ARGB values.
                    binding.iconImage.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, config.iconColor))
                }
                // Title and subtitle both take the same textColor resource.
                binding.titleText.setTextColor(
                    ColorStateList.valueOf(ContextCompat.getColor(binding.subtitleText.context, config.textColor)),
                )
                binding.subtitleText.setTextColor(
                    ColorStateList.valueOf(ContextCompat.getColor(binding.subtitleText.context, config.textColor)),
                )
                Unit
            }
            16 -> {
                val viewModel = target as CenterSelectorViewModel
                val centerData = arg as CentersData
                // The chosen center is kept on the view model and also placed in a new state that
                // reuses the current full and filtered lists unchanged.
                viewModel.selectedCenter = centerData
                viewModel.state.setValue(
                    CenterSelectorState(
                        centers = viewModel.centersList,
                        filteredCenters = viewModel.filteredCentersList,
                        selectedCenter = centerData,
                    ),
                )
                Unit
            }
            17 -> {
                // Reloads the feed on each resume, not only when the screen is first shown.
                if (arg == Lifecycle.Event.ON_RESUME) {
                    val viewModel = target as FeedViewModel
                    viewModel.viewModelScope.launch(block = LoadFeedBlock(viewModel))
                }
                Unit
            }
            18 -> {
                // Only true triggers onAccepted; false does nothing.
                val accepted = arg as Boolean
                if (accepted) {
                    (target as ResultController).onAccepted()
                }
                Unit
            }
            19 -> {
                if (arg == Lifecycle.Event.ON_RESUME) {
                    val viewModel = target as SessionsViewModel
                    // The state is replaced by a new object with only showLoading set before the
                    // load starts, so loading shows immediately on each resume.
                    viewModel.state.setValue(SessionsState(showLoading = true))
                    viewModel.viewModelScope.launch(block = LoadSessionsBlock(viewModel))
                }
                Unit
            }
            20 -> {
                if (arg == Lifecycle.Event.ON_RESUME) {
                    val viewModel = target as SessionDetailViewModel
                    // Reloads the session detail each time the screen resumes.
                    viewModel.viewModelScope.launch(block = LoadSessionDetailBlock(viewModel))
                }
                Unit
            }
            21 -> {
                if (arg == Lifecycle.Event.ON_RESUME) {
                    val viewModel = target as StatsViewModelImpl
                    // As with sessions, a fresh state carrying only showAlert is set before the
                    // stats load launches.
                    viewModel.state.setValue(StatsState(showAlert = true))
                    viewModel.viewModelScope.launch(block = LoadStatsBlock(viewModel))
                }
                Unit
            }
            22 -> {
                val activity = target as HomeActivity
                val builder = arg as NavOptionsBuilder
                val graph = activity.navController.graph
                // pop back to the graph's innermost start destination
                builder.popUpToId = generateSequence(
                    graph.findNode(graph.startDestinationId),
                    NavLambdas.NEXT_START_NODE,
                ).last().id
                // inclusive false keeps the start destination itself on the stack; the values then
                // copied from a new PopUpToBuilder with saveState true set both inclusive and
                // saveState.
                builder.inclusive = false
                val popUpTo = PopUpToBuilder()
                popUpTo.saveState = true
                builder.inclusive = popUpTo.inclusive
                builder.saveState = popUpTo.saveState
                // launchSingleTop avoids stacking a second copy of the top destination, and
                // restoreState brings back state saved by an earlier pop with saveState.
                builder.launchSingleTop = true
                builder.restoreState = true
                Unit
            }
            23 -> {
                if (arg == Lifecycle.Event.ON_RESUME) {
                    val viewModel = target as CardViewModel
                    // Reloads the card on each resume.
                    viewModel.viewModelScope.launch(block = LoadCardBlock(viewModel))
                }
                Unit
            }
            24 -> {
                val cancelled = arg as Boolean
                if (cancelled) {
                    val fragment = target as InductionAssistantListFragment
                    // The analytics event is logged before cancelAssistance, and neither runs
                    // unless arg is true.
                    FirebaseAnalytics.getInstance(fragment.requireContext())
                        .logEvent("Evnt_Btn_InductionSurvey_CancelarAsis", null)
                    fragment.cancelAssistance()
                }
                Unit
            }
            25 -> {
                val fragment = target as AccountSelectorFragment
                val account = arg as Account
                fragment.viewModel.selectAccount(account)
                Unit
            }
            26 -> {
                val fragment = target as ConfigVerifyAccess2faFragment
                with(fragment.viewModel) {
                    // Home is chosen when onboarding is already answered or not active; induction
                    // only when it is active and still unanswered.
                    if (settingsRepository.getSettings().isAnsweredOnBoarding() ||
                        !settingsRepository.getSettings().isActiveOnBoarding()
                    ) {
                        navigationAction.setValue(UserAction.HOME)
                    } else {
                        navigationAction.setValue(UserAction.INDUCTION)
                    }
                }
                Unit
            }
            27 -> {
                val fragment = target as CodeSelectionFragment
                val code = arg as String
                // The code is written into the view before onCodeSelected runs.
                fragment.binding.codeText.text = code
                fragment.onCodeSelected()
                Unit
            }
            28 -> {
                val fragment = target as TermsConditionsFragment
                val action = arg as UserAction
                // only navigate when the current destination offers the action
                when (action.ordinal) {
                    // Matching on ordinal ties these branches to the declaration order of
                    // UserAction; ordinals other than 4, 5 and 7 do nothing.
                    4 -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null && destination.getAction(2131361943) != null) {
                            navController.navigate(2131361943, bundle)
                        }
                    }

                    5 -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null && destination.getAction(2131361945) != null) {
                            navController.navigate(2131361945, bundle)
                        }
                    }

                    7 -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null && destination.getAction(R.id.toLoginFragment) != null) {
                            navController.navigate(R.id.toLoginFragment, bundle)
                        }
                        // The activity is finished after the navigation attempt, whether or not
                        // the action existed on the current destination.
                        fragment.activity?.finish()
                    }
                }
                Unit
            }
            else -> {
                // Copies the route argument's navType onto the argument being built.
                val builder = arg as NavArgumentBuilder
                builder.argument.type = (target as RouteArgument).navType
                Unit
            }
        }
    }
}
