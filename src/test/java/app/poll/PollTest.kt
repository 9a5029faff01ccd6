/*
 * Runs the poll activity against a mock server and then drives both the screen and its view model.
 * The server answers the staff path with two people and every other path with a one-question poll.
 * idle alternates virtual main-looper time with real sleeps, so responses that arrive on other
 * threads get posted and handled. State is read from the view model obtained through koinViewModel
 * and cast to the rewards variant. The test ends by checking that reset restores the default
 * state.
 */
package app.poll

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.bootstrap.koinViewModel
import com.zalnerix.common.entities.api.booking.Staff
import com.zalnerix.serve
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class PollTest {
    private val server = serve { request ->
        MockResponse().setBody(
            if (request.path == "/polls/staff") """[{"name":"Ana","lastName":"Lopez"},{"name":"Luis","lastName":"Perez"}]"""
            else """{"title":"Gym","questions":[{"text":"Q","answers":[{"text":"Yes"},{"text":"No"}]}]}"""
        )
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Each of the ten rounds advances the looper by 50 ms and then sleeps 20 ms of real time, so
     * network threads can deliver before the looper runs again.
     */
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    @Test
    fun thePollAndTheStaffSearchShowOnTheRatingScreen() {
        val activity = Robolectric.buildActivity(PollActivity::class.java).setup().get()
        idle()
        // The compose screen is the first child of the content frame.
        val screen = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        assertEquals(listOf("Gym", "Q", "Yes", "No"), screen.texts().take(4))

        val viewModel = koinViewModel(activity, PollExperienceViewModel::class.java)
        val staff = listOf(Staff(1, "Ana", "Lopez"), Staff(2, "Luis", "Perez"))
        // The cast fails unless the state is the rewards variant, so the test depends on that
        // case.
        val state = { viewModel.uiState.value as PollExperienceRewardsUiState }
        // Tapping the first star sets starSelected to 1, as asserted further down.
        assertTrue(screen.tapText("☆"))
        viewModel.setFeedbackText("Good")
        // Of the two people only the second is kept, since only that joined name and last name
        // contains "s P".
        viewModel.filterStaff("s P", staff)
        idle()
        assertEquals(listOf("Luis Perez"), state().staffList.map { (it as Staff).name + " " + it.lastName })
        assertTrue(screen.tapText("Luis Perez"))
        screen.texts()
        // The star, the feedback text and the tapped staff member are all held together in the
        // state.
        assertEquals(listOf(1, "Good", "Luis Perez"), listOf(state().starSelected, state().feedbackText, state().staffSelected))

        // The filter is case-sensitive, and a blank one empties the list: both as the code has them.
        viewModel.filterStaff("ana", staff)
        idle()
        assertEquals(0, state().staffList.size)
        viewModel.reset()
        // After reset the state equals a freshly constructed default.
        assertEquals(PollExperienceRewardsUiState(), state())
    }
}
