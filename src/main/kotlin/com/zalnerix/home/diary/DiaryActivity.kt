/*
 * Loads the user's diary entries and the center's time zone, then shows the entries as a list
 * under a strip of seven day tags. The view model starts both server calls in one coroutine when
 * it is created. It publishes them as a single pair only if both succeed, so any failure leaves
 * the screen empty. The activity observes that pair, gives the entries to the list adapter and
 * rebuilds the week strip. A day's tag is filled when an entry's date, converted into the center's
 * zone, falls on it.
 */
package com.zalnerix.home.diary

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.koinViewModel
import app.diary.DiaryActivityAdapter
import calendar.view.CalendarEventView
import calendar.view.EventState
import com.zalnerix.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.home.DiaryActivityData
import kotlinx.coroutines.launch
import navigation.NavigationController
import retrofit2.http.GET
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId

/** The diary's calls to the app's server. */
interface DiaryApi {
    @GET("home/diary")
    suspend fun getDiary(): DiaryActivityData

    @GET("center/timezone")
    suspend fun getTimeZone(): TimeZoneData
}

/** The user's diary with the center's time zone, once both came. */
class DiaryViewModel(api: DiaryApi) : ViewModel() {
    /**
     * Set at most once, by init; if either call throws, observers never receive a value.
     */
    val diary = MutableLiveData<Pair<DiaryActivityData, TimeZoneData>>()

    init {
        viewModelScope.launch {
            try {
                // The two calls run one after the other, so getTimeZone starts only after getDiary
                // returns, and a failing getDiary skips it.
                diary.value = api.getDiary() to api.getTimeZone()
            } catch (e: Exception) {
                // No diary to show.
            }
        }
    }
}

/** The home's diary section: this week's days, then the entries, each opening its booking. */
class DiaryActivity : FragmentActivity() {
    lateinit var navController: NavigationController
    /**
     * Lazy, so the Koin lookup happens on first use inside onCreate, once the activity exists.
     */
    val viewModel by lazy { koinViewModel(this, DiaryViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val week = LinearLayout(this)
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@DiaryActivity) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(week)
            addView(list)
        })
        navController = NavigationController(this, android.R.id.content, R.xml.diary)
        navController.start(null)
        viewModel.diary.observe(this) { (activities, timeZone) ->
            list.adapter = DiaryActivityAdapter(activities, navController, timeZone)
            // A day of the next seven shows a filled tag when an entry falls on it.
            val zone = ZoneId.of(timeZone.timeZoneByIana)
            // Entries without a date are skipped; each other date is moved into the center's zone
            // before taking the day, so an entry at 23:30 UTC counts on the next day in a zone at
            // UTC+2.
            val busy = activities.mapNotNull { it.date?.let { date -> OffsetDateTime.parse(date).atZoneSameInstant(zone).toLocalDate() } }
            // The observer runs on every new value, so old tags are removed before the strip is
            // rebuilt.
            week.removeAllViews()
            for (i in 0L until 7L) {
                // Today is taken in the center's zone, not the device's, so the strip and the busy
                // days agree; i = 0 is today and i = 6 is six days later.
                val day = LocalDate.now(zone).plusDays(i)
                week.addView(CalendarEventView(this, getColor(R.color.diary_event), Color.WHITE).apply {
                    // The tag's time is that day's start in the center's zone, in epoch
                    // milliseconds.
                    time = day.atStartOfDay(zone).toInstant().toEpochMilli()
                    textView.text = day.dayOfMonth.toString()
                    setEventState(if (day in busy) EventState.NOT_EMPTY else EventState.EMPTY)
                })
            }
        }
    }
}
