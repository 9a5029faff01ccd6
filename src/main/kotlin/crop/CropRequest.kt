package crop

import android.net.Uri

/** The shape a picture is cropped to. */
enum class CropShape { IMAGE_SQUARE_SHAPE, PROFILE_TYPE_SHAPE }

/** A picture to crop, and to which shape. */
data class CropRequest(val uri: Uri, val shape: CropShape)
