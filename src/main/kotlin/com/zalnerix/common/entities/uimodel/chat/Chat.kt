package com.zalnerix.common.entities.uimodel.chat

import java.io.Serializable

/** One message of a conversation; order places it among the others, date is in milliseconds. */
data class Message(
    val idMessage: String? = null,
    val idAuthor: String? = null,
    val text: String? = null,
    val date: Long = 0,
    var order: Long = 0,
)

/** One page of a conversation's messages, with the page and token that fetch the older ones. */
class Conversation(val nextPage: Int? = null, val token: String? = null, val messages: List<Message> = emptyList())

/** The conversation that a chat screen shows, and the person on its other side. */
class ConversationActive(
    val idConversation: String? = null,
    val idOpponent: String? = null,
    val name: String? = null,
    val urlImage: String? = null,
    val isOnline: Boolean = false,
) : Serializable

/** A video call room that the user may join. */
class RoomActive(val idRoom: String? = null)
