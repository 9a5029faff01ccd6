package media

/** Where a picked image comes from. */
enum class ImagePickerSource { GALLERY }
