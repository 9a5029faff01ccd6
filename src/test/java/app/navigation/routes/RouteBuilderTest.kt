/*
 * Checks that routes built by routeTo reach their screens with their arguments decoded. Three
 * hosts are used: rewards started with a route extra, the registration activity navigated
 * directly, and the programs activity backed by a WorkoutServer. Each test waits for a known text
 * with showing before asserting on the screen's texts.
 */
package app.navigation.routes

import android.content.Intent
import com.zalnerix.activity.ui.activities.RegisterActivity
import com.zalnerix.workout.activities.ProgramsActivity
import com.zalnerix.workout.activities.WorkoutServer
import com.zalnerix.workout.activities.composeView
import com.zalnerix.workout.activities.showing
import com.zalnerix.workout.activities.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RouteBuilderTest {
    @Test
    fun aProductToRedeemShowsWithTheUsersPoints() {
        // The current points are appended as a plain query parameter rather than Base64 JSON, and
        // they still appear as 120.
        val view = rewards(routeTo(9, "rewardProduct" to """{"name": "Water bottle"}""") + "&currentPoints=120").composeView()
        view.showing("Water bottle")
        assertEquals(listOf("Water bottle", "120", "Back"), view.texts())
    }

    @Test
    fun theRegistrationShowsTheDataThatItsRouteHandsIt() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Waiting for Back means the start screen is composed before navigate is called.
        activity.composeView().showing("Back")
        activity.navController.navigate(routeTo(7, "dataToRegister" to """{"name": "Swimming"}"""))
        activity.composeView().showing("Swimming")
    }

    @Test
    fun anExerciseSearchWithoutItsTitleDoesNotTakeItsIdForTheTitle() {
        val server = WorkoutServer()
        val activity = Robolectric.buildActivity(
            ProgramsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ProgramsActivity::class.java).putExtra("programId", "p1"),
        ).setup().get()
        activity.composeView().showing("Legs day")
        activity.navController.navigate(routeTo(19, "idExercise" to """{"value": "e7"}"""))
        // The expected texts are an empty title, the id and Back, so the id shows on its own and
        // the title stays empty.
        waitFor({ activity.composeView().texts() }) { activity.composeView().texts() == listOf("", "e7", "Back") }
        // Shuts down the mock server that the programs screen loaded from.
        server.server.shutdown()
    }
}
