/*
 * Captures every argument of MemberProfiles.MemberProfileList so the call can be run later with
 * only a composer, as a (Composer, Int) -> Unit block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.icebreaker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.zalnerix.common.entities.uimodel.icebreaker.MemberPublicProfile

class MemberProfileListContentBridge(
    val modifier: Modifier,
    val profiles: List<MemberPublicProfile>,
    val contentColor: Long,
    val borderColor: Long,
    val selectedProfile: MemberPublicProfile?,
    val enabled: Boolean,
    val showBadge: Boolean,
    val highlightUserLogin: Boolean,
    val onProfileClick: (MemberPublicProfile) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed value given to invoke is not used; the stored changedFlags get bit 0 set (0
        // becomes 1) before updateChangedFlags, and defaultFlags pass through unchanged.
        MemberProfiles.MemberProfileList(
            modifier = this.modifier,
            profiles = this.profiles,
            contentColor = this.contentColor,
            borderColor = this.borderColor,
            selectedProfile = this.selectedProfile,
            enabled = this.enabled,
            showBadge = this.showBadge,
            highlightUserLogin = this.highlightUserLogin,
            onProfileClick = onProfileClick,
            composer = composer,
            changed = updateChangedFlags(this.changedFlags or 1),
            defaultFlags = this.defaultFlags
        )
    }
}
