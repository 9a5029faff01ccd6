/*
 * Drives the home activity through HomeRun against canned server bodies keyed by request path. The
 * tests cover shortcuts, the center tab, access methods, chat, searches, picture picking, the
 * poll, the shop and host navigation. Each test starts the home and then taps by the strings it
 * passes. It reads started intents, requests recorded as method and path, the shown texts and the
 * current route from HomeRun. started gives null when nothing was launched. The server is stopped
 * after every test.
 */
package app.ui.actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.bootstrap.koinViewModel
import centersearch.PhoneCodeViewModel
import com.canhub.cropper.CropImageActivity
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.home.HomeActivity
import hostnav.HostRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeActionsTest {
    /**
     * Each key is a request path and its value the body served for it. /profile/photo answers with
     * an empty body.
     */
    private val home = HomeRun(
        mapOf(
            "/center/home" to """{"poll":{"idPoll":1,"title":"Poll 1"},"shortcuts":[{"title":"Web","action":"OpenWebPage","value":"http://x/page"},
                {"title":"Workout","action":"OpenWorkout","value":"w1"},{"title":"Training","action":"OpenTraining"},
                {"title":"Rewards","action":"OpenRewards"},{"title":"Shop","action":"OpenShop"}]}""",
            "/center/tab" to """[{"sectionType":"DIET","title":"Diet"},{"sectionType":"DIARY","title":"Diary"}]""",
            "/center/contact/c1" to """["Main Street 1"]""",
            "/chat/search" to """[{"idConversation":"c1","name":"Luis"},{"idConversation":"c2","name":"Marta"}]""",
            "/videocall/active" to """{"idRoom":"r1"}""",
            "/videocall/rooms/r1/token" to """{"token":"t1"}""",
            "/polls/1" to """{"idPoll":1,"title":"Poll 1","questions":[{"idQuestion":1,"text":"Q1","answers":[{"idAnswer":1,"text":"A1"}]}]}""",
            "/polls/staff" to """[{"idStaff":1,"name":"Ana","lastName":"Ruiz"},{"idStaff":2,"name":"Luis","lastName":"Perez"}]""",
            "/shop/products" to """[{"name":"Bottle","priceProduct":{"price":9.5,"priceBeforeDiscount":12.0}},{"name":"Towel"}]""",
            "/profile/photo" to "",
        ),
    )

    @After
    fun stop() = home.stop()

    @Test
    fun shortcutsOpenTheirScreensWithTheirExtrasOrTellThatRewardsAreNotAllowed() {
        home.start().tap("Web")
        val web = home.started()!!
        // The web shortcut passes its value as the url together with the app's custom colour
        // resource.
        assertEquals("http://x/page", web.getStringExtra("URL_CUSTOM"))
        assertEquals(home.app.getColor(R.color.custom_color), web.getIntExtra("CUSTOM_COLOR", 0))
        home.tap("Workout")
        val workout = home.started()!!
        // The workout shortcut passes its value as workoutId, plus a fixed destination.
        assertEquals(listOf("w1", "WORKOUT_ASSIGNED"), listOf(workout.getStringExtra("workoutId"), workout.getStringExtra("destination")))
        home.tap("Training")
        assertTrue(home.started()!!.component!!.className.endsWith(".TrainingActivity"))
        home.tap("Rewards")
        // Rewards launches nothing and instead shows an alert dialog with the access message.
        assertNull(home.started())
        assertEquals("access_dialog_rewards", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        home.tap("Shop")
        // Shop starts no activity. It sends a broadcast whose action ends with NAV_TO_SHOP.
        assertTrue(shadowOf(home.app).broadcastIntents.last().action!!.endsWith(".NAV_TO_SHOP"))
    }

    @Test
    fun theCenterTabOpensTheDietThroughItsViewModelAndTheDiaryThroughItsCallback() {
        home.start().tap("tab", "Diet")
        val diet = home.started()!!
        // Diet launches DietActivity with a dietDay extra, and Diary then launches its own
        // activity.
        assertTrue(diet.component!!.className.endsWith(".DietActivity"))
        assertTrue(diet.extras!!.containsKey("dietDay"))
        home.tap("Diary")
        assertTrue(home.started()!!.component!!.className.endsWith(".DiaryActivity"))
    }

    @Test
    fun anAccessMethodIsStoredByItsPositionButFaceRecognitionOpensItsScreen() {
        val preferences = home.app.getSharedPreferences("CenterLocalPreferences", 0)
        home.start().tap("QR")
        // QR is stored as 0 and shows with a check mark.
        assertEquals(0, preferences.getInt("CenterLocalPreferences_AccessMethod", -1))
        assertTrue("QR ✓" in home.texts())
        home.tap("FACE_RECOGNITION")
        assertTrue(home.started()!!.component!!.className.endsWith(".FaceRecognitionActivity"))
        // After face recognition the stored value is still 0, because that choice opens its screen
        // instead of being saved.
        assertEquals(0, preferences.getInt("CenterLocalPreferences_AccessMethod", -1))
    }

    @Test
    fun theChatHomeOpensItsConversationsItsDetailsAndTheCallThatTheMemberJoins() {
        home.start().tap("chat")
        home.type("ma")
        // Typing sends a search request with the typed text as its text parameter.
        assertTrue("GET /chat/search?text=ma" in home.requests)
        home.tap("Marta")
        val conversation = home.started()!!
        // Tapping the second result hands on its conversation together with a staffcategory key.
        assertEquals("c2", (conversation.getSerializableExtra("conversation") as ConversationActive).idConversation)
        assertTrue(conversation.extras!!.containsKey("staffcategory"))
        home.tap("chatDetails")
        assertEquals("chatDetails", home.route())
        home.activity.findViewById<View>(R.id.joinCall).performClick()
        // settle lets the requests for the active room and its token finish before the call intent
        // is read. That intent carries r1 and t1 and marks the call as one to one.
        home.settle()
        val call = home.started()!!
        assertEquals(listOf("r1", "t1"), listOf(call.getStringExtra("roomId"), call.getStringExtra("roomToken")))
        assertTrue(call.getBooleanExtra("isOneToOne", false))
    }

    @Test
    fun searchesFindWhatIsTypedAndTheCountryAndPrefixAreChosen() {
        // Centers are seeded in the login preferences before the home starts, so the search has
        // them to filter.
        home.app.getSharedPreferences("PreferenciaLogin", 0).edit()
            .putString("CENTERS", """[{"idCenter":"c1","name":"Madrid"},{"idCenter":"c2","name":"Malaga"},{"idCenter":"c3","name":"Sevilla"}]""").commit()
        home.start().tap("centerSearch")
        home.type("MA")
        // "MA" matches two of the three names whose letters differ in case, so the match ignores
        // case.
        assertEquals(listOf("Madrid", "Malaga"), home.texts().filter { it in listOf("Madrid", "Malaga", "Sevilla") })
        home.tap("Malaga")
        assertEquals(HomeActivity.START, home.route())
        // Choosing a center returns to START and saves its id as the selected center.
        assertEquals("c2", home.app.getSharedPreferences("SELECTED_CENTER_PREFERENCES", 0).getString("CENTER_ID", null))
        home.tap("shop")
        home.type("bot")
        // The shop search sends the typed text as its keyword parameter.
        assertTrue("GET /shop/products?keyword=bot" in home.requests)

        home.tap("profile", "phoneCode", "United States +1", "Spain")
        // Choosing Spain puts "Spain +34" first among the texts.
        assertEquals("Spain +34", home.texts().first())
        home.tap("+44 GB")
        val codes = koinViewModel(home.activity.navController.currentBackStackEntry!!, PhoneCodeViewModel::class.java)
        // The phone code view model is scoped to the current back stack entry, so it is fetched
        // from there.
        assertEquals("GB", codes.phoneCode.value!!.countryCode)
        home.tap("Spain +34")
        assertTrue("France" in home.texts())
        home.compose.tap(100f, 5f)
        home.settle()
        // A tap at (100, 5) on the compose root closes the open country list once settled.
        assertFalse("France" in home.texts())
    }

    @Test
    fun aPickedPictureIsCroppedThenSentOrMadeTheProfilesPicture() {
        home.start().tap("profile", "pick")
        val pick = home.started()!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // A three-byte file in the cache directory is returned as the result of the pick.
        val picture = Uri.fromFile(File(home.app.cacheDir, "picture.png").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        shadowOf(home.activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture))
        home.tap("photo")
        val square = home.started()!!
        // Sending crops to a square, with the picked uri as the crop's data.
        assertEquals(listOf(CropImageActivity::class.java.name, "IMAGE_SQUARE_SHAPE"), listOf(square.component!!.className, square.getStringExtra("shape")))
        assertEquals(picture, square.data)
        shadowOf(home.activity).receiveResult(square, Activity.RESULT_OK, Intent().setData(picture))
        home.settle()
        // The crop result is uploaded with a POST, and the screen then shows that it was uploaded.
        assertTrue("POST /profile/photo" in home.requests)
        assertTrue("uploaded" in home.texts())

        home.tap("profilePicture")
        val profile = home.started()!!
        // The profile picture is cropped with the profile shape instead.
        assertEquals("PROFILE_TYPE_SHAPE", profile.getStringExtra("shape"))
        shadowOf(home.activity).receiveResult(profile, Activity.RESULT_OK, Intent().setData(picture))
        home.settle()
        assertTrue(home.texts().containsAll(listOf("Ana Lopez", picture.toString())))
        home.tap("profilePicture")
        shadowOf(home.activity).receiveResult(home.started()!!, Activity.RESULT_CANCELED, null)
        // Cancelling the crop shows a toast and changes nothing.
        assertEquals("string_2131952943", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePollLoadsEachTimeItIsShownTakesAnswersAndGetsTheStaffChosen() {
        home.start().tap("Poll 1")
        home.type("fine")
        assertTrue("100 %" in home.texts())
        home.tap("staffFilter", "Luis Perez")
        // Opening the staff filter requests the staff list with an empty filter.
        assertTrue("GET /polls/staff?filter=" in home.requests)
        assertTrue("Luis Perez ✓" in home.texts())
        home.tap("staffFilter")
        assertTrue("staffSelected 2" in home.texts())
        home.controller.pause().resume()
        home.settle()
        // Pausing and resuming loads the poll again, so its path has been fetched twice.
        assertEquals(2, home.requests.count { it == "GET /polls/1" })
    }

    @Test
    fun shopCellsShowTheirPricesOrNoneAndHandOnTheProductTapped() {
        home.start().tap("shop")
        assertTrue(home.texts().containsAll(listOf("Bottle", "9.5", "12.0", "Towel")))
        // The product without a price shows no price texts and no "null" text.
        assertFalse("null" in home.texts())
        home.tap("Towel")
        assertTrue("chosen Towel" in home.texts())
    }

    @Test
    fun theHomeStartsOnItsHostRouteWithTheCenterContactItsMenuMarksTheChoiceAndBackReturns() {
        // A selected center is seeded so that the start route loads its contact from
        // /center/contact/c1.
        home.app.getSharedPreferences("SELECTED_CENTER_PREFERENCES", 0).edit().putString("CENTER_ID", "c1").commit()
        home.start()
        assertEquals(HostRoute.start.route, home.route())
        assertTrue("Main Street 1" in home.texts())
        home.tap("chat")
        // Each menu choice changes the route and the icon that the host view model marks as
        // selected.
        assertEquals(listOf("chatHome", R.drawable.chat_photo), listOf(home.route(), home.activity.viewModelHost().selectedIcon.value))
        home.tap("center")
        assertEquals(listOf(HomeActivity.START, 2131231304), listOf(home.route(), home.activity.viewModelHost().selectedIcon.value))
        home.tap("tab")
        home.activity.onBackPressed()
        home.settle()
        // Back from the tab returns to START, and a second Back finishes the activity.
        assertEquals(HomeActivity.START, home.route())
        home.activity.onBackPressed()
        assertTrue(home.activity.isFinishing)
    }

    /**
     * The host view model is scoped to the activity, so every call returns the one instance.
     */
    private fun HomeActivity.viewModelHost() = koinViewModel(this, hostui.HostViewModel::class.java)
}
