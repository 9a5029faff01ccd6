/*
 * Runs a video call action for one active room on behalf of MyChatFragment, launched in the video
 * call view model's scope, which the view model cancels when it is cleared. Kind 0 launches
 * SendMessageLambda with the room id. Any other kind first hides the call card with its exit
 * animation if it is visible, then launches VideoCallLambda.
 */
package app.chat.ui

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.viewModelScope
import com.zalnerix.R
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.launch
import videocall.SendMessageLambda
import videocall.VideoCallLambda

/** Room action for [MyChatFragment]; any [kind] other than 0 hides the call card first. */
class MyChatRoomCallback(
    private val fragment: MyChatFragment,
    private val active: RoomActive,
    private val kind: Int,
) : (String) -> Unit {

    /**
     * The String argument is not read. The room id always comes from the RoomActive captured at
     * construction.
     */
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                val viewModel = fragment.videoCallViewModel
                viewModel.viewModelScope.launch(block = SendMessageLambda(viewModel, active.idRoom, null))
            }
            else -> {
                val vCardConferenceAux = fragment.binding.cardVideocallComponent
                // The check stops the exit animation from replaying when the card is already gone.
                if (vCardConferenceAux.getVisibility() == View.VISIBLE) {
                    val context2 = vCardConferenceAux.getContext()
                    vCardConferenceAux.startAnimation(AnimationUtils.loadAnimation(context2, R.anim.anim_2130771986))
                    vCardConferenceAux.setVisibility(View.GONE)
                }
                val viewModel2 = fragment.videoCallViewModel
                viewModel2.viewModelScope.launch(block = VideoCallLambda(viewModel2, active.idRoom, null))
            }
        }
    }
}
