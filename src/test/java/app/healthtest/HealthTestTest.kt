/*
 * Checks the info panel of the health test screen opened for blood pressure. Closing the panel
 * hides it only on that instance. Hiding it writes a false flag to shared preferences, and every
 * later instance reads that flag. open builds a fresh activity with the arguments extra each time,
 * so each instance reads the stored preference anew.
 */
package app.healthtest

import android.content.Intent
import android.view.View
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HealthTestTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open() = Robolectric.buildActivity(HealthTestActivity::class.java, Intent(app, HealthTestActivity::class.java)
        .putExtra("healthTestArguments", HealthTestArguments(ProfileTabCustomizationType.BLOOD_PRESSURE))).setup().get()

    /**
     * Only VISIBLE counts as shown, so GONE and INVISIBLE both read as hidden.
     */
    private fun HealthTestActivity.infoShown() = findViewById<View>(R.id.health_test_info).visibility == View.VISIBLE

    @Test
    fun theInfoClosesAndDontShowAgainKeepsItClosedForThatTest() {
        val closed = open()
        closed.findViewById<View>(R.id.info_close).performClick()
        assertFalse(closed.infoShown())
        // A new instance shows the panel again, which proves that closing stored nothing.
        val hidden = open()
        assertTrue(hidden.infoShown())
        hidden.findViewById<View>(R.id.info_hide).performClick()
        assertFalse(hidden.infoShown())
        val prefs = app.getSharedPreferences("InfoMessagePreferences", 0)
        // The file holds exactly one entry, so closing wrote nothing and hiding wrote only the
        // blood pressure key.
        assertEquals(mapOf("InfoMessagesPreferences_ShowInfoBloodPressure" to false), prefs.all)
        assertFalse(open().infoShown())
    }
}
