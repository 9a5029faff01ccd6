package config

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import screens.ScreenApi
import screens.ScreenViewModel

/** The induction assistant's configuration (server path "config"): {"active": whether it is on}. */
class ConfigViewModel(api: ScreenApi) : ScreenViewModel(api, "config") {
    /** Reads the configuration again, showing the loading when asked; then onDone, or onError when it could not be read. */
    fun refresh(onDone: (() -> Unit)?, onError: (() -> Unit)?, showLoading: Boolean) {
        // The loading state is set before the request starts.
        updateLoading(showLoading)
        viewModelScope.launch {
            // A null result replaces what data held and leads to onError.
            data.value = load()
            if (data.value != null) onDone?.invoke() else onError?.invoke()
        }
    }
}
