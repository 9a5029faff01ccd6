/*
 * Observes the member's personal data and the error event with PersonalInformationObserver codes 0
 * and 1, then asks the view model to load. Both observers use the view's lifecycle, so they are
 * removed along with the view.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.bootstrap.koinViewModel
import bindings.PersonalInformationSettingsBinding
import settingsviewmodel.PersonalInformationViewModel
import ui.settings.listeners.PersonalInformationObserver

/** The member's personal data, in the member's units. */
class PersonalInformationSettingsFragment : Fragment() {
    lateinit var binding: PersonalInformationSettingsBinding
    val viewModel by lazy { koinViewModel(this, PersonalInformationViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PersonalInformationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.personalData.observe(viewLifecycleOwner, PersonalInformationObserver(this, 0))
        viewModel.errorEvent.observe(viewLifecycleOwner, PersonalInformationObserver(this, 1))
        // Called after both observers are attached and on every view creation, so returning to the
        // screen loads the data again.
        viewModel.load()
    }
}
