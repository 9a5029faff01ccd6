package com.zalnerix.home

import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.zalnerix.R
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.navArgument
import app.ui.callbacks.DispatchLambda
import navigation.NavArgumentBuilder
import navigation.NavOptionsBuilder
import routes.RouteArgument
import screens.ScreenActivity
import screens.screens
import com.zalnerix.chat.ui.fragments.MyChatFragment

/** The launcher: the home, whose bottom navigation moves between the routes of navController. */
class HomeActivity : FragmentActivity() {
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController = NavHostController().apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
        setContent {
            Column {
                NavHost(navController, startDestination = START) {
                    composable(START) { Text(getString(R.string.app_name)) }
                    // issue 10 (screen callbacks): the member's screens; the one named by the argument opens at once
                    composable("$SCREENS?screen={screen}", listOf(navArgument(RouteArgument.screen.name) { nullable = true; DispatchLambda(-1, RouteArgument.screen)(NavArgumentBuilder(this)) })) { entry ->
                        val open = { name: String -> startActivity(Intent(this@HomeActivity, ScreenActivity::class.java).putExtra("screen", name)) }
                        LaunchedEffect(entry) { entry.arguments?.getString(RouteArgument.screen.name)?.let(open) }
                        Column { screens.keys.forEach { Text(it, Modifier.clickable { open(it) }) } }
                    }
                }
                // issue 10 (screen callbacks): the bottom navigation's options
                Row { mapOf(START to R.string.home_tab, SCREENS to R.string.screens_tab).forEach { (route, label) -> Text(getString(label), Modifier.clickable { navigate(route) }) } }
            }
        }
        // issue 8 (profile, chat, polls): the chat section's invitation to the user's video call
        addContentView(FrameLayout(this).apply { id = R.id.homeChatSection }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        supportFragmentManager.replace(R.id.homeChatSection, MyChatFragment(), null)
    }

    /** Goes to route from the bottom navigation, with the options that it takes. */
    fun navigate(route: String) = navController.navigate(route, NavOptionsBuilder().apply { DispatchLambda(22, this@HomeActivity)(this) }.build())

    companion object {
        const val START = "centerHome"
        const val SCREENS = "screens"
    }
}
