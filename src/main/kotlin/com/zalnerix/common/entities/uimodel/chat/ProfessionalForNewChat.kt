package com.zalnerix.common.entities.uimodel.chat

/** A professional whom the user can start a chat with. */
data class ProfessionalForNewChat(val name: String? = null, val urlPhoto: String? = null)
