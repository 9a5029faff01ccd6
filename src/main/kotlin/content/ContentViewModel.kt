/*
 * load fills the Compose state content on viewModelScope with the center's contact lines.
 */
package content

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import centerhome.HomeApi
import kotlinx.coroutines.launch

/** The contact lines of a center, from the server. */
class ContentViewModel(private val api: HomeApi) : ViewModel() {
    /**
     * Starts empty, so the screen shows no lines until load finishes.
     */
    val content = mutableStateOf(emptyList<String>())

    fun load(idCenter: String) {
        viewModelScope.launch {
            content.value = try {
                api.getContact(idCenter)
            } catch (e: Exception) {
                // Any exception also leaves the list empty.
                emptyList()
            }
        }
    }
}
