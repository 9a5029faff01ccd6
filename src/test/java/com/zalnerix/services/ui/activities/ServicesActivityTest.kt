/*
 * Checks that services are bought on the center's web pages: tapping a service starts
 * WebViewActivity with a URL built from the server address, the selected center and the language.
 * A subscription service also adds its task id, and the center colour goes along as an extra.
 */
package com.zalnerix.services.ui.activities

import com.zalnerix.common.ui.activities.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screens.ScreenServer
import screens.start
import screens.tap

@RunWith(RobolectricTestRunner::class)
class ServicesActivityTest {
    private val server = ScreenServer()

    @After
    fun stop() = server.server.shutdown()

    @Test
    fun aServiceSubscriptionAndACreditsPackAreBoughtOnTheCentersWeb() {
        // The selected center id 12 appears as idCenter in every web URL below.
        RuntimeEnvironment.getApplication().getSharedPreferences("SELECTED_CENTER_PREFERENCES", 0).edit().putString("CENTER_ID", "12").commit()
        val services = start(ServicesActivity::class.java)
        // Shared prefix of both URLs: the mock server's base address, the web path, center and
        // language; each entry appends its own part.
        val web = "${server.server.url("/")}web?idCenter=12&lang=en&string_"
        services.tap("Pilates")
        val subscription = shadowOf(services).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, subscription.component!!.className)
        // The subscription entry appends its task id, 3, after its own part.
        assertEquals("${web}2131953806&idTask=3", subscription.getStringExtra("URL_CUSTOM"))
        assertEquals(services.getColor(com.zalnerix.R.color.custom_color), subscription.getIntExtra("CUSTOM_COLOR", 0))
        services.tap("Credits pack")
        // A credits pack appends no task id.
        assertEquals("${web}2131953805", shadowOf(services).nextStartedActivity.getStringExtra("URL_CUSTOM"))
    }
}
