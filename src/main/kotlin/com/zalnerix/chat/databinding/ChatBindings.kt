/*
 * Wraps an inflated layout and looks up each of its views by id once, at construction. A view
 * missing from the layout fails the non-null property's check and throws right away.
 */
package com.zalnerix.chat.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.R
import com.zalnerix.chat.ui.views.BottomBarSendMessage
import com.zalnerix.chat.ui.views.ToolbarConversation
import com.zalnerix.chat.ui.views.VideoCallComponent

/** The views of fragment_conversation, by id. */
class FragmentConversationBinding(val root: View) {
    /**
     * Each findViewById result is assigned to a non-null typed property, so an id absent from
     * fragment_conversation throws a NullPointerException in the constructor.
     */
    val toolbarConversation: ToolbarConversation = root.findViewById(R.id.toolbarConversation)
    val cardVideocallComponent: View = root.findViewById(R.id.cardVideocallComponent)
    val videoCallComponent: VideoCallComponent = root.findViewById(R.id.videoCallComponent)
    val recyclerMessages: RecyclerView = root.findViewById(R.id.recyclerMessages)
    val loadingView: ProgressBar = root.findViewById(R.id.loadingView)
    val bottomBarSendMessage: BottomBarSendMessage = root.findViewById(R.id.bottomBarSendMessage)

    companion object {
        // attachToParent is false: the parent only supplies layout params, and the caller adds
        // root itself, for example by returning it from onCreateView.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentConversationBinding(inflater.inflate(R.layout.fragment_conversation, parent, false))
    }
}

/** The views of fragment_my_chat, by id. */
class FragmentMyChatBinding(val root: View) {
    /**
     * Looked up in fragment_my_chat, which must hold both ids with these view types.
     */
    val cardVideocallComponent: View = root.findViewById(R.id.cardVideocallComponent)
    val videoCallComponent: VideoCallComponent = root.findViewById(R.id.videoCallComponent)

    companion object {
        // Inflated without attaching, the same way as FragmentConversationBinding.inflate.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentMyChatBinding(inflater.inflate(R.layout.fragment_my_chat, parent, false))
    }
}
