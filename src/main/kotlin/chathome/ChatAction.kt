package chathome

import com.zalnerix.common.entities.uimodel.chat.ConversationActive

/** What the chat's home asks for. */
sealed class ChatAction

/** To the chat's details. */
object NavigateAction : ChatAction()

/** To join the video call of a room. */
class JoinVideoCallAction(val roomId: String?, val roomToken: String?) : ChatAction()

/** To open a conversation. */
class OpenConversationAction(val conversation: ConversationActive) : ChatAction()
