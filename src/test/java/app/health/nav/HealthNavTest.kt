/*
 * Checks the weight screens' navigation under Robolectric against a local server that answers the
 * weight and activity-level paths. One test registers a weight by hand and follows the details
 * screen's buttons; the other opens the health test activity and the pro details. details waits
 * for the detail rows and returns the first row together with the chart marker's text. After each
 * press the test checks the destination, then pops back so the next button is pressed on the
 * details again.
 */
package app.health.nav

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import chartview.LineChartView
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.health.ui.activities.WeightGraphActivity
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import com.zalnerix.serve
import com.zalnerix.settle
import diet.ui.handlers.DietDateSetListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HealthNavTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which stop
     * shuts down.
     */
    private val server = serve(mapOf("/health/weight" to """{"weight":70,"date":"01/12/2026"}""", "/health/activity-level" to """{"activityFactor":1.2}"""))

    @After
    fun stop() = server.shutdown()

    /** The weight details shown: their first row, and the text of their chart's marker. */
    private fun WeightGraphActivity.details(): List<String> {
        val rows = findViewById<LinearLayout>(R.id.weight_rows)
        settle { rows.childCount > 0 }
        val marker = findViewById<LineChartView>(R.id.weight_chart).marker.findViewById<TextView>(2131363667)
        return listOf((rows.getChildAt(0) as TextView).text.toString(), marker.text.toString())
    }

    private fun WeightGraphActivity.press(button: Int) = findViewById<View>(button).performClick()

    @Test
    fun aRegisteredWeightOpensItsDetailsWhoseButtonsLeaveThem() {
        val activity = Robolectric.buildActivity(ManualRegisterWeightActivity::class.java).setup().get()
        val form = activity.supportFragmentManager.fragments.single() as ManualRegisterWeightFragment
        form.binding!!.weightEditText.setText("70")
        // The month argument counts from zero, so 11 appears as 12 in the expected day/month/year
        // string.
        DietDateSetListener(1, form).onDateSet(null, 2026, 11, 1)
        form.binding!!.saveButton.performClick()
        // Waits until saving has navigated to the details.
        settle { activity.navController.currentDestination.id == R.id.weightDetailsFragment }
        val arguments = activity.supportFragmentManager.fragments.single().requireArguments()
        assertEquals(WeightData(weight = 70f, date = "01/12/2026"), arguments.getParcelable("basculeWeightData"))
        assertEquals(WeightDetailsType.HISTORICAL, arguments.getSerializable("weightDetailsType"))
        // The row shows the weight with a space before kg; the marker shows it without one.
        assertEquals(listOf("string_2131952734: 70 kg", "70kg"), activity.details())

        // In the historical details, button 1 goes home and button 2 goes to onboarding; in the
        // pro details below, button 2 goes home instead.
        activity.press(R.id.weight_button_1)
        assertEquals(R.id.navigation_home, activity.navController.currentDestination.id)
        activity.navController.popBackStack()
        activity.press(R.id.weight_button_2)
        assertEquals(R.id.navigation_on_boarding, activity.navController.currentDestination.id)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun proDetailsGoHomeOrToMembershipAndTheHealthTestOpens() {
        val activity = Robolectric.buildActivity(RegisterWeightActivity::class.java).setup().get()
        // Navigating to the activity destination starts HealthTestActivity with the arguments as
        // an extra.
        activity.navController.navigate(ActionToNavToHealthTestActivity(HealthTestArguments(ProfileTabCustomizationType.VO2)))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HealthTestActivity::class.java.name, started.component!!.className)
        assertEquals(HealthTestArguments(ProfileTabCustomizationType.VO2), started.getParcelableExtra("healthTestArguments"))

        activity.navController.navigate(ActionWeightDetailsPro(WeightDataPro(weight = 80f, bodyFatKgTrunk = 12.34f)))
        // The marker shows the trunk body fat, 12.34 rounded to 12.3, not the weight.
        assertEquals(listOf("string_2131952734: 80 kg", "12.3kg"), activity.details())
        activity.press(R.id.weight_button_2)
        assertEquals(R.id.navigation_home, activity.navController.currentDestination.id)
        activity.navController.popBackStack()
        activity.press(R.id.weight_button_1)
        assertEquals(R.id.weighFragment, activity.navController.currentDestination.id)
        // Opens fresh pro details with default values, to reach button 3.
        activity.navController.navigate(ActionWeightDetailsPro(WeightDataPro()))
        activity.press(R.id.weight_button_3)
        assertEquals(R.id.navigation_membership, activity.navController.currentDestination.id)
        assertTrue(activity.isFinishing)
    }
}
