package app.coroutines

import androidx.compose.ui.platform.PlatformTextInputModifierNode

/** The modifier node that holds a text input session. */
typealias SessionHost = PlatformTextInputModifierNode
