/*
 * Lets the Compose runtime restart one of two row composables with the arguments captured at
 * construction: kind 0 restarts InfoRows.infoRow and any other kind restarts Lists.listRow. The
 * file-level suppression makes the internal updateChangedFlags callable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.InfoRows
import androidx.compose.ui.Modifier
import widgets.Lists

/** Restarts one of two row composables with updated changed flags; [kind] picks which. */
class ComposableContentLambda(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val action: () -> Unit,
    private val changed: Int,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    fun renderContent(composer: Composer, changedValue: Int) {
        when (kind) {
            0 -> {
                // The lowest bit of the captured changed mask is set before updateChangedFlags
                // adjusts the mask, following the Compose restart pattern, which uses that bit to
                // force recomposition.
                val updatedChanged = updateChangedFlags(changed or 1)
                InfoRows.infoRow(modifier, title, subtitle, action, composer, updatedChanged, flags)
            }
            else -> {
                val updatedChanged = updateChangedFlags(changed or 1)
                Lists.listRow(modifier, title, subtitle, action, composer, updatedChanged, flags)
            }
        }
    }

    override fun invoke(composer: Composer, changedValue: Int) {
        renderContent(composer, changedValue)
    }
}
