/*
 * Holds a booking and the action to take on it. The parcelize plugin makes it Parcelable, so it
 * can travel inside InductionAssistantConfigData. The @RawValue slots are written as raw values,
 * so only objects a Parcel can write may be put in them.
 */
package com.zalnerix.common.entities.uimodel.timetablebooking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** What to do with a booking, and the booking's data. */
@Parcelize
data class BookingAction(
    val idV2: Int? = null,
    val idActionV2: Int? = null,
    val id: Int? = null,
    val extra4: @RawValue Any? = null,
    val idAction: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val type: BookingActionType? = null,
    val urlImage: String? = null,
    val room: String? = null,
    val duration: Int? = null,
    val extra12: @RawValue Any? = null,
    val url: String? = null,
    val staff: String? = null,
    val date: String? = null,
    val actionId: Int = 0,
) : Parcelable

enum class BookingActionType { CANCEL_APPOINTMENT }
