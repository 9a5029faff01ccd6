package imagecrop

/** Where the cropper takes its picture from. */
enum class ImageSource { CAMERA, GALLERY }
