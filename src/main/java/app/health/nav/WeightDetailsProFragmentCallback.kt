/*
 * Runs one of three navigation actions for a WeightDetailsProFragment when invoked with no
 * arguments: branch 0 triggers a back press, 1 returns home, and any other value opens membership
 * and closes the activity. The branch numbers map to different actions than in
 * WeightDetailsFragmentCallback.
 */
package app.health.nav

import android.os.Bundle
import com.zalnerix.health.R
import com.zalnerix.health.ui.fragments.WeightDetailsProFragment
import kotlin.jvm.internal.Lambda

class WeightDetailsProFragmentCallback(
    val fragment: WeightDetailsProFragment,
    val branch: Int,
) : Lambda<Any?>(0), () -> Any? {
    private fun invoke2() {
        val navController = fragment.navController
        when (branch) {
            0 -> {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            1 -> {
                // Navigating only from the pro screen stops a repeated call from navigating again.
                if (navController != null && navController.currentDestination?.id == R.id.weightDetailsProFragment) {
                    navController.navigate(R.id.navigation_home, null)
                }
            }

            else -> {
                if (navController != null) {
                    val bundle = Bundle().apply {}
                    // Navigates only if the current destination defines the membership action. The
                    // activity is finished afterwards either way, even with a null navController.
                    val action = navController.currentDestination?.getAction(R.id.action_global_navigation_membership)
                    if (action != null) {
                        navController.navigate(R.id.action_global_navigation_membership, bundle)
                    }
                }
                fragment.activity?.finish()
            }
        }
    }

    /**
     * Unit is returned so the class fits the () -> Any? type.
     */
    override fun invoke(): Any {
        invoke2()
        return Unit
    }
}
