package com.zalnerix.activity.ui.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.routes.Routes
import app.navigation.routes.rememberRouteController
import app.navigation.routes.routes

/** The registration of an activity, with the data that its route hands it. */
class RegisterActivity : ComponentActivity() {
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            navController = rememberRouteController()
            val holder = rememberSaveableStateHolder()
            NavHost(navController, Routes.route(7), enterTransition = { EnterTransition.None }, exitTransition = { ExitTransition.None }) { routes(navController, holder, { finish() }, 7) }
        }
    }
}
