package com.zalnerix.home

import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Test
    fun theLauncherShowsItsStartDestination() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        assertEquals(listOf("centerSearch", "QR", "FACE_RECOGNITION", "center", "tab", "chat", "shop", "profile"), content.texts())
        assertEquals(HomeActivity.START, activity.navController.currentDestination?.route)
    }
}
