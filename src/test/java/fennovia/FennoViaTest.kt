/*
 * Drives the recovery-email request of FennoViaActivity's view model against a mock server that
 * answers 200, then 404, then 500. After each call it records whether loading was already true,
 * then pumps the main looper until loading clears and records the final state. The test then
 * checks the body of the first request it received and the state after resetState.
 */
package fennovia

import android.os.Looper
import app.bootstrap.koinViewModel
import com.zalnerix.servingTheApp
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FennoViaTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theRecoveryRequestShowsSuccessARefusedEmailOrAnError() {
        server.servingTheApp()
        val activity = Robolectric.buildActivity(FennoViaActivity::class.java).setup().get()
        val viewModel = koinViewModel(activity, FennoViaViewModel::class.java)
        val results = listOf(200, 404, 500).map { code ->
            server.enqueue(MockResponse().setResponseCode(code).setHeadersDelay(200, TimeUnit.MILLISECONDS))
            viewModel.sendRecoveryEmail("ana@gym.test")
            val loading = (viewModel.uiState.value as FennoViaState).loading
            // The reply comes back on another thread, so the loop waits for it. Each round moves
            // the main looper 50 ms of virtual time and sleeps 20 ms of real time. It stops once
            // loading is false, or after 200 rounds, about 4 s of real sleep.
            for (wait in 1..200) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (!(viewModel.uiState.value as FennoViaState).loading) break
                Thread.sleep(20)
            }
            loading to viewModel.uiState.value
        }
        assertEquals(
            listOf(true to FennoViaState(false, false, true, false, 0), true to FennoViaState(false, true, false, false, 0), true to FennoViaState(false, false, false, true, 0)),
            results,
        )
        // takeRequest returns the earliest recorded request, the one answered with 200; all three
        // carry the same body.
        val request = server.takeRequest()
        assertEquals("POST /dataAccess/recovery {\"email\":\"ana@gym.test\"}", "${request.method} ${request.path} ${request.body.readUtf8()}")
        viewModel.resetState()
        assertEquals(FennoViaState(false, false, false, false, 15), viewModel.uiState.value)
    }
}
