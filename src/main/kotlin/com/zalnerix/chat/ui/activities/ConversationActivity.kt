/*
 * Sets a container as the content, turns the "conversation" extra into a ConversationActive, and
 * starts the conversation graph in that container with the item as ConversationFragment's
 * CHAT_ITEM argument.
 */
package com.zalnerix.chat.ui.activities

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zalnerix.R
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import navigation.NavigationController

/**
 * Shows the conversation of the "conversation" extra (a ConversationActive, or the conversation's
 * id as text) in its graph.
 */
class ConversationActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.conversationContainer })
        val extra = intent.extras?.get("conversation")
        // A missing extra gives a ConversationActive with a null id; an extra that is neither a
        // ConversationActive nor a String throws ClassCastException.
        val chatItem = extra as? ConversationActive ?: ConversationActive(idConversation = extra as String?)
        val arguments = Bundle().apply { putSerializable(ConversationFragment.CHAT_ITEM, chatItem) }
        // The same id is used for the content view and for the NavigationController, so the
        // fragments land in that container.
        NavigationController(this, R.id.conversationContainer, R.xml.conversation).start(arguments)
    }
}
