package com.zalnerix.chat.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.bootstrap.koinViewModel
import app.view.lookup.findViewTreeViewModelStoreOwner
import chatmodel.ConversationViewModel
import com.bumptech.glide.Glide
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.chat.RoomActive

/** The conversation's header: the other person's photo, name and online state, and a button to the newest messages. */
class ToolbarConversation(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        // Inflated in init before the properties below, so their lookups find the views.
        inflate(context, R.layout.view_toolbar_conversation, this)
    }

    val newMessagesButton: Button = findViewById(R.id.newMessagesButton)

    fun showNewMessagesButton(show: Boolean) {
        newMessagesButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setUrlPhoto(url: String?) {
        if (url != null) {
            // A null url keeps the photo shown; applicationContext ties the load to the app rather
            // than to this view.
            Glide.with(context.applicationContext).load(url).placeholder(R.drawable.chat_photo).into(findViewById<ImageView>(R.id.photo))
        }
    }

    fun setIsOnlineStatus(online: Boolean) {
        findViewById<View>(R.id.onlineStatus).visibility = if (online) View.VISIBLE else View.GONE
    }

    fun setNameConversation(name: String?) {
        findViewById<TextView>(R.id.nameConversation).text = name
    }
}

/** The box that a message is written in; its button sends it through the view model of the screen that holds it. */
class BottomBarSendMessage(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        inflate(context, R.layout.view_send_bar, this)
        // The listener runs only on a click, after sendBox below is set.
        findViewById<View>(R.id.sendButton).setOnClickListener {
            val text = sendBox.text.toString()
            val owner = findViewTreeViewModelStoreOwner()
            // Blank text or no owner does nothing; otherwise the button stays off until reset.
            if (text.isNotBlank() && owner != null) {
                it.isEnabled = false
                // The view model comes from the owner of the view tree, the screen that holds the
                // box.
                koinViewModel(owner, ConversationViewModel::class.java).send(text)
            }
        }
    }

    private val sendBox: EditText = findViewById(R.id.sendBox)

    /** Empties the box and lets it send again. */
    fun reset() {
        sendBox.setText("")
        findViewById<View>(R.id.sendButton).isEnabled = true
    }

    fun setTextOnSendBox(text: String) {
        sendBox.setText(text)
    }
}

/** The invitation to a video call: join or dismiss the room it shows. */
class VideoCallComponent(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var room: RoomActive? = null

    init {
        inflate(context, R.layout.view_video_call, this)
    }

    fun setRoom(room: RoomActive, onDismiss: (String) -> Unit, onJoin: (String) -> Unit) {
        this.room = room
        // A null room id reaches the callbacks as an empty string.
        findViewById<View>(R.id.dismissCall).setOnClickListener { onDismiss(room.idRoom.orEmpty()) }
        findViewById<View>(R.id.joinCall).setOnClickListener { onJoin(room.idRoom.orEmpty()) }
    }

    /**
     * Before any setRoom no id matches, not even null.
     */
    fun isCurrentRoom(idRoom: String?): Boolean = room != null && room?.idRoom == idRoom
}
