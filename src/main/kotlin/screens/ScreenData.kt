package screens

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** A screen whose data is read again. */
interface Reloadable {
    fun reload()
}

/** The server's documents that the screens show, by path; a POST sends a change there. */
interface ScreenApi {
    @GET
    suspend fun get(@Url path: String): JsonElement

    @POST
    suspend fun post(@Url path: String, @Body body: Any): Response<ResponseBody>
}

/** A screen's view model: data, its document at path on the server, and whether it is loading. */
open class ScreenViewModel(val api: ScreenApi, private val path: String) : ViewModel(), Reloadable {
    val loading = MutableLiveData(false)
    val data = MutableLiveData<JsonElement?>()

    /** What its screen shows. */
    open val shown: List<LiveData<*>> get() = listOf(data)

    /**
     * Uses setValue, so it may only be called on the main thread.
     */
    fun updateLoading(isLoading: Boolean) = loading.setValue(isLoading)

    /** The document at path + part, or null when the server fails; the loading ends. */
    suspend fun load(part: String = ""): JsonElement? =
        try {
            // part is appended as is; LoadDateBlock, for example, passes "/" plus a date.
            api.get(path + part)
        } catch (e: Exception) {
            // Any failure, whether an HTTP error, a network error or bad JSON, gives null.
            null
        } finally {
            // Clears loading on success, failure and cancellation alike; nothing here sets it
            // true, callers do that through updateLoading.
            loading.value = false
        }

    /** Sends body to the server's path; true when the server took it. */
    suspend fun send(path: String, body: Any) = try {
        // Any 2xx status counts as taken; the body is not read.
        api.post(path, body).isSuccessful
    } catch (e: Exception) {
        false
    }

    override fun reload() {
        // Each reload starts a new load without stopping one still running, so the last to finish
        // sets data.
        viewModelScope.launch(block = LoadTask(this))
    }
}

/** Loads the view model's document (at part) into target. */
open class LoadTask(
    private val viewModel: ScreenViewModel,
    private val part: String = "",
    private val target: MutableLiveData<JsonElement?> = viewModel.data,
) : suspend (CoroutineScope) -> Unit {
    /**
     * setValue needs the main thread; viewModelScope's dispatcher is the main one.
     */
    override suspend fun invoke(scope: CoroutineScope) = target.setValue(viewModel.load(part))
}
