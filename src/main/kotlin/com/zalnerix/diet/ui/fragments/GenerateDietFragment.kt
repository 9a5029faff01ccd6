/*
 * Builds the diet generation form and sends its request. Four drop-down fields each get an adapter
 * over their own string array and a FragmentItemClickListener, and the chosen positions live in
 * the four position fields, which start at -1. The date field opens the date picker, and every
 * weight edit re-runs validateForm, which gates the action button. handleActionClick shows the
 * loading view and hands the texts and positions to the view model, whose currentWeight and
 * generation values are observed through GenerateDietObserver selectors 1 and 0.
 */
package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.bootstrap.koinViewModel
import com.zalnerix.R
import diet.ui.handlers.FragmentItemClickListener
import diet.ui.handlers.GenerateDietClickListener
import diet.ui.handlers.GenerateDietObserver
import dietbindings.GenerateDietBinding
import dietviewmodels.GenerateDietRequest
import dietviewmodels.GenerateDietViewModel
import fragmentbase.BaseFragment
import navigation.NavigationController

/** The diet generation form: four lists, a past date, the weight; its button sends the request. */
class GenerateDietFragment : BaseFragment() {
    @JvmField
    var binding: GenerateDietBinding? = null

    @JvmField
    var navController: NavigationController? = null

    /**
     * -1 means no item chosen yet; validateForm treats any negative position as missing.
     */
    @JvmField
    var firstOptionPosition = -1

    @JvmField
    var secondOptionPosition = -1

    @JvmField
    var thirdOptionPosition = -1

    @JvmField
    var fourthOptionPosition = -1

    val viewModel by lazy { koinViewModel(this, GenerateDietViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        GenerateDietBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        navController = NavigationController.find(this)
        binding.backButton.setOnClickListener(GenerateDietClickListener(this, 0))
        binding.actionButton.setOnClickListener(GenerateDietClickListener(this, 1))
        binding.closeButton.setOnClickListener(GenerateDietClickListener(this, 2))
        // FragmentItemClickListener's selector 1 fills the first option and 0 the second.
        val lists = listOf(R.array.generate_diet_options_1, R.array.generate_diet_options_2, R.array.generate_diet_options_3, R.array.generate_diet_options_4)
        // Index i picks both the view and the string array lists[i], while zip pairs the views, in
        // order, with selectors 1, 0, 2 and 3.
        listOf(binding.firstOption, binding.secondOption, binding.thirdOption, binding.fourthOption).zip(listOf(1, 0, 2, 3)).forEachIndexed { i, (option, selector) ->
            option.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, resources.getStringArray(lists[i])))
            option.onItemClickListener = FragmentItemClickListener(this, selector)
            // Tapping the field opens its list at once, without typing first.
            option.setOnClickListener { option.showDropDown() }
        }
        binding.dateEditText.setOnClickListener { showDatePicker(0) }
        binding.weightEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = validateForm()
        })
        binding.loadingView.visibility = View.VISIBLE
        viewModel.currentWeight.observe(viewLifecycleOwner, GenerateDietObserver(this, 1))
        viewModel.generation.observe(viewLifecycleOwner, GenerateDietObserver(this, 0))
    }

    /** The button is enabled once an accepted date, the weight and the four choices are there. */
    fun validateForm() {
        val binding = binding ?: return
        // Example: a date with no error, weight "70" and positions 2, 0, 1 and -1 leave the button
        // disabled because the last is negative; it stays so until validateForm runs again after
        // the fourth choice.
        binding.actionButton.isEnabled = binding.dateInputLayout.error == null && !binding.dateEditText.text.isNullOrBlank() &&
            !binding.weightEditText.text.isNullOrBlank() &&
            listOf(firstOptionPosition, secondOptionPosition, thirdOptionPosition, fourthOptionPosition).all { it >= 0 }
    }

    fun handleActionClick() {
        val binding = binding!!
        binding.loadingView.visibility = View.VISIBLE
        // The date and weight go as raw, unparsed text; the positions go in field order, first to
        // fourth.
        viewModel.generate(GenerateDietRequest(binding.dateEditText.text.toString(), binding.weightEditText.text.toString(),
            listOf(firstOptionPosition, secondOptionPosition, thirdOptionPosition, fourthOptionPosition)))
    }
}
