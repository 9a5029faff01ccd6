/*
 * Walks the login flow against a ScreenServer, which records each request it gets. One account
 * with a second factor types a code and verifies it; then accepting the terms leads to the
 * induction assistant, since the stored session has onboarding active but unanswered. Another
 * account accepts straight into HomeActivity, and declining its terms returns to the account list.
 * The two-factor setup and validator screens are also checked to close.
 */
package com.zalnerix.login

import android.app.Activity
import android.widget.EditText
import com.zalnerix.R
import com.zalnerix.authentication2fa.ui.activities.ConfigAuthentication2faActivity
import com.zalnerix.authentication2fa.ui.activities.SettingsAuthValidatorActivity
import com.zalnerix.home.HomeActivity
import com.zalnerix.inductionassistant.ui.activities.InductionAssistantActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screens.ScreenServer
import screens.start
import screens.tap

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = ScreenServer()

    @After
    fun stop() = server.server.shutdown()

    @Test
    fun anAccountWithASecondFactorVerifiesItsCodeThenTheTermsLeadToTheInductionOrBackToTheLogin() {
        // The stored session has onboarding active but not answered; with it, accepting the terms
        // opens the induction assistant rather than home.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferencesStore", 0).edit().putString(
            "session", """{"user":{"name":"Ana"},"centerSetting":{},"settings":{"answeredOnBoarding":false,"activeOnBoarding":true}}""",
        ).commit()
        val login = start(LoginActivity::class.java)
        login.tap("ana@example.com")
        login.findViewById<EditText>(R.id.code).setText("1234")
        // Verify sends the chosen email and the typed code to /login/2fa; the recorded request is
        // checked below.
        login.tap("Verify")
        login.tap("Accept")
        assertTrue("""POST /login/2fa {"email":"ana@example.com","code":"1234"}""" in server.requests)
        assertEquals(InductionAssistantActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)

        val other = start(LoginActivity::class.java)
        // This account reaches the terms with no code step, and accepting them starts
        // HomeActivity.
        other.tap("luis@example.com")
        other.tap("Accept")
        assertEquals(HomeActivity::class.java.name, shadowOf(other).nextStartedActivity.component!!.className)
        // Declining the terms brings back the account list, so the same account can be tapped
        // again.
        other.tap("Decline")
        other.tap("luis@example.com")

        val config = start(ConfigAuthentication2faActivity::class.java)
        config.tap("Decline")
        // Declining the two-factor setup sets a cancelled result and finishes the screen.
        assertEquals(Activity.RESULT_CANCELED to true, shadowOf(config).resultCode to config.isFinishing)
        start(SettingsAuthValidatorActivity::class.java).apply { tap("Close") }.let { assertTrue(it.isFinishing) }
    }
}
