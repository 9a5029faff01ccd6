/*
 * Opens the rewards tutorial with openBeforeRewards set and steps through it. It shows the
 * information page, then a benefits page whose texts are checked in order, then that page's
 * button, which finishes the tutorial and starts RewardsActivity.
 */
package app.ui.onboarding

import android.content.Intent
import com.zalnerix.rewards.activities.RewardsActivity
import com.zalnerix.rewards.activities.RewardsTutorialActivity
import com.zalnerix.workout.activities.composeView
import com.zalnerix.workout.activities.showing
import com.zalnerix.workout.activities.tap
import com.zalnerix.workout.activities.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardsTutorialTest {
    @Test
    fun theTutorialShowsItsInformationThenTheBenefitsTheLastWithASmileThenTheRewards() {
        val activity = Robolectric.buildActivity(
            RewardsTutorialActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RewardsTutorialActivity::class.java).putExtra("openBeforeRewards", true),
        ).setup().get()
        val view = activity.composeView()
        view.showing("AlertView_scheduled_backups_image_folder_choose")
        view.tap("GroupsV2MigrationSelectionFragment_eligible")
        view.showing("GroupsV2MigrationSelectionFragment_ineligible")
        // The range yields four entries, the fifth adds a suffix after its key, and the button
        // text closes the list. That makes six strings, which must match texts() exactly and in
        // order.
        val benefits = (2131952515..2131952518).map { "string_$it" } + "string_2131952519 \uD83D\uDE03" + "GroupsV2MigrationSelectionFragment_ineligible"
        assertEquals(benefits, view.texts())
        view.tap("GroupsV2MigrationSelectionFragment_ineligible")
        waitFor { activity.isFinishing }
        // The started intent is matched by its component's class name alone, and its extras are
        // not checked.
        assertEquals(RewardsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
