/*
 * Two fragments share one toggle layout that holds a switch and a loading indicator.
 * AssistantConfigFragment mirrors ConfigViewModel's "active" flag and its loading state, and
 * forwards view lifecycle events to an ActionLambda. DataAccessSettingsFragment copies
 * SettingsState's "enabled" flag into isEnabled, lets updateState feed the enabled LiveData that
 * checks the switch, and passes each result to an ActionLambda. In both fragments a click sends
 * the switch's new state.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleEventObserver
import app.bootstrap.koinViewModel
import app.ui.handlers.ActionLambda
import bindings.ToggleSettingBinding
import com.zalnerix.R
import config.ConfigViewModel
import preferences.SettingsState

/** Whether the induction assistant is on, read again each time it shows; switching it sends the change. */
class AssistantConfigFragment : Fragment() {
    lateinit var binding: ToggleSettingBinding
    val viewModel by lazy { koinViewModel(this, ConfigViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToggleSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toggle.setText(R.string.assistant_active)
        // isChecked is read inside the click listener, after the switch has already flipped, so it
        // holds the new value.
        binding.toggle.setOnClickListener { ActionLambda(11, this)(binding.toggle.isChecked) }
        viewModel.loading.observe(viewLifecycleOwner) { binding.loading.visibility = if (it) View.VISIBLE else View.GONE }
        // A null data object, a missing "active" key or a false value all leave the switch off.
        viewModel.data.observe(viewLifecycleOwner) { binding.toggle.isChecked = it?.asJsonObject?.get("active")?.asBoolean == true }
        // Observes viewLifecycleOwner rather than the fragment, so the forwarded events follow the
        // view's lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event -> ActionLambda(0, viewModel)(event) })
    }
}

/** Whether the member lets their data be accessed; a change is sent, and the server's answer shown. */
class DataAccessSettingsFragment : Fragment() {
    lateinit var binding: ToggleSettingBinding
    val viewModel by lazy { koinViewModel(this, SettingsState::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToggleSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toggle.setText(R.string.data_access)
        binding.toggle.setOnClickListener {
            binding.loading.visibility = View.VISIBLE
            ActionLambda(28, viewModel)(binding.toggle.isChecked)
        }
        viewModel.data.observe(viewLifecycleOwner) {
            // isEnabled is stored on the view model, where BiometryDataManagmentActivity reads it
            // when it closes.
            viewModel.isEnabled = it?.asJsonObject?.get("enabled")?.asBoolean == true
            viewModel.updateState()
        }
        // The switch follows enabled rather than data, so it shows what updateState produced.
        viewModel.enabled.observe(viewLifecycleOwner) { binding.toggle.isChecked = it }
        viewModel.result.observe(viewLifecycleOwner) { ActionLambda(12, this)(it) }
        // Runs on every view creation, so the switch starts from freshly loaded data.
        viewModel.reload()
    }
}
