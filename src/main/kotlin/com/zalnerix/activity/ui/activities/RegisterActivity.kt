/*
 * Builds one vertical screen of a date field, a load button, a list of activity buttons and a
 * Compose route host. Pressing load sets the schedule view model's pending-date flag and hands the
 * typed text to DispatchLambda with that view model. Each schedule that the view model's data then
 * emits is read as a JSON array of RegisterInCalendarDetailsData and rebuilt as one button per
 * activity, each button dispatching its activity with this activity. RegisterInCalendar turns such
 * an activity into a calendar insert request. The view model's started flag is true only between
 * onStart and onStop.
 */
package com.zalnerix.activity.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.bootstrap.koinViewModel
import app.navigation.routes.Routes
import app.navigation.routes.rememberRouteController
import app.navigation.routes.routes
import app.ui.callbacks.DispatchLambda
import com.google.gson.Gson
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import schedule.ScheduleViewModelImpl

/** Puts an activity in the device's calendar; the result tells whether the calendar kept it. */
class RegisterInCalendar : ActivityResultContract<RegisterInCalendarDetailsData, Boolean>() {
    /**
     * The begin and end values go into the calendar's time extras, which the calendar provider
     * reads as milliseconds since the epoch.
     */
    override fun createIntent(context: Context, input: RegisterInCalendarDetailsData) =
        Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI).putExtra(CalendarContract.Events.TITLE, input.title)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, input.begin).putExtra(CalendarContract.EXTRA_EVENT_END_TIME, input.end)

    /**
     * Only RESULT_OK counts as kept; a cancel or any other code gives false, and the returned
     * intent is not read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
}

/**
 * The registration of an activity: the schedule of the date typed (yyyy-MM-dd), each of whose
 * activities can be put in the device's calendar, above the registration route with the data that
 * its route hands it.
 */
class RegisterActivity : ComponentActivity() {
    lateinit var navController: NavHostController
    /**
     * Registration has to happen while the activity is being constructed, before it starts; the
     * callback ignores the Boolean result.
     */
    val registerInCalendarLauncher = registerForActivityResult(RegisterInCalendar()) {}
    /**
     * Resolved on first use, so the load button, the data observer and the start and stop flags
     * all share one instance.
     */
    private val viewModel by lazy { koinViewModel(this, ScheduleViewModelImpl::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(content)
        val date = EditText(this).apply { id = R.id.date }
        val load = Button(this).apply {
            setText(R.string.load)
            setOnClickListener {
                // The flag is set before the dispatch, so it is already true by the time the date
                // request reaches the view model.
                viewModel.isDateRequestPending.set(true)
                // The text is passed as typed; nothing here checks the yyyy-MM-dd form, so an
                // empty or malformed date is dispatched too.
                DispatchLambda(2, viewModel)(date.text.toString())
            }
        }
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val routes = ComposeView(this).apply {
            setContent {
                // Assigned during composition; since it is lateinit, reading navController before
                // the first composition throws.
                navController = rememberRouteController()
                val holder = rememberSaveableStateHolder()
                // The finish lambda lets the routes close this activity; both transitions are
                // None, so route changes switch without animation.
                NavHost(navController, Routes.route(7), enterTransition = { EnterTransition.None }, exitTransition = { ExitTransition.None }) { routes(navController, holder, { finish() }, 7) }
            }
        }
        // The order of the views is their order from top to bottom in the vertical layout.
        listOf(date, load, list, routes).forEach(content::addView)
        viewModel.data.observe(this) { schedule ->
            list.removeAllViews()
            // A null schedule, or the JSON literal null, makes Gson return null, so the list stays
            // empty after it was cleared.
            Gson().fromJson(schedule, Array<RegisterInCalendarDetailsData>::class.java)?.forEach { activity ->
                list.addView(Button(this).apply { text = activity.title; setOnClickListener { DispatchLambda(3, this@RegisterActivity)(activity) } })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.isStarted.set(true)
    }

    override fun onStop() {
        // The flag is cleared before super.onStop.
        viewModel.isStarted.set(false)
        super.onStop()
    }
}
