/*
 * Shows the rewards screens in a Compose NavHost that starts at the rewards home. The routes
 * helper registers every id of RewardsDestination and gets finish() as its way to close the
 * activity. When the "specificNavigation" extra names a route, the activity navigates to it once,
 * so that route sits above the home on the back stack and going back lands on the home.
 */
package com.zalnerix.rewards.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.routes.rememberRouteController
import app.navigation.routes.routes
import rewardsnav.RewardsDestination

/** The rewards: their home, or the route of the "specificNavigation" extra on top of it. */
class RewardsActivity : ComponentActivity() {
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which the check below treats as no route to
        // open.
        val specificNavigation = intent.getStringExtra("specificNavigation").orEmpty()
        setContent {
            navController = rememberRouteController()
            val holder = rememberSaveableStateHolder()
            NavHost(navController, RewardsDestination.home.route, enterTransition = { EnterTransition.None }, exitTransition = { ExitTransition.None }) {
                routes(navController, holder, { finish() }, *RewardsDestination.ids)
            }
            // savedInstanceState is null only on first creation, so the route is pushed then and
            // not pushed again when the activity is recreated.
            if (savedInstanceState == null && specificNavigation.isNotEmpty()) {
                // LaunchedEffect(Unit) runs once when it enters the composition, after the NavHost
                // above has been composed with its graph.
                LaunchedEffect(Unit) { navController.navigate(specificNavigation) }
            }
        }
    }
}
