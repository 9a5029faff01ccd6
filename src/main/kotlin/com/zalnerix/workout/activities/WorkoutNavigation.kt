package com.zalnerix.workout.activities

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/** A navigation controller for a screen's Compose graph. */
internal fun workoutNavController() = NavHostController().apply {
    // Graphs with composable or dialog destinations need these navigators registered before the
    // graph is set.
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}

/** The scope that makes the screens' view models. */
@OptIn(KoinInternalApi::class)
internal fun rootScope() = GlobalContext.get().scopeRegistry.rootScope
