/*
 * When its view is created, the fragment observes ten LiveData sources from the conversation and
 * video call view models. Each source gets a ConversationObserver tagged with that source's index
 * in the list. It also registers a receiver that copies pushed messages and actions into the view
 * model's LiveData, so they reach the observers by the same path as server replies. Then it starts
 * the conversation and loads the video room. The receiver is unregistered when the view is
 * destroyed.
 */
package com.zalnerix.chat.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapters.MessagesAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.bootstrap.koinViewModel
import app.chat.ui.ConversationObserver
import chatmodel.ChatAction
import chatmodel.ConversationViewModel
import com.google.gson.Gson
import com.zalnerix.R
import com.zalnerix.chat.databinding.FragmentConversationBinding
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.Message
import navigation.NavigationController
import videocall.VideoCallViewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One conversation: its messages, page by page, the messages that arrive while it is open, the
 * send box, and the video call that the other person offers.
 */
class ConversationFragment : Fragment() {
    lateinit var binding: FragmentConversationBinding
    var messagesAdapter: MessagesAdapter? = null
    /**
     * This fails if the arguments are missing or have no CHAT_ITEM; ConversationActivity always
     * supplies it.
     */
    val args by lazy { Args(requireArguments().getSerializable(CHAT_ITEM) as ConversationActive) }
    val pendingScrollToBottom = AtomicBoolean(true)
    val viewModel by lazy { koinViewModel(this, ConversationViewModel::class.java) }
    val videoCallViewModel by lazy { koinViewModel(this, VideoCallViewModel::class.java) }
    val navController get() = NavigationController.find(this)

    /** Messages and server actions pushed for this conversation while it is open. */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without idConversation passes this check only when the chat item's own
            // id is also null.
            if (intent.getStringExtra("idConversation") != args.chatItem.idConversation) {
                return
            }
            intent.getStringExtra("message")?.let { viewModel.newMessage.value = Gson().fromJson(it, Message::class.java) }
            // valueOf accepts only CLOSED or SENT; any other name throws an
            // IllegalArgumentException here.
            intent.getStringExtra("action")?.let { viewModel.serverAction.value = ChatAction.valueOf(it) }
        }
    }

    class Args(val chatItem: ConversationActive)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConversationBinding.inflate(inflater, container)
        /**
         * The tag lets code that holds only the root view reach this fragment.
         */
        binding.root.setTag(R.id.viewTag, this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerMessages.layoutManager = LinearLayoutManager(requireContext())
        binding.toolbarConversation.newMessagesButton.setOnClickListener {
            binding.recyclerMessages.smoothScrollToPosition((messagesAdapter?.itemCount ?: 0) - 1)
            binding.toolbarConversation.showNewMessagesButton(false)
        }
        val sources = listOf(
            viewModel.conversation, viewModel.refused, viewModel.serverAction, viewModel.newMessage,
            viewModel.activeState, viewModel.error, viewModel.conversationActive, viewModel.tryAgain,
            videoCallViewModel.roomActive, videoCallViewModel.roomToken,
        )
        // The index is the key ConversationObserver receives, so the list order is a contract:
        // conversation is 0, tryAgain is 7, and roomToken is 9; reordering or inserting shifts
        // every later source.
        sources.forEachIndexed { kind, data -> data.observe(viewLifecycleOwner, ConversationObserver(this, kind)) }
        // From API 33, a receiver for broadcasts that are not system broadcasts must declare
        // whether it is exported; RECEIVER_NOT_EXPORTED delivers only this app's own broadcasts.
        if (Build.VERSION.SDK_INT >= 33) {
            requireContext().registerReceiver(receiver, IntentFilter(ACTION_CONVERSATION), Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(receiver, IntentFilter(ACTION_CONVERSATION))
        }
        // start does nothing after its first call on the same view model, so a recreated view
        // keeps the loaded pages instead of fetching page 1 again.
        viewModel.start(args.chatItem)
        videoCallViewModel.loadRoom()
    }

    override fun onDestroyView() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException; the
            // catch ignores that case.
            requireContext().unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
    }

    companion object {
        const val CHAT_ITEM = "chatItem"
        /** The broadcast that brings a conversation's pushed messages ("message", as JSON) and actions ("action"). */
        const val ACTION_CONVERSATION = "chat.CONVERSATION"
    }
}
