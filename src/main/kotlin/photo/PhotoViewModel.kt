package photo

import android.net.Uri
import androidx.lifecycle.ViewModel

/** The picture that the member picked to send. */
class PhotoViewModel : ViewModel() {
    /**
     * Null until the member picks a picture.
     */
    var imageUri: Uri? = null
}
