/*
 * Tests that a SingleLiveEvent hands each value to only one of its observers and never replays to
 * a late one. It also tests that ClickableTextSpan and ClickableUrlSpan start an activity with the
 * tapped URL, read back from Robolectric's record of started activities.
 */
package ui.util

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UtilTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each call gives a new owner in STARTED, which counts as active for LiveData.
     */
    private fun startedOwner() = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
    }

    @Test
    fun aSingleLiveEventDeliversEachValueOnceToOneObserver() {
        val event = SingleLiveEvent()
        val first = mutableListOf<Any?>()
        val second = mutableListOf<Any?>()
        event.observe(startedOwner()) { first += it }
        event.observe(startedOwner()) { second += it }
        event.setValue("a")
        event.setValue("b")
        // The two lists together hold "a" and "b" once each: every value reached exactly one
        // observer, whichever it was.
        assertEquals(listOf("a", "b"), first + second)
        val late = mutableListOf<Any?>()
        event.observe(startedOwner()) { late += it }
        // An observer added after both values receives nothing.
        assertEquals(emptyList<Any?>(), late)
    }

    /**
     * nextStartedActivity returns the started intents one by one, in the order they were started.
     */
    private fun opened(): Intent = shadowOf(context).nextStartedActivity

    @Test
    fun tappedLinksOpenTheirUrl() {
        val text = TextView(context)
        // The span takes either a label-to-URL map entry or a plain URL string.
        ClickableTextSpan(text, mapOf("label" to "https://a.example/").entries.first(), 5, 0).onClick(text)
        assertEquals("https://a.example/", opened().dataString)
        ClickableTextSpan(text, "https://b.example/", 5, 1).onClick(text)
        assertEquals("https://b.example/", opened().dataString)
        ClickableUrlSpan("https://c.example/", 7).onClick(text)
        val intent = opened()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://c.example/", intent.dataString)
        // The int given to ClickableUrlSpan becomes the custom-tabs toolbar colour extra on the
        // VIEW intent.
        assertEquals(7, intent.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0))
    }
}
