package ui.workout

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

/**
 * Provides initial state holders: an empty text state or a zero int state.
 */
class EmptyValueProvider(val variant: Int) : Lambda<Any>(0), () -> Any {

    /**
     * Each call returns a new state holder, so callers that remember it keep one instance.
     */
    override fun invoke(): Any {
        return when (variant) {
            0 -> mutableStateOf("")
            else -> mutableIntStateOf(0)
        }
    }

    companion object {
        /**
         * Shared providers so callers can pass the same initializer without allocating one each
         * time.
         */
        @JvmField
        val EMPTY_TEXT = EmptyValueProvider(0)

        @JvmField
        val ZERO_VALUE = EmptyValueProvider(1)
    }
}
