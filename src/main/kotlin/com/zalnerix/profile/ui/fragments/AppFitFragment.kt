/*
 * A single Connect button checks whether the Google Fit app can be launched on the device and
 * calls one of two callbacks. Both callbacks default to no-ops, so a click does nothing until the
 * host assigns them.
 */
package com.zalnerix.profile.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.zalnerix.R

/** Connects the member's Google Fit: listenAppFitOk when its app is on the device, else listenAppFitKo. */
class AppFitFragment : Fragment() {
    var listenAppFitOk: () -> Unit = {}
    var listenAppFitKo: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            setText(R.string.connect)
            // getLaunchIntentForPackage returns null when the package isn't installed or is not
            // visible to this app, and that case goes to listenAppFitKo.
            setOnClickListener { if (context.packageManager.getLaunchIntentForPackage(FIT_PACKAGE) != null) listenAppFitOk() else listenAppFitKo() }
        }

    companion object {
        const val FIT_PACKAGE = "com.google.android.apps.fitness"
    }
}
