package app.common.actions

import androidx.activity.result.ActivityResultLauncher

/** Starts what launcher was registered for. */
class LauncherAction(private val launcher: ActivityResultLauncher<Unit>, private val mode: Int) : () -> Unit {
    /**
     * The contract takes no input, so each call launches with Unit.
     */
    override fun invoke() = launcher.launch(Unit)
}
