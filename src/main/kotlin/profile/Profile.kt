package profile

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import repository.SettingsRepository

/** The member's name and new profile picture. */
data class ProfileEvent(val fullName: String, val url: String)

/** The member's profile: its picture (at first, the member's avatar), and the changes that the screen shows. */
class ProfileViewModel(val userRepository: SettingsRepository) : ViewModel() {
    /**
     * Read once, when the view model is made; no stored avatar leaves it null.
     */
    var imageUri: Uri? = userRepository.getAvatarUrl()?.let(Uri::parse)
    val events = MutableLiveData<ProfileEvent>()
}
