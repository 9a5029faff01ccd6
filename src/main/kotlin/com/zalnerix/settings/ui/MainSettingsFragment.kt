package com.zalnerix.settings.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.bootstrap.koinViewModel
import bindings.MainSettingsBinding
import navigation.NavigationController
import settingsviewmodel.SessionViewModel
import ui.settings.listeners.SettingsClickListener
import ui.settings.listeners.SettingsResultObserver

/** The main settings menu: each entry's click code is its place in the menu; the logout's outcome and the notifications entry come back to SettingsResultObserver. */
class MainSettingsFragment : Fragment() {
    lateinit var binding: MainSettingsBinding
    /**
     * Set in onViewCreated, once the fragment is in its navigation host.
     */
    lateinit var navController: NavigationController
    val viewModel by lazy { koinViewModel(this, SessionViewModel::class.java) }

    /** The system's notification settings of an app, which the notifications entry opens, exist from Android 8. */
    private val notificationSettings = MutableLiveData(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = NavigationController.find(this)
        with(binding) {
            // The code each listener gets is the item's index here: backItem 0, noticesItem 1, …
            // changeDataItem 17. Inserting or reordering items shifts the codes of every item
            // after it.
            listOf(backItem, noticesItem, termsItem, faqItem, logoutItem, paymentItem, privacyPolicyItem, whatsappItem, legalItem, privacyItem,
                cancelAccountItem, lopdItem, personalInformationItem, downloadDataItem, languageItem, deleteAccountItem, themeItem, changeDataItem)
        }.forEachIndexed { code, item -> item.setOnClickListener(SettingsClickListener(this, code)) }
        // notificationSettings holds its value from creation, so observer 0 gets it as soon as the
        // view starts.
        notificationSettings.observe(viewLifecycleOwner, SettingsResultObserver(this, 0))
        viewModel.navigationEvent.observe(viewLifecycleOwner, SettingsResultObserver(this, 1))
    }
}
