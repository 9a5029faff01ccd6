/*
 * Shows the diet's consent step and passes on its outcome. The accept button sets the view model's
 * accepted value to true. Two DietLOPDObserver instances, told apart by selectors 0 and 1, react
 * to accepted and to dietToday while the view lives. showError fills and reveals the two error
 * texts, so it needs the binding that onCreateView sets.
 */
package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.bootstrap.koinViewModel
import diet.ui.handlers.DietLOPDFragmentArgs
import diet.ui.handlers.DietLOPDObserver
import dietbindings.DietLOPDBinding
import dietviewmodels.DietLOPDViewModel
import navigation.NavigationController

/** The diet's consent step: once accepted, today's diet decides where the diet goes on. */
class DietLOPDFragment : Fragment() {
    @JvmField
    var binding: DietLOPDBinding? = null

    @JvmField
    var navController: NavigationController? = null

    /**
     * Lazy, so the arguments bundle is read on first use rather than at construction;
     * requireArguments throws if the fragment was given none.
     */
    @JvmField
    val args: Lazy<DietLOPDFragmentArgs> = lazy { DietLOPDFragmentArgs.fromBundle(requireArguments()) }

    val viewModel by lazy { koinViewModel(this, DietLOPDViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DietLOPDBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = NavigationController.find(this)
        binding!!.acceptButton.setOnClickListener { viewModel.accepted.value = true }
        viewModel.accepted.observe(viewLifecycleOwner, DietLOPDObserver(this, 0))
        viewModel.dietToday.observe(viewLifecycleOwner, DietLOPDObserver(this, 1))
    }

    fun showError(title: String, message: String?) {
        val binding = binding!!
        binding.errorTitle.text = title
        binding.errorMessage.text = message
        binding.errorTitle.visibility = View.VISIBLE
        binding.errorMessage.visibility = View.VISIBLE
    }
}
