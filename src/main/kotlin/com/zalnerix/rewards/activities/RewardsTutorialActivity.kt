/*
 * Shows a two-page tutorial. Both the Scaffold's body and its bottom button are filled by
 * ComposableContentLambda, tinted with the app's custom color and given a code that depends on the
 * page. The button moves from page 0 to page 1. On page 1 it finishes the tutorial, and first
 * starts RewardsActivity when the "openBeforeRewards" extra is true.
 */
package com.zalnerix.rewards.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.TextButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import app.ui.onboarding.ComposableContentLambda
import customapp.CustomAppRepository

/**
 * The rewards' tutorial: its information, then the rewards' benefits; at their end the rewards
 * follow when it was opened ahead of them ("openBeforeRewards").
 */
class RewardsTutorialActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom color int becomes a Compose Color, and its packed value is passed on as a
        // Long.
        val color = Color(CustomAppRepository(this).customColor()).value.toLong()
        val openBeforeRewards = intent.getBooleanExtra("openBeforeRewards", false)
        setContent {
            // rememberSaveable keeps the page across recreation, so a rotated screen stays on page
            // 1.
            var page by rememberSaveable { mutableIntStateOf(0) }
            Scaffold(bottomBar = {
                TextButton({
                    if (page == 0) {
                        page = 1
                    } else {
                        // RewardsActivity is started before finish(), so it takes the tutorial's
                        // place. Without the extra, the tutorial only closes and returns to
                        // whatever opened it.
                        if (openBeforeRewards) startActivity(Intent(this, RewardsActivity::class.java))
                        finish()
                    }
                }) { ComposableContentLambda(color, if (page == 0) 9 else 10)(this, currentComposer, 0) }
            }) { ComposableContentLambda(color, if (page == 0) 2 else 11)(it, currentComposer, 0) }
        }
    }
}
