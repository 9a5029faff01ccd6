/*
 * Inflates the scale's settings layout through its binding and keeps the binding in a field.
 * Tapping the date field opens a date picker with code 2. The view model is created lazily, on its
 * first access.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bootstrap.koinViewModel
import fragmentbase.BaseFragment
import healthviewmodels.BasculeConfigViewModel
import settingsbindings.BasculeConfigBinding

/** The scale's setup: its date field, picked with the user's date pattern. */
class BasculeConfigFragment : BaseFragment() {
    @JvmField
    var binding: BasculeConfigBinding? = null

    val viewModel by lazy { koinViewModel(this, BasculeConfigViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BasculeConfigBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is set in onCreateView, which runs before onViewCreated, so it is already
        // assigned here.
        binding!!.dateEditText.setOnClickListener { showDatePicker(2) }
    }
}
