package accounts

import actions.UserAction
import androidx.lifecycle.MutableLiveData
import app.ui.callbacks.DispatchLambda
import com.zalnerix.common.entities.api.login.Account
import kotlinx.coroutines.CoroutineScope
import repository.SettingsRepository
import screens.ScreenApi
import screens.ScreenViewModel

/** The account chosen: a code was sent to it (isSend), or it signed in (isLogged). */
data class AccountSelectorState(val isSend: Boolean = false, val email: Account? = null, val isLogged: Boolean = false)

/** The login: the member's accounts (server path "accounts"), the one chosen, and where the member goes next. */
class AccountSelectorViewModel(api: ScreenApi, val settingsRepository: SettingsRepository) : ScreenViewModel(api, "accounts") {
    /**
     * Holds null until an account is chosen, so observers must accept null.
     */
    val state = MutableLiveData<AccountSelectorState?>()
    val navigationAction = MutableLiveData<UserAction>()

    fun selectAccount(account: Account) = DispatchLambda(9, this).invoke(account)
}

/** Signs in with the account chosen. */
class SelectAccountBlock(private val viewModel: AccountSelectorViewModel, private val account: Account) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state changes only when send reports success; on failure it keeps its last value.
        // LiveData.value may only be set on the main thread.
        if (viewModel.send("login/account", account)) viewModel.state.value = AccountSelectorState(email = account, isLogged = true)
    }
}
