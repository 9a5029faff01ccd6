/*
 * Checks the intents that ActivityNavigator and ScreenLauncher start from a QR activity. Each one
 * is built with the activity and a numeric kind, then invoked with an argument, or with none for
 * ScreenLauncher. After every invocation the test reads the launched intent once through started.
 */
package app.navigation

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import com.zalnerix.common.entities.api.LoyaltyInfoApp
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.health.ui.activities.WeightHistoryActivity
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.rewards.activities.RewardsTutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchersTest {
    private val activity = Robolectric.buildActivity(QrActivity::class.java).setup().get()

    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next launch in
     * order.
     */
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun anExerciseOpensItsCalendarDetailsWithItsWorkoutTypeWhenTheDetailsKnowIt() {
        // Each pair is a workout type and its expected logType extra. Types 6 and 13 pass through
        // unchanged, while 9 gives 0. A missing extra would read as the -1 default.
        listOf(6 to 6, 13 to 13, 9 to 0).forEach { (type, logType) ->
            ActivityNavigator(activity, 3)(Exercise(idTypeWorkout = type))
            assertEquals(logType, started().getIntExtra("logType", -1))
        }
    }

    @Test
    fun theWeighingHistoryOpensItsOwnScreenAndOtherTestsTheHealthTest() {
        ActivityNavigator(activity, 11)(HealthTestArguments(ProfileTabCustomizationType.WEIGING_HISTORY))
        // The weighing history opens its own screen with no extras at all.
        started().let { assertEquals(WeightHistoryActivity::class.java.name, it.component?.className); assertNull(it.extras) }
        ActivityNavigator(activity, 11)(HealthTestArguments(ProfileTabCustomizationType.COOPER))
        started().let {
            assertEquals(HealthTestActivity::class.java.name, it.component?.className)
            // Any other test type hands its arguments on whole as the parcelable extra, which is
            // compared by equality.
            assertEquals(HealthTestArguments(ProfileTabCustomizationType.COOPER), it.getParcelableExtra<HealthTestArguments>("healthTestArguments"))
        }
    }

    @Test
    fun theLoyaltyAppFallsBackToItsStorePageOnTheWeb() {
        // With checkActivities on, starting an intent that nothing resolves throws. Only the web
        // store page is registered, so the partner app can't be reached and the navigator has to
        // use the page.
        shadowOf(activity.application).checkActivities(true)
        val page = "https://play.google.com/store/apps/details?id=com.partner"
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page)), ResolveInfo())
        ActivityNavigator(activity, 6)(LoyaltyInfoApp("t", "k", "com.partner"))
        assertEquals(page, started().dataString)
    }

    @Test
    fun theLoyaltyLinkGoesOnlyToThePartnersApp() {
        // Without checkActivities the app link starts directly. The token and key become query
        // parameters, and the intent is pinned to the partner package.
        ActivityNavigator(activity, 6)(LoyaltyInfoApp("t", "k", "com.partner"))
        started().let { assertEquals("loyaltyapp://parameters?authentication_token=t&api_key=k", it.dataString); assertEquals("com.partner", it.`package`) }
    }

    @Test
    fun theMenuOpensTheRewardsTutorialNotAheadOfTheRewardsAndTheEmailAppInANewTask() {
        ScreenLauncher(activity, 14)()
        // The extra is false, so the tutorial is not the one shown ahead of the rewards.
        started().let { assertEquals(RewardsTutorialActivity::class.java.name, it.component?.className); assertEquals(false, it.extras?.get("openBeforeRewards")) }
        ScreenLauncher(activity, 9)()
        // The categories must be exactly the email category. The mask checks that
        // FLAG_ACTIVITY_NEW_TASK is set, whatever other flags are also set.
        started().let { assertEquals(setOf(Intent.CATEGORY_APP_EMAIL), it.categories); assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, it.flags and Intent.FLAG_ACTIVITY_NEW_TASK) }
    }
}
