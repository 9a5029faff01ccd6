package com.zalnerix.common.entities.uimodel.inductionAssistant

import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** What the induction assistant opens on: the booking of an induction task, if any. */
@Parcelize
data class InductionAssistantConfigData(
    val flag1: Boolean = false,
    val bookingAction: BookingAction? = null,
    val extra3: @RawValue Any? = null,
) : Parcelable
