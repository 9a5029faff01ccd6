package com.zalnerix.common.entities.uimodel.chat

import java.io.Serializable

/** The conversation that a chat screen shows, and the person on its other side. */
class ConversationActive(
    val idConversation: String? = null,
    val idOpponent: String? = null,
    val name: String? = null,
    val urlImage: String? = null,
    val isOnline: Boolean = false,
) : Serializable
