package app.rewards

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.actions.ActionCallback
import app.navigation.ScreenLauncher
import app.navigation.callbacks.RouteCallback
import app.navigation.routes.plainScreen
import app.workout.components.Action
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData

/** The rewards' screens. */
@Suppress("UNUSED_PARAMETER")
object RewardScreens {
    fun rewardActionScreen(onBack: () -> Unit, onAction: ActionCallback, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        plainScreen(modifier, onBack, composer)

    /** The rewards' home: its title, and the tutorial. */
    fun redeemScreen(data: RedeemViewData?, modifier: Modifier?, onBack: RouteCallback, composer: Composer, changed: Int, default: Int) =
        plainScreen(modifier, { onBack(null) }, composer, data?.title) {
            val context = LocalContext.current
            Action(stringResource(R.string.rewards_tutorial)) { ScreenLauncher(context, 14)() }
        }
}
