package com.zalnerix.common.entities.uimodel.diary

/** Today's diet as the server answers it; codeError 6004 or 6005 when the user has none. */
data class DietTodayData(val codeError: Int? = null)
