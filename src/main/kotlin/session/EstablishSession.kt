package session

import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.establishTextInputSession

/** Runs block in a text input session of host, with the session's scope as its value. */
suspend fun establishSession(host: PlatformTextInputModifierNode, block: suspend (Any?) -> Nothing): Nothing =
    host.establishTextInputSession { block(this) }
