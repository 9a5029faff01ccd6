package header

import android.view.View
import androidx.compose.ui.graphics.Color

/**
 * What a screen's header shows: the avatar at imageUrl, the left and right icons (drawable ids),
 * the button with its colours, the extra button, and whether the close icon takes the button's
 * colour. onClick is told the control tapped: 0 left icon, 1 right icon, 2 button, 7 extra button.
 */
class HeaderConfig(
    val imageUrl: String?,
    val leftIcon: Int? = null,
    val rightIcon: Int? = null,
    val buttonBackgroundColor: Color? = null,
    val buttonIconColor: Color? = null,
    val showButton: Boolean = false,
    val showExtraButton: Boolean = false,
    val tintCloseIcon: Boolean = false,
    val onClick: (Int) -> Unit,
)

/** What a title bar shows: its texts, and the colour ids of its icon and texts. */
class TitleConfig(val title: String?, val subtitle: String?, val iconColor: Int, val textColor: Int)

/** Tells the header's config that the control of this index was tapped. */
class HeaderClickListener(private val config: HeaderConfig, private val index: Int) : View.OnClickListener {
    /**
     * The index is fixed when the listener is made, and the tapped view is ignored. Several
     * listeners share one config, one per control.
     */
    override fun onClick(view: View) = config.onClick(index)
}
