/*
 * Composable body that, unless the composer lets it skip, walks profiles in order and emits one
 * layout node per profile, clipped to rounded corners and clickable, whose child is a
 * MemberProfileItem. Each node is built by hand with a top-start Box measure policy, so every
 * iteration must open it with startReusableNode and close it with endNode around the item's
 * content. An empty list emits nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.icebreaker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import com.zalnerix.common.entities.uimodel.icebreaker.MemberPublicProfile

class MemberProfileListContent(
    val profiles: List<MemberPublicProfile>,
    val enabled: Boolean,
    val onProfileClick: (MemberPublicProfile) -> Unit,
    val selectedProfile: MemberPublicProfile?,
    val highlightUserLogin: Boolean,
    val showBadge: Boolean,
    val contentColor: Long,
    val borderColor: Long,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Masking with 11 keeps bits 0, 1 and 3; the group is skipped only when that gives exactly
        // 2 and the composer reports skipping, e.g. changed = 6 skips while changed = 3
        // recomposes.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (profile in this.profiles) {
                val clipped = Modifier
                    .clip(RoundedCornerShape(10))
                // Clicks work only when the list is enabled, the profile is public or is the
                // user's own login, and it has no guest; otherwise the clickable modifier is still
                // attached but disabled.
                val clickEnabled = this.enabled &&
                    (profile.isPublicProfile || profile.isUserLogin) &&
                    profile.guest == null
                val modifier = clipped.clickable(enabled = clickEnabled) { onProfileClick(profile) }

                // Box(modifier) with top-start alignment, emitted as a single layout node
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // A node created on first insertion is reused on later recompositions; the updater
                // below then reapplies only values that changed.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                updater.set(materialized, ComposeUiNode.SetModifier)

                // Selection matches on id, so a different object carrying the same id still counts
                // as selected.
                val isSelected = profile.id == this.selectedProfile?.id
                val isHighlighted = this.highlightUserLogin && profile.isUserLogin
                MemberProfileItem(
                    null,
                    profile,
                    isSelected,
                    isHighlighted,
                    this.showBadge,
                    this.contentColor,
                    this.borderColor,
                    0.0f,
                    0.0f,
                    0.0f,
                    null,
                    composer,
                    MemberPublicProfile.`$stable` shl 3,
                    0,
                    1921
                )
                // Closes the node opened by startReusableNode; the MemberProfileItem emitted above
                // becomes its child.
                composer.endNode()
            }
        }
    }
}
