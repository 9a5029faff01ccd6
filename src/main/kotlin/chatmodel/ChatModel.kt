package chatmodel

/** What the server tells a conversation: it was closed, or the message sent arrived. */
enum class ChatAction { CLOSED, SENT }

/** The kind of message that the send box sends next. */
enum class MessageType { TEXT_MESSAGE }
