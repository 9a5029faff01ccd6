package com.zalnerix.common.entities.api

/** The member's time zone, by its IANA name. */
data class TimeZoneData(val timeZoneByIana: String = "UTC")
