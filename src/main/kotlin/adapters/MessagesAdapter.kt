package adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.R
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.Message
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The messages of a conversation, the user's own on the right, each with its time in timeZone.
 * Showing the first message asks for the older page while there is one.
 */
class MessagesAdapter(
    conversation: Conversation,
    private val fragment: ConversationFragment,
    @Suppress("UNUSED_PARAMETER") opponent: Pair<String?, String?>,
    timeZone: TimeZone,
    private val idUser: String,
) : RecyclerView.Adapter<MessagesAdapter.Holder>() {
    /**
     * null means there is no older page, and row 0 stops asking for one.
     */
    var nextPage = conversation.nextPage
    var token = conversation.token
    val messages = conversation.messages.toMutableList()
    /**
     * Reused for every row. Binding runs on the main thread, so two threads never use it at once.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).apply { this.timeZone = timeZone }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false))

    override fun getItemCount() = messages.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        val row = holder.itemView as LinearLayout
        // Rows are recycled, so gravity is set on every bind, both ways.
        row.gravity = if (message.idAuthor == idUser) Gravity.END else Gravity.START
        row.findViewById<TextView>(R.id.messageText).text = message.text
        // message.date is taken as epoch milliseconds; 0 shows as 00:00 in UTC.
        row.findViewById<TextView>(R.id.messageTime).text = timeFormat.format(Date(message.date))
        // Copied to a local so the posted lambda keeps the page seen in this bind, even if
        // nextPage changes before it runs.
        val page = nextPage
        if (position == 0 && page != null) {
            // After this pass: the list may not change while it is being bound.
            row.post { fragment.viewModel.loadPage(page, token) }
        }
    }
}
