package com.zalnerix.home

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.zalnerix.R
import app.bootstrap.koinViewModel
import app.ui.actions.ActionDispatcher
import app.ui.callbacks.DispatchLambda
import chathome.JoinVideoCallAction
import com.zalnerix.chat.ui.fragments.MyChatFragment
import hostui.HostViewModel
import navigation.NavArgumentBuilder
import navigation.NavOptionsBuilder
import routes.RouteArgument
import screens.ScreenActivity
import screens.screens

/** The launcher: the home, whose bottom navigation moves between the routes of navController. */
class HomeActivity : FragmentActivity() {
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both navigators must be added before NavHost uses the controller: composable
        // destinations need ComposeNavigator, and dialogs need DialogNavigator.
        navController = NavHostController().apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
        val host = koinViewModel(this, HostViewModel::class.java)
        setContent {
            Column {
                // weight(1f) gives the host the height left over by the menu below. With
                // transitions off, route changes are immediate.
                NavHost(navController, START, Modifier.weight(1f), enterTransition = { EnterTransition.None }, exitTransition = { ExitTransition.None }) {
                    // home actions: the center's home, and the screens that the home leads to
                    ActionDispatcher(host, 25, { finish() })(this)
                    homeRoutes(navController)
                    // screen callbacks: the member's screens; the one named by the argument opens at once
                    composable("$SCREENS?screen={screen}", listOf(navArgument(RouteArgument.screen.name) { nullable = true; DispatchLambda(-1, RouteArgument.screen)(NavArgumentBuilder(this)) })) { entry ->
                        val open = { name: String -> startActivity(Intent(this@HomeActivity, ScreenActivity::class.java).putExtra("screen", name)) }
                        // Keyed on the back stack entry, so the named screen opens once per entry
                        // and not on every recomposition.
                        LaunchedEffect(entry) { entry.arguments?.getString(RouteArgument.screen.name)?.let(open) }
                        Column { screens.keys.forEach { Text(it, Modifier.clickable { open(it) }) } }
                    }
                }
                HomeMenu(host.selectedIcon, ::navigate)
            }
        }
        // the chat section's invitation to the user's video call
        addContentView(FrameLayout(this).apply { id = R.id.homeChatSection }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val chat = MyChatFragment()
        supportFragmentManager.replace(R.id.homeChatSection, chat, null)
        // the invitation's call, once its token came, joined through the chat's actions
        chat.videoCallViewModel.roomToken.observe(this) { (idRoom, token) -> token?.let { ActionDispatcher(navController, 7, this)(JoinVideoCallAction(idRoom, it)) } }
    }

    /** Goes to route from the bottom navigation, with the options that it takes. */
    fun navigate(route: String) = navController.navigate(route, NavOptionsBuilder().apply { DispatchLambda(22, this@HomeActivity)(this) }.build())

    companion object {
        // The route NavHost opens first, which is also the menu's first option.
        const val START = "centerHome"
        const val SCREENS = "screens"
    }
}
