/*
 * Observes the polls and notices events with NotificationNoticesObserver codes 0 and 1, then loads
 * both on the view model's scope. Polls are fetched only while the view model's pollsLoaded flag
 * is false, so a recreated view reuses them. Notices are fetched on every view creation. An
 * exception from either fetch sends its message to noticesEvent instead.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.bootstrap.koinViewModel
import bindings.NotificationNoticesSettingsBinding
import kotlinx.coroutines.launch
import settingsviewmodel.NoticesViewModel
import ui.settings.listeners.NotificationNoticesObserver

/** The notices settings: loads the center's polls once and the member's notices, whose message it shows. */
class NotificationNoticesSettingsFragment : Fragment() {
    lateinit var binding: NotificationNoticesSettingsBinding
    val viewModel by lazy { koinViewModel(this, NoticesViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotificationNoticesSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.pollsEvent.observe(viewLifecycleOwner, NotificationNoticesObserver(this, 0))
        viewModel.noticesEvent.observe(viewLifecycleOwner, NotificationNoticesObserver(this, 1))
        // viewModelScope runs on the main thread, which setValue below requires.
        viewModel.viewModelScope.launch {
            try {
                // pollsLoaded is set only after setValue succeeds, so a failed poll fetch is tried
                // again the next time the view is created.
                if (!viewModel.pollsLoaded) {
                    viewModel.pollsEvent.setValue(viewModel.pollsRepository.getPolls())
                    viewModel.pollsLoaded = true
                }
                // Runs after the polls step. If the poll fetch throws, notices are not fetched at
                // all.
                viewModel.noticesEvent.setValue(viewModel.notificationNoticesSettingsRepository.getNotices())
            } catch (e: Exception) {
                // A null message becomes an empty string, so the notices observer receives a
                // String here rather than the notices value.
                viewModel.noticesEvent.setValue(e.message.orEmpty())
            }
        }
    }
}
