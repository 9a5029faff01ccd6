package editor

import android.content.ContentResolver
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import centerhome.HomeApi
import com.zalnerix.common.entities.api.booking.Staff
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** A live search on the server: what the last text searched found. */
open class ServerSearchViewModel<T>(private val find: suspend (String) -> List<T>) : ViewModel() {
    /**
     * Starts empty, so nothing is listed before the first search finishes.
     */
    val results = mutableStateOf(emptyList<T>())

    /**
     * A failed search clears the results instead of keeping the old ones. Overlapping searches are
     * not cancelled here, so the one that finishes last sets the results.
     */
    suspend fun search(text: String) {
        results.value = try {
            find(text)
        } catch (e: Exception) {
            emptyList()
        }
    }
}

/** The member's conversations whose text matches. */
class TextQueryViewModel(api: HomeApi) : ServerSearchViewModel<ConversationActive>(api::searchConversations)

/** The shop's products found by a keyword. */
class KeywordViewModel(api: HomeApi) : ServerSearchViewModel<Product>(api::searchProducts)

/** The center's staff that a filter leaves. */
class FilterViewModel(api: HomeApi) : ServerSearchViewModel<Staff>(api::searchStaff)

/** Sends a picture to the server; uploaded tells when it arrived. */
class ImagePickerViewModel(private val api: HomeApi) : ViewModel() {
    val uploaded = mutableStateOf(false)

    /**
     * If the provider cannot open the uri, openInputStream gives null and !! throws before any
     * upload. Only errors from the upload itself turn into false.
     */
    suspend fun uploadImage(uri: Uri, contentResolver: ContentResolver) {
        val bytes = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        uploaded.value = try {
            api.uploadPhoto(bytes.toRequestBody("image/*".toMediaType())).isSuccessful
        } catch (e: Exception) {
            false
        }
    }
}
