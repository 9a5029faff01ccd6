/*
 * Checks that the date fields of ManualRegisterWeightActivity and RegisterWeightActivity write the
 * picked day in the pattern stored in the user's regional configuration. pick is an extension on
 * WeightGraphActivity that is called on both activities, so both must extend it. The pattern is
 * stored before either activity is built.
 */
package diet.ui.handlers

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.prefs.PreferencesStore
import com.zalnerix.R
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.health.ui.activities.WeightGraphActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DateFieldsTest {
    /** Picks 1990-05-17 in the date field's picker; the field's text after it. */
    private fun WeightGraphActivity.pick(): String {
        val field = findViewById<EditText>(R.id.date_edit_text)
        field.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { datePicker.updateDate(1990, 4, 17) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the date listener's posted work reach the field before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        return field.text.toString()
    }

    @Test
    fun manualWeightAndScaleSetupTakeTheDateInTheUsersPattern() {
        val store = PreferencesStore(RuntimeEnvironment.getApplication())
        // commit writes synchronously, so the pattern is stored before the activities read it
        // during setup.
        store.sharedPreferences.edit().putString(store.regionalConfigurationKey, """{"date":"yyyy-MM-dd"}""").commit()

        val manual = Robolectric.buildActivity(ManualRegisterWeightActivity::class.java).setup().get()
        // The weight is set first, so picking the date is what must leave save enabled.
        manual.findViewById<EditText>(R.id.weight_edit_text).setText("70")
        assertEquals("1990-05-17", manual.pick())
        assertTrue(manual.findViewById<View>(R.id.save_button).isEnabled)

        val scale = Robolectric.buildActivity(RegisterWeightActivity::class.java).setup().get()
        // The scale settings must be opened before the date field is clicked.
        scale.findViewById<View>(R.id.scale_settings).performClick()
        assertEquals("1990-05-17", scale.pick())
    }
}
