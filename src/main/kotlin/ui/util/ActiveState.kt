package ui.util

/** What the send box is told: take back a text, or the attachment was too large or failed. */
enum class ActiveState { TEXT, ATTACHMENT_TOO_LARGE, ATTACHMENT_FAILED }
