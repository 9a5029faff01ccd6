/*
 * Checks LoginPreferences and ChatPreferences against the shared preferences they write. Values
 * set on one instance are read back by a new one, and missing keys give 0 and an empty string.
 * Saving a displayed chat writes three keys to the ChatLocalPreferences file. Robolectric gives
 * each test fresh preferences, so the defaults test doesn't see the first test's writes.
 */
package app.prefs

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun valuesReadBackThroughANewInstance() {
        LoginPreferences(context).apply { setIdSocio(42); setAccessToken("token") }
        val login = LoginPreferences(context)
        assertEquals(42, login.idSocio)
        assertEquals("token", login.accessToken)
    }

    @Test
    fun missingValuesReadAsTheirDefaults() {
        assertEquals(0, LoginPreferences(context).idSocio)
        assertEquals("", LoginPreferences(context).accessToken)
    }

    @Test
    fun openingAChatTurnsItsNotificationsOff() {
        ChatPreferences(context).saveDisplayedChat(DataModelChat(3), "c1")
        val stored = context.getSharedPreferences("ChatLocalPreferences", Context.MODE_PRIVATE)
        // The read defaults to true, so getting false proves that false was written.
        assertEquals(false, stored.getBoolean("ChatLocalPreferences_CanShowNotifications", true))
        assertEquals("c1", stored.getString("ChatLocalPreferences_IdConversationDisplayed", null))
        // The screen value given to DataModelChat is stored under ScreenDisplayed.
        assertEquals(3, stored.getInt("ChatLocalPreferences_ScreenDisplayed", 0))
    }
}
