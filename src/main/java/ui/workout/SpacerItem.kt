/*
 * Emits fixed vertical gaps inside lazy lists. SMALL and MEDIUM each add a spacer 24 high. LARGE
 * adds a spacer whose height comes only from 40 of bottom padding. invoke forwards straight to
 * itemContent, and the three shared instances are reused in place of new lambdas on each call.
 */
package ui.workout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.workout.components.compose
import kotlin.jvm.internal.Lambda

/**
 * Lazy list items that only add vertical space.
 */
class SpacerItem(val variant: Int) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {

    fun itemContent(scope: LazyItemScope, composer: Composer, changed: Int) {
        val modifier = Modifier
        when (variant) {
            0 -> {
                // When the flags masked with 0x51 equal 16 and the composer can skip, the inputs
                // are unchanged. The group is then skipped and the earlier spacer stays; each
                // branch repeats this test.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.compose { Spacer(modifier.height(24.dp)) }
            }
            1 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.compose { Spacer(modifier.height(24.dp)) }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Bottom padding of 40; the other three paddings keep their defaults
                composer.compose { Spacer(modifier.padding(bottom = 40.dp)) }
            }
        }
    }

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        itemContent(p1, p2, p3)
    }

    companion object {
        @JvmField
        val SMALL = SpacerItem(0)

        @JvmField
        val MEDIUM = SpacerItem(1)

        @JvmField
        val LARGE = SpacerItem(2)
    }
}
