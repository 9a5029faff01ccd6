/*
 * Runs one of three navigation actions for a WeightDetailsFragment when invoked with no arguments,
 * chosen by branch: 0 returns home, 1 goes to onboarding and closes the activity, and any other
 * value triggers a back press. invoke returns Unit so the class fits the () -> Any? type.
 */
package app.health.nav

import android.os.Bundle
import com.zalnerix.health.R
import com.zalnerix.health.ui.fragments.WeightDetailsFragment
import kotlin.jvm.internal.Lambda

class WeightDetailsFragmentCallback(
    val fragment: WeightDetailsFragment,
    val branch: Int,
) : Lambda<Any?>(0), () -> Any? {
    private fun invoke2() {
        val navController = fragment.navController
        when (branch) {
            0 -> {
                if (navController != null) {
                    val currentDestination = navController.currentDestination
                    // The destination check makes a later call, once this screen has been left, do
                    // nothing.
                    if (currentDestination?.id == R.id.weightDetailsFragment) {
                        navController.navigate(R.id.navigation_home, null)
                    }
                }
            }

            1 -> {
                if (navController != null) {
                    val bundle = Bundle().apply {}
                    // Navigates only when the current destination defines the onboarding action.
                    // The activity is finished afterwards either way, even with a null
                    // navController.
                    val action = navController.currentDestination?.getAction(R.id.action_global_navigation_on_boarding)
                    if (action != null) {
                        navController.navigate(R.id.action_global_navigation_on_boarding, bundle)
                    }
                }
                fragment.activity?.finish()
            }

            else -> {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    override fun invoke(): Any {
        invoke2()
        return Unit
    }
}
