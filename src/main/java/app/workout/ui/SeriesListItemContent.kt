/*
 * Draws one row of a lazy series list. For the series at the given index it builds a formatted
 * title, a summary subtitle and a selection flag, and shows them in a SeriesItemCard whose click
 * reports that series. The row whose serie number matches the reference series draws nothing.
 * Before drawing, the changed bits for the item scope and the index are folded into dirty, and the
 * whole body is skipped when neither changed and the composer allows skipping.
 */
package app.workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.workout.cards.SeriesItemCard
import app.workout.series.SeriesSummary
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.workout.R

internal class SeriesListItemContent(
    private val series: List<WorkoutSeries>,
    private val referenceSeries: WorkoutSeries,
    private val isSingular: Boolean,
    private val currentSeries: WorkoutSeries?,
    private val settings: RegionalConfigurationDataSettings,
    private val color: Long,
    private val onSeriesClick: (WorkoutSeries?) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // The mask 6 covers the item scope. When the caller left it unset, 4 marks the scope as
        // changed and 2 as unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(lazyItem)) 4 else 2) or changed
        }
        // The mask 0x30 does the same for the index, with 32 for changed and 16 for unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 0x93 keeps the bits worth 1, 2, 16 and 128, and 146 is 2 + 16 + 128. Skipping therefore
        // needs both arguments unchanged, the 128 bit from the caller set and the 1 bit clear.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The index must lie within series; a larger index throws.
            val currentItem = series[index]
            composer.startReplaceableGroup(-189624936)
            composer.startReplaceableGroup(548072395)
            // Both groups are still opened and closed for the reference row, so the group pairs
            // stay balanced whether or not a card is drawn.
            if (currentItem.numberSerie != referenceSeries.numberSerie) {
                val modifier = Modifier.padding(16.dp)
                val title = if (isSingular) {
                    String.format(
                        ScreenHelpers.stringResourceInGroup(composer, 548080308, R.string.series_singular, composer, false),
                        currentItem.numberSerie
                    )
                } else {
                    String.format(
                        ScreenHelpers.stringResourceInGroup(composer, 548081878, R.string.series_plural, composer, false),
                        currentItem.numberSerie
                    )
                }
                // Selection compares serie numbers, not objects; a null current series selects no
                // row.
                val isSelected = currentSeries != null && currentSeries.numberSerie == currentItem.numberSerie
                val stabilityFlags = 0
                val subtitle = SeriesSummary.format(currentItem, settings, composer, stabilityFlags)
                SeriesItemCard(
                    modifier,
                    color,
                    title,
                    subtitle,
                    null,
                    true,
                    true,
                    isSelected,
                    false,
                    SeriesClickAction(onSeriesClick, currentItem, 0),
                    SeriesItemDefaults.action,
                    composer,
                    1794054,
                    6,
                    256
                )
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
