package com.zalnerix.login.fragment

import accounts.AccountSelectorViewModel
import actions.UserAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.bootstrap.koinViewModel
import app.ui.callbacks.DispatchLambda
import com.google.gson.Gson
import com.zalnerix.R
import com.zalnerix.common.entities.api.login.Account
import kotlinx.coroutines.launch
import navigation.NavigationController

/** A column for a login step's views. */
private fun Fragment.column(vararg views: View) = LinearLayout(requireContext()).apply {
    orientation = LinearLayout.VERTICAL
    views.forEach(::addView)
}

private fun Fragment.button(text: Int, onClick: () -> Unit) = Button(requireContext()).apply {
    setText(text)
    setOnClickListener { onClick() }
}

/** Goes to the terms, which lead the member to action once accepted. */
private fun Fragment.toTerms(action: UserAction) =
    NavigationController.find(this).navigate(R.id.termsConditionsFragment, Bundle().apply { putString("action", action.name) })

/**
 * The member's accounts: one with a second factor asks for its code, any other signs in and goes
 * to the terms.
 */
class AccountSelectorFragment : Fragment() {
    val viewModel by lazy { koinViewModel(requireActivity(), AccountSelectorViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.data.observe(viewLifecycleOwner) { accounts ->
            (view as LinearLayout).removeAllViews()
            // accounts is a JSON array of Account. A null parse adds no buttons.
            Gson().fromJson(accounts, Array<Account>::class.java)?.forEach { account ->
                view.addView(Button(requireContext()).apply { text = account.email; setOnClickListener { DispatchLambda(25, this@AccountSelectorFragment)(account) } })
            }
        }
        // The view model is shared through the activity. Without the reset, a state left over from
        // an earlier visit would navigate again at once.
        viewModel.state.value = null
        viewModel.state.observe(viewLifecycleOwner) {
            // A sent code takes precedence: the second factor is asked for before a plain login
            // goes to the terms.
            if (it?.isSend == true) NavigationController.find(this).navigate(R.id.configVerifyAccess2faFragment) else if (it?.isLogged == true) toTerms(UserAction.HOME)
        }
        viewModel.reload()
    }
}

/** The second factor: the code sent to the account chosen; once the server accepts it, the member goes on to the terms. */
class ConfigVerifyAccess2faFragment : Fragment() {
    /**
     * Same activity-scoped instance as the account list, so the email chosen there is read here.
     */
    val viewModel by lazy { koinViewModel(requireActivity(), AccountSelectorViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val code = EditText(requireContext()).apply { id = R.id.code }
        return column(code, button(R.string.verify) {
            viewModel.viewModelScope.launch {
                // If state is null, the email goes as null.
                if (viewModel.send("login/2fa", mapOf("email" to viewModel.state.value?.email?.email, "code" to code.text.toString()))) {
                    DispatchLambda(26, this@ConfigVerifyAccess2faFragment)(null)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.navigationAction.observe(viewLifecycleOwner) { toTerms(it) }
        // Asks the server for a code each time this view is created.
        viewModel.viewModelScope.launch { viewModel.send("login/2fa/send", mapOf("email" to viewModel.state.value?.email?.email)) }
    }
}

/** The terms: accepted, they lead where the login goes next (argument "action"); declined, back to the login. */
class TermsConditionsFragment : Fragment() {
    val navController by lazy { NavigationController.find(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column(
        button(R.string.accept) { DispatchLambda(28, this)(UserAction.valueOf(requireArguments().getString("action", UserAction.HOME.name))) },
        button(R.string.decline) { DispatchLambda(28, this)(UserAction.LOGIN) },
    )
}
