package icebreaker

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.BasicImage
import com.zalnerix.common.entities.api.icebreaker.IcebreakerDto
import kotlinx.coroutines.launch

/** Saves the edited profile as the user's public profile; profileEvents shows the outcome. */
fun IcebreakerBaseViewModel.saveProfile() {
    // profileState must hold an IcebreakerProfileState. The photo is sent only when it is a
    // BasicImage, and as null otherwise.
    val state = profileState.value as IcebreakerProfileState
    emitState(Pair(false, null), true, false)
    viewModelScope.launch {
        val config = IcebreakerDto(state.urlPhoto as? BasicImage, state.instagram, state.showMyPublicProfile, state.nickname, state.tiktok)
        // A thrown error counts as not saved, the same as an unsuccessful answer.
        val saved = try {
            icebreakerRepository.saveConfig(config)
        } catch (e: Exception) {
            false
        }
        emitState(Pair(!saved, null), false, saved)
    }
}

/** Tells the server that the user will set up the public profile later; configState follows it. */
fun IcebreakerEditViewModel.configLater() {
    configState.value = ConfigLaterEvent(true, false, false, 0)
    viewModelScope.launch {
        val done = try {
            icebreakerRepository.configLater()
        } catch (e: Exception) {
            false
        }
        // After the call, the second and third flags are always opposite, and the first goes back
        // to false.
        configState.value = ConfigLaterEvent(false, done, !done, 0)
    }
}
