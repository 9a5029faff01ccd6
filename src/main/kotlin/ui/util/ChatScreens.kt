/*
 * chatScreen, referralScreen and screen each build a plainScreen; the first two call their
 * RouteCallback with null on back, and referralScreen adds the referral's code (null without
 * data). separator draws a Divider, using the plain Modifier when given none.
 */
@file:JvmName("ChatScreens")

package ui.util

import androidx.compose.material.Divider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.navigation.callbacks.RouteCallback
import app.navigation.routes.plainScreen
import app.workout.components.compose
import com.zalnerix.common.entities.uimodel.rewards.ReferralData

/** The screens of ChatUtils. */
fun chatScreen(modifier: Modifier?, onBack: RouteCallback, composer: Composer) = plainScreen(modifier, { onBack(null) }, composer)

/** The referral's screen: its code. */
fun referralScreen(onBack: RouteCallback, data: ReferralData?, composer: Composer) = plainScreen(null, { onBack(null) }, composer, data?.code)

/**
 * Unlike chatScreen, this passes onBack on unchanged.
 */
fun screen(composer: Composer, modifier: Modifier?, onBack: () -> Unit) = plainScreen(modifier, onBack, composer)

/** A line between parts of a list. */
fun separator(modifier: Modifier?, composer: Composer) = composer.compose { Divider(modifier ?: Modifier) }
