/*
 * Checks the three ways out of the crop screen. The camera writes into a fresh temporary PNG in
 * the cache folder, the gallery is asked for any image, and Cancel finishes with RESULT_CANCELED.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import com.canhub.cropper.CropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screens.start
import screens.tap

@RunWith(RobolectricTestRunner::class)
class CropImageTest {
    @Test
    fun thePictureComesFromTheCameraIntoATemporaryFileOrFromTheGalleryOrTheCropIsCancelled() {
        val crop = start(CropImageActivity::class.java)
        crop.tap("CAMERA")
        val camera = shadowOf(crop).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // latestTmpUri must already be set once the camera is chosen, and the !! fails the test if
        // it is still null.
        val file = crop.latestTmpUri!!
        assertEquals(file, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, android.net.Uri::class.java))
        assertTrue(file.path!!.startsWith(crop.cacheDir.path + "/tmp_image_file") && file.path!!.endsWith(".png"))
        // The camera result comes back with no data intent, so the URI returned below can only
        // come from the temporary file the activity kept.
        shadowOf(crop).receiveResult(camera.intent, Activity.RESULT_OK, null)
        assertEquals(file, shadowOf(crop).resultIntent.data)

        val gallery = start(CropImageActivity::class.java)
        gallery.tap("GALLERY")
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", shadowOf(gallery).nextStartedActivity.let { it.action to it.type })
        gallery.tap("Cancel")
        assertEquals(Activity.RESULT_CANCELED to true, shadowOf(gallery).resultCode to gallery.isFinishing)
    }
}
