package com.zalnerix.home

import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import com.zalnerix.R
import app.bootstrap.koinViewModel
import app.ui.actions.ActionDispatcher
import chathome.JoinVideoCallAction
import com.zalnerix.chat.ui.fragments.MyChatFragment
import hostui.HostViewModel

/** The launcher: the home, whose bottom navigation moves between the routes of navController. */
class HomeActivity : FragmentActivity() {
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController = NavHostController().apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
        val host = koinViewModel(this, HostViewModel::class.java)
        setContent {
            Column {
                NavHost(navController, START, Modifier.weight(1f), enterTransition = { EnterTransition.None }, exitTransition = { ExitTransition.None }) {
                    // issue 9 (home actions): the center's home, and the screens that the home leads to
                    ActionDispatcher(host, 25, { finish() })(this)
                    homeRoutes(navController)
                }
                HomeMenu(navController, host.selectedIcon)
            }
        }
        // issue 8 (profile, chat, polls): the chat section's invitation to the user's video call
        addContentView(FrameLayout(this).apply { id = R.id.homeChatSection }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val chat = MyChatFragment()
        supportFragmentManager.replace(R.id.homeChatSection, chat, null)
        // issue 9: the invitation's call, once its token came, joined through the chat's actions
        chat.videoCallViewModel.roomToken.observe(this) { (idRoom, token) -> token?.let { ActionDispatcher(navController, 7, this)(JoinVideoCallAction(idRoom, it)) } }
    }

    companion object {
        const val START = "centerHome"
    }
}
