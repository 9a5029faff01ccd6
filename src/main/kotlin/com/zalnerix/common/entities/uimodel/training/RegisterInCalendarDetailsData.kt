package com.zalnerix.common.entities.uimodel.training

/** An activity of the schedule, from begin to end (epoch milliseconds), to put in the device's calendar. */
class RegisterInCalendarDetailsData(val title: String = "", val begin: Long = 0, val end: Long = 0)
