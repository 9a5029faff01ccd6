package com.zalnerix.common.entities.api

/** The center's time zone, by its IANA name, as the server sends it. */
data class TimeZoneData(val timeZoneByIana: String = "UTC")
