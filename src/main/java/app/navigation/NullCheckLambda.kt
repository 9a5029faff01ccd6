package app.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

// Content callback that renders nothing for the entry; both variants behave the same.
class NullCheckLambda(val variant: Int) : (NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(entry: NavBackStackEntry, composer: Composer, int: Int) {
    }

    /**
     * FIRST and SECOND share one empty body, so either can be passed wherever the callback is
     * needed.
     */
    companion object {
        @JvmField
        val FIRST = NullCheckLambda(0)

        @JvmField
        val SECOND = NullCheckLambda(1)
    }
}
