/*
 * Supplies one composable body for either a navigation destination or a lazy list header item,
 * chosen by variant; every variant shares the onClick callback given at construction. invoke sends
 * variants 3, 4, 5, 10 and 13 to destinationContent, casting the first argument to a back stack
 * entry. It sends all other variants to itemContent, casting that argument to a LazyItemScope.
 * Item variants draw a header from resources with onClick attached, and some add a separator or
 * spacer; variant 8 builds its own column node around them. A wrong argument type for a variant
 * fails at the cast.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.workout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.navigation.routes.backScreen
import app.navigation.routes.launcherScreen
import app.navigation.routes.programWorkoutScreen
import app.workout.components.compose
import ui.util.ChatUtils
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import components.CommonComponents
import kotlin.jvm.internal.Lambda
import model.HeaderConfig
import workout.model.EditableEventData

/**
 * Lazy list header items and navigation destinations that share one action callback.
 * Variants 3, 4, 5, 10 and 13 are navigation destinations; all others are lazy list items.
 */
class WorkoutActionsContent(val onClick: () -> Unit, val variant: Int) : Lambda<Unit>(3),
    (Any?, Composer, Int) -> Unit {

    /**
     * Composes a whole screen for a destination variant and does not consult skip flags. Variant
     * 13 has no branch of its own here, so it lands in else and builds its screen from the entry's
     * arguments.
     */
    fun destinationContent(entry: NavBackStackEntry, composer: Composer) {
        when (variant) {
            3 -> launcherScreen(onClick, false, null, null, composer, 48, 12)
            4 -> ChatUtils.screen(0, 2, composer, null, onClick)
            5 -> CommonComponents.screen(onClick, null, composer, 0, 2)
            10 -> backScreen(onClick, null, composer, 0, 2)
            else -> {
                // Arguments may be null; event then stays null and nothing is composed for this
                // entry.
                val bundle = entry.arguments
                var event: EditableEventData? = null
                if (bundle != null) {
                    // Looks up the parcelable under key "event" as EditableEventData through
                    // BundleCompat; a missing key leaves event null.
                    event = androidx.core.os.BundleCompat.getParcelable(bundle, "event", EditableEventData::class.java) as EditableEventData?
                }
                if (event != null) {
                    // When toWorkoutItemInProgram returns null, no screen is drawn, but the group
                    // below is still opened and closed.
                    val workout = event.programDetails.toWorkoutItemInProgram()
                    // The replaceable group wraps the conditional call, so the slot table keeps a
                    // consistent shape whether or not the workout is present. Recomposition can
                    // then switch between the two cases.
                    composer.startReplaceableGroup(1837124560)
                    if (workout != null) {
                        // The stability value of WorkoutItemInProgram, shifted left by three bits,
                        // becomes the change mask for this call.
                        val changed = WorkoutItemInProgram.`$stable` shl 3
                        // Passes the program id, the workout, onClick, and the event's active and
                        // edit flags; null and false fill two other slots.
                        programWorkoutScreen(
                            event.idProgram,
                            workout,
                            null,
                            onClick,
                            false,
                            event.isActiveEvent,
                            event.isEditAvailable,
                            composer,
                            changed,
                            20
                        )
                    }
                    // Closing after the if keeps start and end paired even when workout is null.
                    composer.endReplaceableGroup()
                }
            }
        }
    }

    /**
     * Draws one lazy list item per variant. Each branch first runs the skip test, then reads its
     * text and colour through ComposerResources with the current composer, and passes onClick into
     * the header.
     */
    fun itemContent(scope: LazyItemScope, composer: Composer, changed: Int) {
        val modifier = Modifier
        when (variant) {
            0 -> {
                // When the flags masked with 0x51 equal 16 and the composer can skip, nothing
                // changed, so the group is skipped and the previous output is reused.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text = ComposerResources.stringResource(2131952736, composer)
                val color = ComposerResources.colorResource(2131099816, composer)
                CommonComponents.header(
                    HeaderConfig(text, true, onClick, false, null, color, null, null, 216),
                    0f, null, composer, 56, 4
                )
            }
            1 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text = ComposerResources.stringResource(2131953025, composer)
                val color = ComposerResources.colorResource(2131099817, composer)
                // Only this variant passes a background colour resource id, in the seventh
                // HeaderConfig slot, along with a different last argument.
                val colorBg: Int? = 2131099825
                CommonComponents.header(
                    HeaderConfig(text, true, onClick, false, null, color, colorBg, null, 152),
                    0f, null, composer, 56, 4
                )
            }
            2 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text = ComposerResources.stringResource(2131952529, composer)
                val color = ComposerResources.colorResource(2131100388, composer)
                CommonComponents.header(
                    HeaderConfig(text, true, onClick, false, null, color, null, null, 216),
                    0f, null, composer, 8, 6
                )
                // A separator with default arguments follows the header directly.
                ChatUtils.separator(null, 0, 0f, composer, 0, 7)
            }
            6 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text = ComposerResources.stringResource(2131953289, composer)
                val color = ComposerResources.colorResource(2131100388, composer)
                // Bottom padding of 24 below the header; the other three paddings keep
                // their defaults.
                CommonComponents.header(
                    HeaderConfig(text, true, onClick, false, null, color, null, null, 216),
                    0f,
                    modifier.padding(bottom = 24.dp),
                    composer, 392, 2
                )
            }
            // Matches variant 6 except for the string resource; both leave 24 below the header.
            7 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text = ComposerResources.stringResource(2131953358, composer)
                val color = ComposerResources.colorResource(2131100388, composer)
                CommonComponents.header(
                    HeaderConfig(text, true, onClick, false, null, color, null, null, 216),
                    0f,
                    modifier.padding(bottom = 24.dp),
                    composer, 392, 2
                )
            }
            // Emits a column layout node by hand. It obtains a top-start measure policy, the key
            // hash, the composition locals and the materialized modifier. It then starts, creates
            // or reuses, and configures the node before composing children into it.
            8 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Column layout node with default arrangement and alignment
                val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                // The compound key hash is read before the node starts, so the value stored on the
                // node matches this position.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(modifier)
                val factory = ComposeUiNode.Constructor
                // Emitting a UI node needs an Applier. Otherwise invalidApplier runs, and the
                // NullPointerException ends composition here.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // While inserting, a fresh node is built from the factory; on recomposition the
                // existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied only on first insertion or when it differs from the
                // remembered value, so an unchanged hash is not written again.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val text = ComposerResources.stringResource(2131953410, composer)
                val color = ComposerResources.colorResource(2131100388, composer)
                // The header, the separator and the spacer 16 high become children of the node and
                // stack top to bottom in that order.
                CommonComponents.header(
                    HeaderConfig(text, true, onClick, false, null, color, null, null, 216),
                    0f, null, composer, 8, 6
                )
                ChatUtils.separator(null, 0, 0f, composer, 0, 7)
                composer.compose { Spacer(modifier.height(16.dp)) }
                // endNode closes the node opened by startReusableNode; both must pair on every
                // path through this branch.
                composer.endNode()
            }
            9 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text = ComposerResources.stringResource(2131952544, composer)
                val color = ComposerResources.colorResource(2131100388, composer)
                CommonComponents.header(
                    HeaderConfig(text, true, onClick, false, null, color, null, null, 216),
                    0f, null, composer, 8, 6
                )
                // The spacer 24 high is a sibling of the header in the lazy item, not inside a
                // column.
                composer.compose { Spacer(modifier.height(24.dp)) }
            }
            11 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Uses plain white instead of a colour resource and passes null text with a
                // different last HeaderConfig argument, so this header shows no title string.
                val color = Color.White
                CommonComponents.header(
                    HeaderConfig(null, true, onClick, false, null, color, null, null, 217),
                    0f, null, composer, 8, 6
                )
            }
            12 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Shares its string resource with variant 15. The two differ only in the
                // separator, which gets 26 of bottom padding here.
                val text = ComposerResources.stringResource(2131951722, composer)
                val color = ComposerResources.colorResource(2131100388, composer)
                CommonComponents.header(
                    HeaderConfig(text, true, onClick, false, null, color, null, null, 216),
                    0f, null, composer, 56, 4
                )
                // Bottom padding of 26 under the separator; the other paddings keep
                // their defaults.
                ChatUtils.separator(
                    modifier.padding(bottom = 26.dp),
                    0, 0f, composer, 6, 6
                )
            }
            14 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text = ComposerResources.stringResource(2131952925, composer)
                val color = ComposerResources.colorResource(2131100388, composer)
                CommonComponents.header(
                    HeaderConfig(text, true, onClick, false, null, color, null, null, 216),
                    0f, null, composer, 56, 4
                )
            }
            15 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text = ComposerResources.stringResource(2131951722, composer)
                val color = ComposerResources.colorResource(2131100388, composer)
                CommonComponents.header(
                    HeaderConfig(text, true, onClick, false, null, color, null, null, 216),
                    0f, null, composer, 56, 4
                )
                // Same header as variant 12, but the separator keeps default arguments and has no
                // padding.
                ChatUtils.separator(null, 0, 0f, composer, 0, 7)
            }
            16 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text = ComposerResources.stringResource(2131953757, composer)
                val color = ComposerResources.colorResource(2131100388, composer)
                CommonComponents.header(
                    HeaderConfig(text, true, onClick, false, null, color, null, null, 216),
                    0f, null, composer, 8, 6
                )
            }
            else -> {
                // Catches every variant not listed, such as 17 or a negative number. Variants 3,
                // 4, 5, 10 and 13 never reach here because invoke routes them to
                // destinationContent.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text = ComposerResources.stringResource(2131953309, composer)
                val color = ComposerResources.colorResource(2131100388, composer)
                CommonComponents.header(
                    HeaderConfig(text, true, onClick, false, null, color, null, null, 216),
                    0f, null, composer, 8, 6
                )
            }
        }
    }

    /**
     * The variant alone decides how p1 is cast; the change flags in p3 reach only itemContent,
     * since destinationContent takes none.
     */
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        when (variant) {
            3, 4, 5, 10, 13 -> destinationContent(p1 as NavBackStackEntry, p2)
            else -> itemContent(p1 as LazyItemScope, p2, p3)
        }
    }
}
