package chatmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.Message
import kotlinx.coroutines.launch
import retrofit2.HttpException
import ui.util.ActiveState
import java.util.concurrent.atomic.AtomicReference

/**
 * The conversation screen's data: its pages of messages, the messages sent and arriving, and what
 * became of each request.
 */
class ConversationViewModel(val repository: ChatRepository) : ViewModel() {
    val messageType = AtomicReference(MessageType.TEXT_MESSAGE)
    var pendingAttachment: Any? = null
    val conversation = MutableLiveData<Conversation?>()
    /** True when the server refuses messages in this conversation. */
    val refused = MutableLiveData<Boolean>()
    val serverAction = MutableLiveData<ChatAction>()
    val newMessage = MutableLiveData<Message>()
    val activeState = MutableLiveData<Pair<ActiveState, String?>>()
    val error = MutableLiveData<String?>()
    val conversationActive = MutableLiveData<ConversationActive>()
    val tryAgain = MutableLiveData<Boolean>()
    private var chatItem: ConversationActive? = null
    private var loading = false
    /**
     * Page and token of the last request, so retry can repeat it.
     */
    private var lastPage = Pair<Int, String?>(1, null)

    /** Shows item and loads its newest page, once. */
    fun start(item: ConversationActive) {
        // A second call keeps the loaded state instead of loading again.
        if (chatItem != null) {
            return
        }
        chatItem = item
        conversationActive.value = item
        loadPage(1, null)
        // The given item shows at once; the server's copy replaces it when it arrives, and a
        // failure keeps the given one.
        viewModelScope.launch {
            try {
                conversationActive.value = repository.getConversationActive(item.idConversation)
            } catch (e: Exception) {
            }
        }
    }

    /** Loads a page: the first one builds the list, later ones bring older messages. */
    fun loadPage(page: Int, token: String?) {
        // One request at a time: a call while one runs is dropped, not queued.
        if (loading) {
            return
        }
        loading = true
        // Recorded before the request, so retry repeats it even when it fails.
        lastPage = Pair(page, token)
        viewModelScope.launch {
            val loaded = try {
                repository.getConversation(chatItem?.idConversation, page, token)
            } catch (e: Exception) {
                null
            }
            // Done before it is shown: showing the first message may ask for the older page.
            loading = false
            // A failure asks for a retry and keeps the messages already shown.
            if (loaded == null) {
                tryAgain.value = true
            } else {
                conversation.value = loaded
            }
        }
    }

    fun retry() = loadPage(lastPage.first, lastPage.second)

    fun send(text: String) {
        // The date is this device's clock, in milliseconds since the epoch.
        val message = Message(idAuthor = repository.userSession.getIdUser(), text = text, date = System.currentTimeMillis())
        viewModelScope.launch {
            try {
                newMessage.value = repository.sendMessage(chatItem?.idConversation, message)
                serverAction.value = ChatAction.SENT
            } catch (e: Exception) {
                // A 403 means the server refuses messages here, and is not shown as an error.
                if (e is HttpException && e.code() == 403) {
                    refused.value = true
                } else {
                    error.value = e.message
                    // The send box was cleared by the error: it takes the text back.
                    activeState.value = Pair(ActiveState.TEXT, text)
                }
            }
        }
    }
}
