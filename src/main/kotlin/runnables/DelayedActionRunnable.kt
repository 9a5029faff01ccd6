package runnables

import adapters.MessagesAdapter
import android.view.View
import app.chat.ui.RoomActiveCallback
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive

/**
 * A conversation's step that waits a moment: kind 2 offers the video call of a room, kind 3
 * brings the newest message into view.
 */
class DelayedActionRunnable(
    private val fragment: ConversationFragment,
    private val kind: Int,
    private val value: Any,
) : Runnable {
    override fun run() {
        val binding = fragment.binding
        // Any kind other than 2 is handled as kind 3, so value must then be a MessagesAdapter.
        if (kind == 2) {
            val room = value as RoomActive
            // The two callbacks share the room and differ only by their last argument.
            binding.videoCallComponent.setRoom(room, RoomActiveCallback(fragment, room, 0), RoomActiveCallback(fragment, room, 1))
            binding.cardVideocallComponent.visibility = View.VISIBLE
        } else {
            binding.recyclerMessages.smoothScrollToPosition((value as MessagesAdapter).itemCount - 1)
            binding.toolbarConversation.showNewMessagesButton(false)
        }
    }
}
