package com.zalnerix.common.entities.uimodel.activity

import android.os.Parcelable

/** A day's logs of the calendar: the session, with its image and background image. */
class CalendarLogs(val session: Parcelable? = null, val urlSession: String? = null, val urlSessionBackground: String? = null)

/** The kinds of log that the calendar's details show, by id. */
enum class CalendarLogsType(val id: Int) {
    /**
     * The id the calendar's details know this kind by; keep it when adding kinds.
     */
    SESSIONS(1),
}
