package com.zalnerix

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import okhttp3.mockwebserver.MockResponse
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * An activity driven as a user would, on a server that answers a GET from the start data folder
 * (the path's JSON file) and echoes a POST; requests keeps "METHOD path?query" of each call, and
 * a POST's body after it.
 */
class TestScreen(data: String) {
    /**
     * The dispatcher adds from the server's thread while the test reads, hence a copy-on-write
     * list.
     */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    val server = serve { request ->
        val file = File("src/test/resources/start/$data${request.requestUrl!!.encodedPath}.json")
        if (request.method == "POST") {
            // The body can be read once; it is both recorded and echoed.
            val body = request.body.readUtf8()
            requests += "POST ${request.path} $body"
            MockResponse().setBody(body)
        } else {
            requests += "${request.method} ${request.path}"
            if (file.exists()) MockResponse().setBody(file.readText()) else MockResponse().setResponseCode(404)
        }
    }
    lateinit var activity: Activity

    fun <T : Activity> start(type: Class<T>, extras: Bundle = Bundle(), until: () -> Boolean): T =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras)).setup().get()
            .also { activity = it; settle(until) }

    /**
     * A shown dialog's window takes precedence over the activity's content.
     */
    fun root(): View = ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.window?.decorView
        ?: activity.findViewById(android.R.id.content)

    /**
     * Depth-first with the parent first. Invisible views and their subtrees are left out.
     */
    fun views(root: View = root()): List<View> = if (root.visibility != View.VISIBLE) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    fun texts(id: Int = 0) = views().filter { it is TextView && (id == 0 || it.id == id) }.map { (it as TextView).text.toString() }

    /**
     * Throws IndexOutOfBoundsException when fewer than n + 1 visible views have the id.
     */
    fun view(id: Int, n: Int = 0) = views().filter { it.id == id }[n]

    /** Taps the n-th visible view with this text or id; the touch reaches its first clickable ancestor. */
    fun tap(text: String? = null, id: Int = 0, n: Int = 0, until: () -> Boolean = { true }) {
        // A nonzero id or an equal text matches, and n counts over both kinds.
        var view = views().filter { id != 0 && it.id == id || it is TextView && it.text.toString() == text }[n]
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle(until)
    }
}
