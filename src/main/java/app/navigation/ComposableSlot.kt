package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import stateholder.provideSaveableState

// Renders [content] through the saveable state provider of [holder].
// Variant 0 is the slot body, any other variant restarts it with the given flags.
class ComposableSlot(
    val holder: SaveableStateHolder,
    val content: (Composer, Int) -> Unit,
    val changedFlags: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {

    fun render(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Moves the stored flags three bits right and keeps only the 0x70 band, then sets
                // bit 8 for the provider call.
                provideSaveableState(holder, content, composer, ((changedFlags shr 3) and 0x70) or 8)
            }
            else -> provideSaveableState(holder, content, composer, changedFlags or 1)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
