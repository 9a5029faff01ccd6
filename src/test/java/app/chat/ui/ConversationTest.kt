/*
 * Drives the conversation and home screens under Robolectric against a local HTTP server whose
 * answers the tests set per path. The server records each request as method, path and body. It
 * answers 404 for unknown paths and the given status for answers written "HTTP <code>". Otherwise
 * it echoes the body back for a POST or returns the stored JSON. start stores the member id in
 * preferences and opens an activity for conversation c1, and idle lets the main looper and the
 * other threads progress. The tests cover page order, the toolbar, incoming broadcasts, sending,
 * error dialogs and the video-call card.
 */
package app.chat.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalnerix.R
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.home.HomeActivity
import com.zalnerix.serve
import navigation.NavigationController
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The handler uses answers and requests, which are declared below it; this works because it
     * runs only when a request arrives, after the test object is built.
     */
    private val server = serve { request ->
        val body = request.body.readUtf8()
        requests += "${request.method} ${request.path} $body"
        // Answers are keyed by path alone, so a POST to a path with a stored body gets its own
        // body back; an empty entry thus makes sending echo the sent message.
        val answer = answers[request.path]
        if (answer == null) MockResponse().setResponseCode(404)
        else if (answer.startsWith("HTTP ")) MockResponse().setResponseCode(answer.substring(5).toInt())
        else MockResponse().setBody(if (request.method == "POST") body else answer)
    }
    private val answers = mutableMapOf(
        "/chat/conversations/c1/pages/1" to """{"nextPage":2,"messages":[{"idAuthor":"7","text":"c","order":3},{"idAuthor":"5","text":"d","order":4}]}""",
        "/chat/conversations/c1/pages/2" to """{"messages":[{"text":"b","order":2},{"text":"a","order":1}]}""",
        "/chat/conversations/c1" to """{"idConversation":"c1","name":"Luis R","isOnline":true}""",
    )
    /**
     * The server's thread writes this list while the test thread reads it, so it is a concurrent
     * list.
     */
    private val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    @After
    fun stop() = server.shutdown()

    private fun <T : Activity> start(type: Class<T>): T {
        // The member's id, which the sending test expects as the idAuthor of the posted message.
        app.getSharedPreferences("PreferenciaLogin", 0).edit().putString("idSocio", "5").commit()
        val intent = Intent(app, type).putExtra("conversation", ConversationActive("c1", "7", "Luis", null, false))
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /**
     * Twelve rounds of 50 ms on the main looper plus 20 ms of real sleep, so answers arriving on
     * other threads get delivered to the UI.
     */
    private fun idle() = repeat(12) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    /**
     * Reads only the rows the list has laid out as children.
     */
    private fun Activity.messages() = findViewById<ViewGroup>(R.id.recyclerMessages).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.messageText).text.toString() }
    }

    private fun Activity.send(text: String) {
        findViewById<TextView>(R.id.sendBox).text = text
        findViewById<View>(R.id.sendButton).performClick()
        idle()
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun thePagesShowInOrderWithTheToolbarAndTheMessagesThatArrive() {
        val activity = start(ConversationActivity::class.java)
        // Page 1 carries orders 3 and 4, and page 2 carries orders 2 and 1; the screen shows all
        // four ascending by order.
        assertEquals(listOf("a", "b", "c", "d"), activity.messages())
        assertEquals("Luis R", activity.findViewById<TextView>(R.id.nameConversation).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.onlineStatus).visibility)

        app.sendBroadcast(Intent(ConversationFragment.ACTION_CONVERSATION).putExtra("idConversation", "c1").putExtra("message", """{"idAuthor":"7","text":"e"}"""))
        idle()
        assertEquals(listOf("a", "b", "c", "d", "e"), activity.messages())
        val fragment = activity.supportFragmentManager.fragments.single() as ConversationFragment
        // The broadcast message has no order; it is shown with 5, one past the highest loaded
        // order of 4.
        assertEquals(5L, fragment.messagesAdapter!!.messages.last().order)
    }

    @Test
    fun sendingResetsTheBoxOrGivesTheTextBackWithTheError() {
        answers["/chat/conversations/c1/messages"] = ""
        val activity = start(ConversationActivity::class.java)
        activity.send("hello")
        // The last request doubles as the failure message.
        assertTrue(requests.last(), requests.last().startsWith("POST /chat/conversations/c1/messages {\"idAuthor\":\"5\",\"text\":\"hello\""))
        assertEquals("hello", activity.messages().last())
        assertEquals("", activity.findViewById<TextView>(R.id.sendBox).text.toString())

        answers["/chat/conversations/c1/messages"] = "HTTP 500"
        activity.send("again")
        assertEquals("HTTP 500 Server Error", ShadowToast.getTextOfLatestToast())
        assertEquals("again", activity.findViewById<TextView>(R.id.sendBox).text.toString())
    }

    @Test
    fun aFailedPageOffersRetryAndARefusedMessageClosesTheConversation() {
        // put returns the stored page, which is kept to restore it before retrying.
        val page = answers.put("/chat/conversations/c1/pages/1", "HTTP 500")!!
        val activity = start(ConversationActivity::class.java)
        val retry = ShadowDialog.getLatestDialog()
        assertEquals("string_2131953228", retry.text(R.id.title))
        answers["/chat/conversations/c1/pages/1"] = page
        retry.findViewById<View>(R.id.button1).performClick()
        idle()
        assertEquals(listOf("a", "b", "c", "d"), activity.messages())

        // A 403 on sending shows a dialog whose button finishes the activity.
        answers["/chat/conversations/c1/messages"] = "HTTP 403"
        activity.send("hello")
        val refused = ShadowDialog.getLatestDialog()
        assertEquals("string_2131952772", refused.text(R.id.title))
        refused.findViewById<View>(R.id.button1).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anOfferedCallIsJoinedOrDismissedFromTheChatAndTheHome() {
        answers["/videocall/active"] = """{"idRoom":"r1"}"""
        answers["/videocall/rooms/r1/token"] = """{"token":"t1"}"""
        answers["/videocall/rooms/r1/dismiss"] = ""
        val activity = start(ConversationActivity::class.java)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cardVideocallComponent).visibility)
        activity.click(R.id.joinCall)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cardVideocallComponent).visibility)
        val fragment = activity.supportFragmentManager.fragments.single()
        assertEquals(R.id.videoCallFragment, NavigationController.find(fragment).currentDestination.id)

        val home = start(HomeActivity::class.java)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.cardVideocallComponent).visibility)
        home.click(R.id.dismissCall)
        // The dismiss request has an empty body, so the recorded line ends with the space placed
        // before the body.
        assertEquals("POST /videocall/rooms/r1/dismiss ", requests.last())
        assertEquals(View.GONE, home.findViewById<View>(R.id.cardVideocallComponent).visibility)

        // A token answer without a token makes joining show an error toast.
        answers["/videocall/rooms/r1/token"] = "{}"
        val blank = start(ConversationActivity::class.java)
        blank.click(R.id.joinCall)
        assertEquals("string_2131952869", ShadowToast.getTextOfLatestToast())
    }
}
