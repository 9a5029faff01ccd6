package com.zalnerix.common.entities.api.home

/** The user's last registered weight. */
data class CurrentWeightData(val weight: Float = 0f)

/** What a diary entry is, by the id that the server gives it. */
enum class DiaryActivityActions(val id: Int) {
    /**
     * Each id is the number the server uses for that kind, kept apart from the ordinal, so entries
     * may be reordered but no id may change.
     */
    ACTIVITY(0),
    ACTIVITY_WAIT_QUEUE(1),
    INDUCTION_TASK(2),
    SERVICE(3),
    ACTIVITY_TO_WEB(4),
    VIDEO_CALL_DIARY(5),
}

/** The user's diary: bookings and activities. */
class DiaryActivityData : ArrayList<DiaryActivityDataItem>()

/** One diary entry; date is an ISO date and time with its offset. */
data class DiaryActivityDataItem(
    val id: Int = 0,
    val idAction: Int = 0,
    val idV2: Int? = null,
    val idActionV2: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val duration: Int? = null,
    val urlImage: String? = null,
    val room: String? = null,
    val url: String? = null,
    val staff: String? = null,
    val date: String? = null,
    val action: Int = 0,
    val orderBookingWaitText: String? = null,
)
