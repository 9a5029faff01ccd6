package directions

import android.os.Bundle
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import navigation.NavDirections

/** To the booking of a service or of an activity booked on the web. */
data class BookingActionDirection(val bookingAction: BookingAction) : NavDirections {
    override val actionId = 2131361971
    /**
     * A new Bundle is built on each read, under the key "bookingAction".
     */
    override val arguments get() = Bundle().apply { putParcelable("bookingAction", bookingAction) }
}

/** To the induction assistant, on an induction task. */
data class InductionAssistantDirection(val inductionConfigData: InductionAssistantConfigData) : NavDirections {
    override val actionId = 2131361956
    /**
     * A new Bundle is built on each read, under the key "inductionConfigData".
     */
    override val arguments get() = Bundle().apply { putParcelable("inductionConfigData", inductionConfigData) }
}

/** To a booked video call. */
data class VideoCallBookingDirection(val bookingAction: BookingAction) : NavDirections {
    /**
     * Uses the same argument key as BookingActionDirection and differs only in actionId.
     */
    override val actionId = 2131361897
    override val arguments get() = Bundle().apply { putParcelable("bookingAction", bookingAction) }
}
