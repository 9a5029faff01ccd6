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
            NavHost(navController, startDestination = START) {
                composable(START) { Text(getString(R.string.app_name)) }
            }
        }
        // issue 8 (profile, chat, polls): the chat section's invitation to the user's video call
        addContentView(FrameLayout(this).apply { id = R.id.homeChatSection }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        supportFragmentManager.replace(R.id.homeChatSection, MyChatFragment(), null)
    }

    companion object {
        const val START = "centerHome"
    }
}
