package com.zalnerix

import android.os.Looper
import app.config.ConfigModuleDefinition
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sets this server as the app's. */
fun MockWebServer.servingTheApp(): MockWebServer = apply {
    RuntimeEnvironment.getApplication().getSharedPreferences(ConfigModuleDefinition.SERVER_PREFERENCES, 0).edit()
        .putString(ConfigModuleDefinition.BASE_URL_KEY, url("/").toString()).commit()
}

/** A test's server, set as the app's, where answer answers each request. */
fun serve(answer: (RecordedRequest) -> MockResponse): MockWebServer = MockWebServer().apply {
    dispatcher = object : Dispatcher() {
        // dispatch runs on the server's thread, not the main looper.
        override fun dispatch(request: RecordedRequest) = answer(request)
    }
}.servingTheApp()

/** A test's server, set as the app's: each path answers its JSON of answers, any other 404. */
fun serve(answers: Map<String, String>): MockWebServer =
    serve { request -> answers[request.path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404) }

/** Runs the main looper until done() holds, as the server's answers come back. */
fun settle(done: () -> Boolean = { false }) {
    // Up to 300 rounds, about 6 s of real time. The default done never holds, so all rounds run.
    repeat(300) {
        // idle runs only what is due now; the sleep gives the server time to answer.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
}
