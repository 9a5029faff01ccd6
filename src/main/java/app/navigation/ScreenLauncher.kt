/*
 * Runs one no-argument action picked by the variant given at construction, using the stored
 * context. invoke returns a new navigation controller for variant 0 and the storage directory for
 * variants 1 and 2. Every other variant goes to launch, which switches on variant again to start a
 * screen, and invoke then returns Unit.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import com.zalnerix.activity.ui.activities.RegisterActivity
import com.zalnerix.center.activities.AccountSelectorActivity
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.rewards.activities.RewardsTutorialActivity
import com.zalnerix.settings.ui.SettingsActivity
import navigation.ScreenLauncher.start as startScreen
import storage.storageDirectory

// No-argument callbacks sharing a context; [variant] selects which one runs.
class ScreenLauncher(val context: Context, val variant: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Variants 1 and 2 run the same call, and both return the storage directory for the
        // context.
        when (variant) {
            0 -> {
                // Creates a navigation controller with the compose and dialog navigators.
                val navController: NavController = NavHostController()
                // These are the same two navigators ActivityNavigator variant 0 adds before
                // restoring saved state into a new controller.
                navController.navigatorProvider.addNavigator(ComposeNavigator())
                navController.navigatorProvider.addNavigator(DialogNavigator())
                return navController
            }
            1 -> return storageDirectory(context)
            2 -> return storageDirectory(context)
            else -> launch()
        }
        return Unit
    }

    fun launch() {
        // Several variants share a target, such as 5, 6, 7 and 11 for settings; any variant not
        // listed, including 0 to 2 if launch is called directly, opens the rewards tutorial.
        when (variant) {
            3 -> openRegister()
            4 -> openAccountSelector()
            5 -> openSettings()
            6 -> openSettings()
            7 -> openSettings()
            8 -> openHealthConnect()
            9 -> openEmailApp()
            10 -> openQr()
            11 -> openSettings()
            12 -> openManualRegisterWeight()
            13 -> openQr()
            else -> openRewardsTutorial()
        }
    }

    private fun openRegister() {
        startScreen(context, RegisterActivity::class.java)
    }

    private fun openAccountSelector() {
        startScreen(context, AccountSelectorActivity::class.java)
    }

    private fun openSettings() {
        startScreen(context, SettingsActivity::class.java)
    }

    /**
     * The URI is a web store page for a fixed package, so it opens in whatever app handles that
     * link.
     */
    private fun openHealthConnect() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata")
        )
        context.startActivity(intent)
    }

    private fun openEmailApp() {
        // ACTION_MAIN with the email category asks for an email app's main screen, and
        // FLAG_ACTIVITY_NEW_TASK lets the launch start from a context that is not an Activity.
        Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_EMAIL)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.let { context.startActivity(it) }
    }

    private fun openQr() {
        startScreen(context, QrActivity::class.java)
    }

    private fun openManualRegisterWeight() {
        startScreen(context, ManualRegisterWeightActivity::class.java)
    }

    private fun openRewardsTutorial() {
        context.startActivity(
            Intent(context, RewardsTutorialActivity::class.java).apply {
                // The tutorial is always told false for openBeforeRewards from this path.
                putExtra("openBeforeRewards", false)
            }
        )
    }
}
