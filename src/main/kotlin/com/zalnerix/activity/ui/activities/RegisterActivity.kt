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
import app.bootstrap.koinViewModel
import app.ui.callbacks.DispatchLambda
import com.google.gson.Gson
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import schedule.ScheduleViewModelImpl

/** Puts an activity in the device's calendar; the result tells whether the calendar kept it. */
class RegisterInCalendar : ActivityResultContract<RegisterInCalendarDetailsData, Boolean>() {
    override fun createIntent(context: Context, input: RegisterInCalendarDetailsData) =
        Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI).putExtra(CalendarContract.Events.TITLE, input.title)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, input.begin).putExtra(CalendarContract.EXTRA_EVENT_END_TIME, input.end)

    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
}

/** The schedule of the date typed (yyyy-MM-dd); each of its activities can be put in the device's calendar. */
class RegisterActivity : ComponentActivity() {
    val registerInCalendarLauncher = registerForActivityResult(RegisterInCalendar()) {}
    private val viewModel by lazy { koinViewModel(this, ScheduleViewModelImpl::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(content)
        val date = EditText(this).apply { id = R.id.date }
        val load = Button(this).apply {
            setText(R.string.load)
            setOnClickListener {
                viewModel.isDateRequestPending.set(true)
                DispatchLambda(2, viewModel)(date.text.toString())
            }
        }
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        listOf(date, load, list).forEach(content::addView)
        viewModel.data.observe(this) { schedule ->
            list.removeAllViews()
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
        viewModel.isStarted.set(false)
        super.onStop()
    }
}
