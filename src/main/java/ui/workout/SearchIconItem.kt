package ui.workout

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Search icon content for buttons that need to show a search icon.
 */
class SearchIconItem(arity: Int) : Lambda<Unit>(arity), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when the changed bits report stable input and the composer is
        // skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The content description string is read out by accessibility services for the icon.
            S.j1_2.a(Bh.G_2.r(2131231173, composer, 0), "Icono de búsqueda", null, 0L, composer, 56, 12)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SearchIconItem(2)
    }
}
