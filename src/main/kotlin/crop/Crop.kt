package crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.canhub.cropper.CropImageActivity

/** The shape that a picture is cropped to. */
enum class CropShape { IMAGE_SQUARE_SHAPE, PROFILE_TYPE_SHAPE }

/** A picture to crop, and the shape. */
data class CropRequest(val uri: Uri, val shape: CropShape)

/** Crops a picture in the image cropper; the result is the cropped picture, or null when cancelled. */
class CropContract : ActivityResultContract<CropRequest, Uri?>() {
    /**
     * The shape travels as its enum name under "shape", so renaming a constant changes the extra's
     * value.
     */
    override fun createIntent(context: Context, input: CropRequest): Intent =
        Intent(context, CropImageActivity::class.java).setData(input.uri).putExtra("shape", input.shape.name)

    /**
     * Any result other than RESULT_OK gives null, as does RESULT_OK with no data.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = if (resultCode == Activity.RESULT_OK) intent?.data else null
}
