/*
 * Lets the user type a weight and pick a date, registers them, then moves on to that weighing's
 * details. Every weight edit runs validateForm, which enables the save button only for a weight
 * that parses as a float and a non-blank date. The save click builds WeightData from the two
 * texts. Once the view model's registered value turns non-null, the fragment navigates to the
 * details, marked as a HISTORICAL weighing.
 */
package com.zalnerix.health.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bootstrap.koinViewModel
import app.health.nav.ActionToWeightDetails
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import fragmentbase.BaseFragment
import healthbindings.ManualRegisterWeightBinding
import healthviewmodels.ManualRegisterWeightViewModel
import navigation.NavigationController

/** Manual weight entry: the weight and its date; once registered, its details. */
class ManualRegisterWeightFragment : BaseFragment() {
    @JvmField
    var binding: ManualRegisterWeightBinding? = null

    val viewModel by lazy { koinViewModel(this, ManualRegisterWeightViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ManualRegisterWeightBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.dateEditText.setOnClickListener { showDatePicker(1) }
        binding.weightEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = validateForm()
        })
        binding.saveButton.setOnClickListener {
            // toFloat here relies on validateForm having enabled the button, which it does only
            // for text that toFloatOrNull can parse.
            viewModel.register(WeightData(weight = binding.weightEditText.text.toString().toFloat(), date = binding.dateEditText.text.toString()))
        }
        viewModel.registered.observe(viewLifecycleOwner) { weight ->
            if (weight != null) {
                // A null registered value means nothing is registered yet, so there is no
                // navigation.
                NavigationController.find(this).navigate(ActionToWeightDetails(weight, WeightDetailsType.HISTORICAL))
            }
        }
    }

    /** The button is enabled once a weight and a date are there. */
    fun validateForm() {
        val binding = binding ?: return
        // Example: "70,5" gives null from toFloatOrNull and keeps the button disabled, while
        // "70.5" with a date enables it.
        binding.saveButton.isEnabled = binding.weightEditText.text.toString().toFloatOrNull() != null && !binding.dateEditText.text.isNullOrBlank()
    }
}
