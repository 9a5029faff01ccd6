/*
 * Renders one of several small composable screens or items, chosen by a variant number fixed at
 * construction. invoke maps the variant to one of three lambda fields (one taking inner padding,
 * one running in a row, one running as a list item) and calls it with the caller's raw arguments.
 * Each lambda checks the variant again to pick its layout. Each one also turns the stored Long
 * color into a Color, for tints and text.
 */
package app.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.LabelList
import model.ItemKind
import theme.bodyTextStyle
import theme.buttonTextStyle
import theme.headerTextStyle
import theme.labelTextStyle
import theme.listItemTextStyle
import theme.secondaryBodyTextStyle
import theme.secondaryButtonTextStyle
import theme.titleTextStyle

// Composable content chosen by variant; color holds the packed bits of a Color
class ComposableContentLambda(private val color: Long, private val variant: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Called through the Function3 interface, so the arguments arrive untyped. p1 is handed on
     * unchanged as the lambda's parameter or receiver. p2 must be the Composer and p3 a number
     * carrying the changed flags. A null or other type there makes the cast throw before anything
     * is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // A composable lambda is compiled to a function that also takes the Composer and the changed flags
        @Suppress("UNCHECKED_CAST")
        val content = when (variant) {
            // Only variants 2 and 11 take inner padding. Variant 11 falls to the else branch
            // inside paddingContent.
            2, 11 -> paddingContent
            // Variant 10 is not named inside textButtonContent, so it reaches that lambda's else
            // branch.
            4, 5, 9, 10 -> textButtonContent
            else -> itemContent
        } as androidx.compose.runtime.internal.ComposableLambda
        // p3 may be any Number, such as a Long, and is narrowed to Int. The flags are then
        // forwarded in the order Compose expects: parameter, Composer, changed bits.
        content(p1, p2 as Composer, (p3 as Number).toInt())
    }

    /**
     * The padding is applied first in both branches. This keeps content, and the white background
     * for variant 2, inside the area the caller reserves, for example below a top bar.
     */
    private val paddingContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
        if (variant == 2) {
            // fillMaxSize comes before verticalScroll, so the column takes the viewport size.
            // Arrangement.Center centers the inner block vertically when it is shorter than the
            // screen, and it scrolls when it is taller.
            Column(
                modifier = Modifier.padding(paddingValues).fillMaxSize().background(Color.White)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center
            ) {
                // The inner column adds a fixed 16dp margin on top of the caller's padding.
                Column(modifier = Modifier.padding(16.dp)) {
                    // Color(color.toULong()) reuses the Long's bits unchanged. For example, -1L
                    // becomes 18446744073709551615uL rather than failing on the sign.
                    Icon(
                        painter = painterResource(2131230989),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        tint = Color(color.toULong())
                    )
                    Text(
                        text = stringResource(R.string.AlertView_scheduled_backups_device),
                        modifier = Modifier.fillMaxWidth().padding(top = 24.dp, end = 8.dp),
                        textAlign = TextAlign.Center,
                        style = titleTextStyle()
                    )
                    Text(
                        text = stringResource(R.string.AlertView_scheduled_backups_backup),
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        textAlign = TextAlign.Center,
                        style = bodyTextStyle()
                    )
                    Text(
                        text = stringResource(R.string.AlertView_scheduled_backups_image_folder_choose),
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        textAlign = TextAlign.Center,
                        style = secondaryBodyTextStyle()
                    )
                }
            }
        } else {
            // This branch has no background and no centering, so its content starts at the top and
            // scrolls.
            Column(
                modifier = Modifier.padding(paddingValues).fillMaxSize().verticalScroll(rememberScrollState())
            ) {
                // Padding comes before size, so the image is 45dp square but takes 45 + 2 × 39 =
                // 123dp of space. It is then centered horizontally in the column.
                Image(
                    painter = painterResource(2131231065),
                    contentDescription = null,
                    modifier = Modifier.padding(39.dp).size(45.dp).align(Alignment.CenterHorizontally),
                    colorFilter = ColorFilter.tint(Color(color.toULong()))
                )
                Text(
                    text = stringResource(2131952515),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = headerTextStyle()
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The four string ids are shown in array order, each as a check icon followed by
                // text. A 16dp spacer follows each row, including the last one.
                arrayOf(2131952516, 2131952517, 2131952518, 2131952519).forEachIndexed { index, textId ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = Color(color.toULong()))
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = if (index == 3) {
                                // Only the last row (index 3) gets the extra string appended,
                                // joined by one space through the "%s %s" pattern.
                                String.format("%s %s", stringResource(textId), "\uD83D\uDE03")
                            } else {
                                stringResource(textId)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            style = listItemTextStyle()
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
                Spacer(modifier = Modifier.height(102.dp))
            }
        }
    }

    /**
     * The RowScope receiver is not used. Each branch lays out its own content.
     */
    private val textButtonContent: @Composable RowScope.() -> Unit = {
        when (variant) {
            // Variants 4 and 5 produce the same output: a 20dp icon and a label, both in the
            // stored color. The label's theme style is copied with the color overridden, so its
            // other style settings are kept.
            4 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    androidx.compose.material.Icon(painter = painterResource(R.drawable.symbol_pencil_compact_bold_24), contentDescription = null, modifier = Modifier.size(20.dp), tint = Color(color.toULong()))
                    androidx.compose.material.Text(text = stringResource(R.string.BackupsSettingsFragment_edit), modifier = Modifier.padding(horizontal = 6.dp), style = labelTextStyle().copy(color = Color(color.toULong())))
                }
            }
            5 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    androidx.compose.material.Icon(painter = painterResource(R.drawable.symbol_pencil_compact_bold_24), contentDescription = null, modifier = Modifier.size(20.dp), tint = Color(color.toULong()))
                    androidx.compose.material.Text(text = stringResource(R.string.BackupsSettingsFragment_edit), modifier = Modifier.padding(horizontal = 6.dp), style = labelTextStyle().copy(color = Color(color.toULong())))
                }
            }
            // Variant 9 uses the primary button text style. Every other variant routed here, which
            // from invoke means 10, gets a different string with the secondary style.
            9 -> { Text(text = stringResource(R.string.GroupsV2MigrationSelectionFragment_eligible), color = Color(color.toULong()), style = buttonTextStyle()) }
            else -> { Text(text = stringResource(R.string.GroupsV2MigrationSelectionFragment_ineligible), color = Color(color.toULong()), style = secondaryButtonTextStyle()) }
        }
    }

    /**
     * The LazyItemScope receiver is not used. Each branch sizes itself, so the item's height comes
     * from the branch that is chosen.
     */
    private val itemContent: @Composable LazyItemScope.() -> Unit = {
        when (variant) {
            // Variant 0 reserves a full-width 300dp box and centers the indicator in it. Variant 1
            // below does the same with 150dp.
            0 -> {
                Box(modifier = Modifier.fillMaxWidth().height(300.dp)) {
                    LoadingIndicator(Modifier.align(Alignment.Center), Color(color.toULong()))
                }
            }
            1 -> {
                Box(modifier = Modifier.fillMaxWidth().height(150.dp)) {
                    LoadingIndicator(Modifier.align(Alignment.Center), Color(color.toULong()))
                }
            }
            // With no box around it, the indicator takes only its own size in the item, with
            // default placement.
            3 -> { LoadingIndicator(color = Color(color.toULong())) }
            // Only variant 6 draws the library's CircularProgressIndicator directly instead of
            // LoadingIndicator, inside a 150dp box.
            6 -> {
                Box(modifier = Modifier.fillMaxWidth().height(150.dp)) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = Color(color.toULong()))
                }
            }
            // Variants 7 and 8 reverse the modifier order compared with variant 0. They still end
            // up as a 300dp full-width box with the indicator centered, which is the same as the
            // final else branch.
            7 -> {
                Box(modifier = Modifier.height(300.dp).fillMaxWidth()) {
                    LoadingIndicator(Modifier.align(Alignment.Center), Color(color.toULong()))
                }
            }
            8 -> {
                Box(modifier = Modifier.height(300.dp).fillMaxWidth()) {
                    LoadingIndicator(Modifier.align(Alignment.Center), Color(color.toULong()))
                }
            }
            12 -> { LoadingIndicator(color = Color(color.toULong())) }
            13 -> { LoadingIndicator(color = Color(color.toULong())) }
            // Variant 14 shows a two-entry label list. selectedIndex 0 marks the first entry, the
            // string-resource label paired with true, as selected. It uses the Primary kind.
            14 -> {
                Row(modifier = Modifier.padding(top = 16.dp)) {
                    LabelList(
                        labels = listOf(stringResource(2131952729) to true, "" to false),
                        selectedIndex = 0,
                        color = Color(color.toULong()),
                        kind = ItemKind.Primary
                    )
                }
            }
            // Variant 15 asks for the maximum size the item's constraints allow, rather than a
            // fixed height, and centers the indicator inside it.
            15 -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    LoadingIndicator(Modifier.align(Alignment.Center), Color(color.toULong()))
                }
            }
            // Variant 16 matches variant 14 except for the Secondary kind.
            16 -> {
                Row(modifier = Modifier.padding(top = 16.dp)) {
                    LabelList(
                        labels = listOf(stringResource(2131952729) to true, "" to false),
                        selectedIndex = 0,
                        color = Color(color.toULong()),
                        kind = ItemKind.Secondary
                    )
                }
            }
            // Variants 17 through 23, like 3, 12 and 13, draw only the bare indicator in the
            // stored color.
            17 -> { LoadingIndicator(color = Color(color.toULong())) }
            18 -> { LoadingIndicator(color = Color(color.toULong())) }
            19 -> { LoadingIndicator(color = Color(color.toULong())) }
            20 -> { LoadingIndicator(color = Color(color.toULong())) }
            21 -> { LoadingIndicator(color = Color(color.toULong())) }
            22 -> { LoadingIndicator(color = Color(color.toULong())) }
            23 -> { LoadingIndicator(color = Color(color.toULong())) }
            else -> {
                // Any variant not listed above, including values outside 0 to 23 that invoke sends
                // here, gets the 300dp full-width centered indicator.
                Box(modifier = Modifier.height(300.dp).fillMaxWidth()) {
                    LoadingIndicator(Modifier.align(Alignment.Center), Color(color.toULong()))
                }
            }
        }
    }
}
