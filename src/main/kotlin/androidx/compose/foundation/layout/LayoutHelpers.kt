package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.workout.components.compose

/** The app's spaces: a spacer, and padding in dp. */
@Suppress("ClassName")
object a_2 {
    fun f(modifier: Modifier, composer: Composer) = composer.compose { Spacer(modifier) }

    @Suppress("UNUSED_PARAMETER")
    fun v(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}

/** The app's heights in dp. */
@Suppress("ClassName")
object d_2 {
    fun d(modifier: Modifier, height: Float) = modifier.height(height.dp)
}
