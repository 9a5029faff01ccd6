/*
 * Runs DietActivity against a mock server whose answers come from the mutable answers map. The
 * tests cover the consent step that loads today's diet and then routes by its answer, the
 * generation form's date, options and weight checks with the request it posts, and a failed
 * generation that shows the server's message and retries. Each test opens the activity through
 * accepted, which taps the consent's accept button, and reads the navigation destination with at.
 * Tests change answers mid-test, and the next requests get the new answer.
 */
package diet.ui.handlers

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.diet.ui.activities.DietActivity
import com.zalnerix.diet.ui.fragments.DietLOPDFragment
import com.zalnerix.diet.ui.fragments.GenerateDietFragment
import com.zalnerix.serve
import com.zalnerix.settle
import dialogs.ResultDialog
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DietTest {
    /**
     * Starts with today's diet answered as an error code and a current weight of 72.46.
     */
    private val answers = mutableMapOf("/diet/today" to """{"codeError":6004}""", "/health/weight/current" to """{"weight":72.46}""")
    private val server: MockWebServer = serve(answers)

    @After
    fun stop() = server.shutdown()

    /** The diet, opened from the home, after the user accepted its consent step. */
    private fun accepted(generateDiet: Boolean?): DietActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DietActivity::class.java)
        generateDiet?.let { intent.putExtra("generateDiet", it) }
        val activity = Robolectric.buildActivity(DietActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.accept_button).performClick()
        return activity
    }

    /**
     * Waits for the destination and then returns the final comparison.
     */
    private fun DietActivity.at(id: Int) = run { settle { navController.currentDestination.id == id }; navController.currentDestination.id == id }

    /**
     * Fails unless the form is the destination, and returns its single fragment.
     */
    private fun DietActivity.form() = run { assertTrue(at(R.id.generateDietFragment)); supportFragmentManager.fragments.single() as GenerateDietFragment }

    @Test
    fun consentLoadsTodaysDietThenGoesByIt() {
        val error = accepted(null)
        val consent = error.supportFragmentManager.fragments.single() as DietLOPDFragment
        // Loading shows right after accept, before the server answers.
        assertEquals(View.VISIBLE, consent.binding!!.loadingView.visibility)
        settle { consent.binding!!.errorTitle.visibility == View.VISIBLE }
        assertEquals("string_2131952670", consent.binding!!.errorMessage.text.toString())
        // After the error answer, the error views replace the loading view.
        assertEquals(View.GONE, consent.binding!!.loadingView.visibility)

        // With generateDiet true and the same error answer, the form opens.
        accepted(true).form()
        answers["/diet/today"] = "{}"
        // Once today's diet answers "{}", the same start goes to the assigned diet instead.
        assertTrue(accepted(true).at(R.id.assignedDietFragment))
    }

    @Test
    fun generationFormTakesAPastDateTheChoicesAndTheWeight() {
        val form = accepted(true).form()
        val binding = form.binding!!
        settle { binding.weightEditText.text.isNotEmpty() }
        // The current weight 72.46 is shown with one decimal as "72.5".
        assertEquals("72.5", binding.weightEditText.text.toString())
        listOf(binding.firstOption, binding.secondOption, binding.thirdOption, binding.fourthOption).forEachIndexed { i, option ->
            option.onItemClickListener.onItemClick(null, option, i, i.toLong())
        }
        // Each option's click records the position it was given, 0 to 3.
        assertEquals(listOf(0, 1, 2, 3), listOf(form.firstOptionPosition, form.secondOptionPosition, form.thirdOptionPosition, form.fourthOptionPosition))

        binding.dateEditText.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { binding.dateEditText.text.isNotEmpty() }
        assertEquals("string_2131952706", binding.dateInputLayout.error)
        assertFalse(binding.actionButton.isEnabled)
        binding.dateEditText.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { datePicker.updateDate(1990, Calendar.MAY, 17) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { binding.dateInputLayout.error == null }
        assertNull(binding.dateInputLayout.error)
        // A past day clears the error and is written as dd/MM/yyyy.
        assertEquals("17/05/1990", binding.dateEditText.text.toString())
        assertTrue(binding.actionButton.isEnabled)

        binding.actionButton.performClick()
        settle { server.requestCount == 3 }
        // Requests are taken in arrival order until the POST. Its body holds the date as shown,
        // the weight text and the four picked positions.
        assertEquals("""{"date":"17/05/1990","weight":"72.5","options":[0,1,2,3]}""", generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.method == "POST" }.body.readUtf8())
    }

    @Test
    fun failedGenerationShowsTheServersMessageAndTriesAgain() {
        // The failure answer is set before the form, so the first generation gets it.
        answers["/diet/generate"] = """{"status":false,"errorMessage":"No plan for you"}"""
        val activity = accepted(true)
        val form = activity.form()
        listOf(form.binding!!.firstOption, form.binding!!.secondOption, form.binding!!.thirdOption, form.binding!!.fourthOption)
            .forEach { it.onItemClickListener.onItemClick(null, it, 0, 0) }
        // Sets the date through the listener directly, without a dialog; month 4 is zero-based
        // May.
        DietDateSetListener(0, form).onDateSet(null, 1990, 4, 17)
        form.binding!!.weightEditText.setText("70")
        form.binding!!.actionButton.performClick()
        // The result dialog is added with an empty tag.
        settle { activity.supportFragmentManager.findFragmentByTag("") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("") as ResultDialog
        // The server's errorMessage becomes the dialog's second text, at error level.
        assertEquals("No plan for you", dialog.resultData.text2)
        assertEquals(TypeResultScreen.DOUBLE_TEXT, dialog.resultData.type)
        assertEquals(LevelResultScreen.ERROR, dialog.resultData.level)

        // The success answer is set before the dialog's button is tapped, so the retried
        // generation succeeds and moves to the assigned diet.
        answers["/diet/generate"] = """{"status":true}"""
        dialog.requireDialog().findViewById<View>(R.id.button1).performClick()
        assertTrue(activity.at(R.id.assignedDietFragment))
    }
}
