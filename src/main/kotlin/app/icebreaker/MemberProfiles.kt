/*
 * Draws a row of member profiles by driving the Compose runtime directly, with the Composer passed
 * in by hand. The public MemberProfileList composable picks two colors and passes them as the Long
 * value of a Color. MemberProfiles.MemberProfileList opens a restart group, lays the profiles in a
 * Row and registers a bridge to run it again on recomposition. MemberProfileItem turns each color
 * back into a Color and places avatar, name and badge in a ConstraintLayout.
 */
package app.icebreaker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Measurer
import com.zalnerix.common.entities.uimodel.icebreaker.MemberPublicProfile

/** Composes a Compose content with the composer that the callers hand over. */
@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

object MemberProfiles {
    /** A row of member profiles; MemberProfileListContent draws them, MemberProfileListContentBridge draws it again. */
    fun MemberProfileList(
        modifier: Modifier,
        profiles: List<MemberPublicProfile>,
        contentColor: Long,
        borderColor: Long,
        selectedProfile: MemberPublicProfile?,
        enabled: Boolean,
        showBadge: Boolean,
        highlightUserLogin: Boolean,
        onProfileClick: (MemberPublicProfile) -> Unit,
        composer: Composer,
        changed: Int,
        defaultFlags: Int,
    ) {
        // The restart group lets Compose recompose this call by itself. endRestartGroup returns
        // null when nothing inside read state, and then no bridge is registered.
        val group = composer.startRestartGroup(-1401046370)
        // The item content is built from the arguments before composing, so the Row only invokes
        // it.
        val content = MemberProfileListContent(profiles, enabled, onProfileClick, selectedProfile, highlightUserLogin, showBadge, contentColor, borderColor)
        compose(group) {
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) { content(currentComposer, 0) }
        }
        // The bridge holds every argument except the composer, so on recomposition it can call the
        // list again with a fresh one.
        group.endRestartGroup()?.updateScope(
            MemberProfileListContentBridge(modifier, profiles, contentColor, borderColor, selectedProfile, enabled, showBadge, highlightUserLogin, onProfileClick, changed, defaultFlags)
        )
    }
}

/**
 * One member's profile: the avatar (bordered when selected, thicker for the highlighted user),
 * the name, and a badge for a public profile when asked. The defaults bits 128, 256 and 512 take
 * the usual avatar size, border width and font size.
 */
fun MemberProfileItem(
    modifier: Modifier?,
    profile: MemberPublicProfile,
    selected: Boolean,
    highlighted: Boolean,
    showBadge: Boolean,
    contentColor: Long,
    borderColor: Long,
    avatarSize: Float,
    borderWidth: Float,
    fontSize: Float,
    @Suppress("UNUSED_PARAMETER") extra: Any?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    defaults: Int,
) = compose(composer) {
    // Each defaults bit, when set, overrides its argument. For defaults = 128 or 256 (384) with
    // highlighted true, the size is 56 and the border 2 × 2 = 4.
    val size = if (defaults and 128 != 0) 56f else avatarSize
    val border = (if (defaults and 256 != 0) 2f else borderWidth) * (if (highlighted) 2 else 1)
    // The Measurer is remembered so the same instance survives recompositions. It is shared by the
    // semantics block and the ConstraintLayout.
    val measurer = remember { Measurer() }
    // The Long is a Color's value reinterpreted, so toULong restores it bit for bit. For example,
    // Color(0xFF37474F).value.toLong().toULong() gives back the same color.
    val color = Color(contentColor.toULong())
    // A null modifier falls back to the plain Modifier. Only the width is fixed here, to the
    // avatar size.
    ConstraintLayout((modifier ?: Modifier).width(size.dp).semantics(properties = SemanticsBlock(measurer, 0)), measurer) {
        val (avatar, name, badge) = createRefs()
        // The border is drawn only when the profile is selected, in borderColor with the width
        // worked out above.
        Box(
            Modifier.constrainAs(avatar, ConstraintSetBlock(parent, 9)).height(size.dp).clip(CircleShape).background(color)
                .then(if (selected) Modifier.border(border.dp, Color(borderColor.toULong()), CircleShape) else Modifier)
        )
        // A null name shows as empty text, and the name turns bold only for the highlighted user.
        Text(
            profile.name.orEmpty(),
            Modifier.constrainAs(name, ConstraintSetBlock(avatar, 3)),
            color = color,
            fontSize = (if (defaults and 512 != 0) 12f else fontSize).sp,
            fontWeight = if (highlighted) FontWeight.Bold else null,
        )
        // The badge needs both the flag and a public profile. It reuses borderColor as its fill.
        if (showBadge && profile.isPublicProfile) {
            Box(Modifier.constrainAs(badge, ConstraintSetBlock(name, 7)).size(8.dp).clip(CircleShape).background(Color(borderColor.toULong())))
        }
    }
}

/** The member profile list as a composable of its own. */
@Composable
fun MemberProfileList(
    profiles: List<MemberPublicProfile>,
    selectedProfile: MemberPublicProfile?,
    onProfileClick: (MemberPublicProfile) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = MemberProfiles.MemberProfileList(
    modifier, profiles, Color(0xFF37474F).value.toLong(), Color(0xFF00897B).value.toLong(), selectedProfile,
    enabled, showBadge = true, highlightUserLogin = true, onProfileClick = onProfileClick,
    composer = currentComposer, changed = 0, defaultFlags = 0,
)
