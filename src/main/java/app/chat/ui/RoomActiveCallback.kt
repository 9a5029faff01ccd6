/*
 * Runs a video call action for one active room on behalf of ConversationFragment, launched in the
 * video call view model's viewModelScope, so the work stops when that view model is cleared. Kind
 * 0 launches SendMessageLambda for the room, and any other kind hides the visible call card with
 * an animation before launching VideoCallLambda.
 */
package app.chat.ui

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.viewModelScope
import com.zalnerix.R
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.launch
import videocall.SendMessageLambda
import videocall.VideoCallLambda

/** Room action for [ConversationFragment]; any [kind] other than 0 hides the call card first. */
class RoomActiveCallback(
    private val fragment: ConversationFragment,
    private val active: RoomActive,
    private val kind: Int,
) : (String) -> Unit {

    /**
     * The String argument is not read. Both branches use the id of the RoomActive given to the
     * constructor.
     */
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                val uiStateVal = fragment.videoCallViewModel
                uiStateVal.viewModelScope.launch(block = SendMessageLambda(uiStateVal, active.idRoom, null))
            }
            else -> {
                val vCardConferenceAux = fragment.binding.cardVideocallComponent
                // The card is animated out only while it is visible.
                if (vCardConferenceAux.getVisibility() == View.VISIBLE) {
                    val context2 = vCardConferenceAux.getContext()
                    vCardConferenceAux.startAnimation(AnimationUtils.loadAnimation(context2, R.anim.anim_2130771986))
                    vCardConferenceAux.setVisibility(View.GONE)
                }
                val uiStateVal2 = fragment.videoCallViewModel
                uiStateVal2.viewModelScope.launch(block = VideoCallLambda(uiStateVal2, active.idRoom, null))
            }
        }
    }
}
