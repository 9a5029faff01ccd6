/*
 * Shows a result dialog once the activity is created: its accept button dispatches true with code
 * 18, and its close action dispatches null with code 1. Separately, the ResultController callbacks
 * both dispatch with code 7: true from onAccepted and false from onResult.
 */
package com.zalnerix.booking.activities

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ui.callbacks.DispatchLambda
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.commons.ResultData
import dialogs.ResultController
import dialogs.ResultDialog

/** Asks whether the member's profile shows to the others of the booking: accepted it does, closed it does not. */
class BookingConfigIcebreakerActivity : FragmentActivity(), ResultController {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = ResultData(
            title = getString(R.string.show_profile),
            textButton1 = getString(R.string.accept),
            listener1 = { DispatchLambda(18, this)(true) },
            closeAction = { DispatchLambda(1, this)(null) },
        )
        ResultDialog().apply { resultData = data }.show(supportFragmentManager, "ICEBREAKER_CONFIG")
    }

    override fun onAccepted() {
        DispatchLambda(7, this)(true)
    }

    override fun onResult() {
        DispatchLambda(7, this)(false)
    }
}
