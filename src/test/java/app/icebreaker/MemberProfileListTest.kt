/*
 * Renders MemberProfileList in a ComposeView and checks which rows react to taps and that
 * selecting a profile changes the drawing. member builds a MemberPublicProfile named "name" plus
 * its id, with the public, own-profile and guest flags. Clicks are collected into a list. selected
 * is Compose state, so assigning it recomposes the list before the second render.
 */
package app.icebreaker

import android.app.Activity
import android.graphics.BitmapFactory
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.zalnerix.common.entities.uimodel.icebreaker.MemberPublicProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemberProfileListTest {
    private fun member(id: String, public: Boolean = true, me: Boolean = false, guest: Any? = null) =
        MemberPublicProfile(id, "name$id", null, null, null, public, me, guest)

    @Test
    fun onlyPublicOrOwnProfilesWithoutGuestAreClickableAndTheSelectedOneIsMarked() {
        // The four cases are public, private, private but one's own, and public with a guest. Only
        // the first and third are expected to take clicks.
        val profiles = listOf(member("1"), member("2", public = false), member("3", public = false, me = true), member("4", guest = "g"))
        val view = ComposeView(Robolectric.buildActivity(Activity::class.java).setup().get())
        var selected by mutableStateOf<MemberPublicProfile?>(null)
        val clicked = mutableListOf<String?>()
        view.setContent { MemberProfileList(profiles, selected, { clicked += it.id }) }
        val unmarked = view.renderPng()!!
        // Each row is tapped by its visible name. Taps on rows that don't take clicks add nothing
        // to clicked.
        for (id in 1..4) {
            view.tapText("name$id")
        }
        view.texts()
        assertEquals(listOf("1", "3"), clicked)

        // Assigning the state triggers recomposition, so the render below already shows the
        // selection.
        selected = member("1")
        val marked = view.renderPng()!!
        // The first avatar's edge takes the border colour once its profile is selected (by id).
        val pixel = { png: ByteArray -> BitmapFactory.decodeByteArray(png, 0, png.size).getPixel(1, 28) }
        // The single pixel at (1, 28) is compared between the render without a selection and the
        // render with one.
        assertNotEquals(pixel(unmarked), pixel(marked))
    }
}
