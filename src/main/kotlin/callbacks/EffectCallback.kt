package callbacks

import androidx.activity.OnBackPressedCallback

/** A screen's answer to the back key, while the screen is shown. */
class EffectCallback(private val onBack: () -> Any?) : OnBackPressedCallback(true) {
    /**
     * The callback is created enabled, so it takes the back key until it is disabled or removed.
     * onBack's result is dropped.
     */
    override fun handleOnBackPressed() {
        onBack()
    }
}
