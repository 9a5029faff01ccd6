package com.bumptech.glide

import android.app.AlertDialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout.components.Action
import app.workout.components.compose
import app.navigation.RouteAction
import app.navigation.callbacks.RouteCallback
import app.navigation.clicks.ClickHandler
import app.navigation.routes.plainScreen
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import workout.model.ExerciseState

/** The app's own composables, called with the composer handed in. */
object c_2 {
    /** A workout card: its title (a tap switches isChecked), a description, and confirm when it may. */
    @Suppress("UNUSED_PARAMETER")
    fun w(
        modifier: Modifier,
        title: String,
        isChecked: Boolean,
        icon: Any?,
        onConfirm: () -> Unit,
        description: String,
        badge: Any?,
        isInProgress: Boolean,
        startTime: Long,
        endTime: Long,
        onToggle: (Boolean) -> Unit,
        canConfirm: Boolean,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = composer.compose {
        Column(modifier.padding(8.dp)) {
            Row(Modifier.clickable { onToggle(!isChecked) }) { Text(if (isChecked) "$title ✓" else title) }
            Text(description)
            if (canConfirm) Action(stringResource(R.string.workout_confirm), onConfirm)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun m(onBack: () -> Unit, isBackCallback: Boolean, launcher: RouteAction?, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        plainScreen(modifier, onBack, composer)

    @Suppress("UNUSED_PARAMETER")
    fun a(onBack: () -> Unit, onClick: ClickHandler, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        plainScreen(modifier, onBack, composer)

    /** A product to get for points: its name, and the user's points. */
    @Suppress("UNUSED_PARAMETER")
    fun L(points: Int, product: RewardRedeemProduct?, modifier: Modifier?, onBack: RouteCallback, composer: Composer, changed: Int, default: Int) =
        plainScreen(modifier, { onBack(null) }, composer, product?.name, points.toString())

    /** An exercise of a workout, with the text that it is handed. */
    @Suppress("UNUSED_PARAMETER")
    fun K(
        onBack: RouteCallback, onClick: ClickHandler, text: String, state: ExerciseState, modifier: Modifier?, onText: (String) -> Unit,
        composer: Composer, changed: Int, default: Int,
    ) = plainScreen(modifier, { onBack(null) }, composer, state.exercise.name, text)

    /** A workout of a program: its name, and the program. */
    @Suppress("UNUSED_PARAMETER")
    fun y(
        idProgram: String, workout: WorkoutItemInProgram, modifier: Modifier?, onBack: () -> Unit, isBackHidden: Boolean, isActiveEvent: Boolean,
        isEditAvailable: Boolean, composer: Composer, changed: Int, default: Int,
    ) = plainScreen(modifier, onBack, composer, (workout as? WorkoutItemInProgram.WorkoutInProgram)?.name, idProgram)

    /** Tells the member that the center gives no access to this: to the rewards when [rewards], else to the feature. */
    fun A0(context: Context, rewards: Boolean) {
        AlertDialog.Builder(context).setMessage(if (rewards) R.string.access_dialog_rewards else R.string.access_dialog)
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
