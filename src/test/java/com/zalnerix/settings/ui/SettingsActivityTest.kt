/*
 * Drives the settings screen against a MockWebServer whose replies each test queues in advance.
 * setUp seeds a session whose center settings hold the FAQ URL and stores member id 42. The tap
 * helper clicks a view, then waits about a second for background calls and main-thread work;
 * destination() reads the current navigation entry. Tests cover menu navigation, logout, the
 * notification settings, notices, personal data in metric and imperial units, and the
 * data-download request.
 */
package com.zalnerix.settings.ui

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.prefs.PreferencesStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnerix.servingTheApp
import com.zalnerix.settings.R
import navigation.NavigationController
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Prepares the server for the app before any activity starts.
        server.servingTheApp()
        PreferencesStore(context).apply {
            sharedPreferences.edit().putString(sessionKey, """{"centerSetting":{"publicFAQUrl":"https://center.example/faq"}}""").commit()
        }
        // Member id 42 is read later into the data-download message.
        context.getSharedPreferences("PreferenciaLogin", 0).edit().putString("idSocio", "42").commit()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun start() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * Clicks, then drains the main looper twenty times with 50 ms sleeps, about one second, so
     * replies handled on other threads are posted and shown before any assertion.
     */
    private fun SettingsActivity.tap(id: Int) = apply {
        findViewById<View>(id).performClick()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Finds the navigation controller through the activity's first fragment and returns the id of
     * its current destination.
     */
    private fun SettingsActivity.destination() =
        NavigationController.find(supportFragmentManager.fragments[0]).currentDestination.id

    private fun SettingsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * MockWebServer serves queued replies in order, one per request, so each reply is queued
     * before the tap that triggers its call.
     */
    private fun reply(code: Int, body: String = "") = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun menuEntriesNavigateOpenTheCenterPagesAndGoBack() {
        assertEquals(R.id.dialogDeleteAccount, start().tap(R.id.cancelAccountItem).destination())
        // The cancel-account tap is also logged as an analytics event.
        assertTrue("Evnt_Btn_UserScreen_CancelAccount" in FirebaseAnalytics.getInstance(context).events)
        val faq = shadowOf(start().tap(R.id.faqItem)).nextStartedActivity
        // The FAQ entry opens the URL from the stored session with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW to "https://center.example/faq", faq.action to faq.dataString)
        assertTrue(start().tap(R.id.backItem).isFinishing)
    }

    @Test
    fun logoutEndsTheSessionThenSignsOffOrShowsTheError() {
        reply(200)
        val activity = start().tap(R.id.logoutItem)
        // A 200 reply to /logout hides the progress and signs off.
        assertEquals("/logout", server.takeRequest().path)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressView).visibility)
        // Exactly one broadcast has been sent by then, and its action ends with SIGN_OFF.
        assertEquals(listOf(true), shadowOf(context).broadcastIntents.map { it.action!!.endsWith(".SIGN_OFF") })
        assertEquals(R.id.navigateFragment, activity.destination())
        reply(500)
        // A 500 reply keeps the user in and shows the fragment tagged RESULT_LOGOUT.
        assertNotNull(start().tap(R.id.logoutItem).supportFragmentManager.findFragmentByTag("RESULT_LOGOUT"))
    }

    @Test
    fun notificationsEntryOpensTheSystemSettings() {
        val activity = start()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.notificationItem).visibility)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity.tap(R.id.notificationItem)).nextStartedActivity.action)
    }

    @Test
    fun noticesHideTheProgressAndShowTheMessage() {
        // The notices entry makes two calls; the toast shows the second reply's body, so the order
        // of these two replies matters.
        reply(200, "\"polls\"")
        reply(200, "\"notices\"")
        val activity = start().tap(R.id.noticesItem)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressView).visibility)
        assertEquals("notices", ShadowToast.getTextOfLatestToast())
        reply(500)
        start().tap(R.id.noticesItem)
        // On failure the toast text contains the HTTP status.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("500"))
    }

    @Test
    fun personalDataIsShownInTheMembersUnits() {
        // The birthdate comes in ISO form and is shown as day/month/year; height and weight are
        // shown in metric first, weight with one decimal.
        val data = """{"name":"Ana","birthdate":"1990-05-17T00:00:00","gender":1,"measurements":{"height":180,"weight":70}}"""
        reply(200, data)
        val metric = start().tap(R.id.personalInformationItem)
        assertEquals(listOf("Ana", "17/05/1990", "180cm", "70.0kg", "string_2131952832"),
            listOf(R.id.nameText, R.id.birthdateText, R.id.heightText, R.id.weightText, R.id.genderText).map { metric.text(it) })
        PreferencesStore(context).apply {
            // Switching the regional texts to inches, feet and pounds makes the same reply show
            // imperial values.
            sharedPreferences.edit().putString(regionalConfigurationKey, """{"centimetersText":"in","metersText":"ft","kilogramsText":"lb"}""").commit()
        }
        reply(200, data)
        val imperial = start().tap(R.id.personalInformationItem)
        // 180 cm ÷ 30.48 ≈ 5.91 ft and 70 kg × 2.2046 ≈ 154.32 lb, both to two decimals.
        assertEquals("5.91ft" to "154.32lb", imperial.text(R.id.heightText) to imperial.text(R.id.weightText))
    }

    @Test
    fun dataDownloadRequestSendsItsMessageAndShowsTheOutcome() {
        reply(200)
        val activity = start().tap(R.id.downloadDataItem).tap(R.id.requestButton)
        // The body is one JSON string: two texts joined, then member id 42 after a space.
        assertEquals("\"string_2131953810string_2131951882 42\"", server.takeRequest().body.readUtf8())
        assertEquals("download_my_data_sent", activity.text(R.id.resultText))
        reply(500)
        // A 500 reply shows the failure text on the same screen, without reopening it.
        assertEquals("download_my_data_failed", activity.tap(R.id.requestButton).text(R.id.resultText))
    }
}
