/*
 * Inflates the download layout. Its request button runs a DataDownloadNotificationCoroutine on the
 * view model's scope with the IO dispatcher and posts whatever the coroutine returns to
 * resultEvent. An observer on that event sets the result text: the sent message when the value is
 * an AppResultSuccess, and the failed message for any other value, null included.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.bootstrap.koinViewModel
import com.zalnerix.settings.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import results.AppResultSuccess
import settingsviewmodel.DataDownloadNotificationCoroutine
import settingsviewmodel.DataDownloadSettingsViewModel

/** The request for a download of the member's data: sent by its button, its outcome shown below it. */
class DownloadMyDataFragment : Fragment() {
    val viewModel by lazy { koinViewModel(this, DataDownloadSettingsViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.download_my_data, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view's lifecycle, so updates stop when the view is destroyed even
        // though the view model lives on.
        viewModel.resultEvent.observe(viewLifecycleOwner, Observer<Any?> { result ->
            view.findViewById<TextView>(R.id.resultText)
                .setText(if (result is AppResultSuccess) R.string.download_my_data_sent else R.string.download_my_data_failed)
        })
        // Every tap launches a separate request. Nothing here stops a second tap while the first
        // request is still pending.
        view.findViewById<View>(R.id.requestButton).setOnClickListener {
            // The coroutine object is treated as a suspend function on CoroutineScope returning
            // Any?, so it can be called directly inside launch.
            @Suppress("UNCHECKED_CAST")
            val request = DataDownloadNotificationCoroutine(viewModel, null) as suspend CoroutineScope.() -> Any?
            // The request waits for the server's answer, so it runs off the main thread.
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.resultEvent.postValue(request()) }
        }
    }
}
