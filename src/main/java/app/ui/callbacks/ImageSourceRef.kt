/*
 * Starts image capture for the crop screen. For the camera it makes a temp PNG in the activity's
 * cache directory, stores that file's URI on the activity and launches the camera with it; for the
 * gallery it launches a picker for any image type.
 */
package app.ui.callbacks

import com.canhub.cropper.CropImageActivity
import imagecrop.ImageSource
import java.io.File
import uriutils.FileUriHelper

class ImageSourceRef(private val receiver: CropImageActivity) : (ImageSource) -> Unit {
    override fun invoke(source: ImageSource) {
        when (source) {
            ImageSource.CAMERA -> {
                val file =
                    File.createTempFile(
                        "tmp_image_file",
                        ".png",
                        receiver.cacheDir,
                    ).apply {
                        createNewFile()
                        deleteOnExit()
                    }

                val uri = FileUriHelper.getUriForFile(receiver, file)
                    .also { receiver.latestTmpUri = it }
                receiver.takePicture.launch(uri)
            }

            ImageSource.GALLERY -> {
                receiver.pickImageGallery.launch("image/*")
            }

            else -> {}
        }
    }
}
