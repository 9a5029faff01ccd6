/*
 * A single button shows the assistant's cancel action. Its click goes through DispatchLambda with
 * this fragment. cancelAssistance posts the cancellation to the server and finishes the host
 * activity only when the response is successful.
 */
package com.zalnerix.inductionassistant.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.DispatchLambda
import com.zalnerix.R
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import screens.ScreenApi

/** The induction assistant; the member may cancel the assistance, which closes it once the server took it. */
class InductionAssistantListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            id = R.id.cancelAssistance
            setText(R.string.cancel_assistance)
            setOnClickListener { DispatchLambda(24, this@InductionAssistantListFragment)(true) }
        }

    /**
     * A thrown exception and an unsuccessful response both count as false, so the screen stays
     * open with no message.
     */
    fun cancelAssistance() {
        lifecycleScope.launch {
            if (runCatching { GlobalContext.get().get<ScreenApi>().post("induction/cancel", true).isSuccessful }.getOrDefault(false)) requireActivity().finish()
        }
    }
}
