/*
 * Turns observed values into changes on the conversation fragment's views, message adapter and
 * dialogs, and each instance handles one kind of value, fixed by the constructor's kind, which
 * also fixes how the value is cast. Pages of messages, single new messages, send-bar states,
 * errors, toolbar data and video call room events each arrive through their own kind. Shared state
 * lives on the fragment: the first page creates messagesAdapter and later pages and new messages
 * reuse it, while pendingScrollToBottom stays set until a page has been shown and scrolled to the
 * end. A value whose type does not match the kind fails at the cast with a ClassCastException.
 */
package app.chat.ui

import adapters.MessagesAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import chatmodel.ChatAction
import chatmodel.MessageType
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.Message
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.R
import comparators.MessageComparator
import dialogs.ResultDialog
import listeners.DialogListener
import runnables.DelayedActionRunnable
import ui.util.ActiveState
import ui.util.ChatUtils

/** Observer for the conversation screen; [kind] selects which observed value is handled. */
class ConversationObserver(
    private val fragment: ConversationFragment,
    private val kind: Int,
) : Observer<Any?> {

    /**
     * Kinds 0 to 8 have their own branches, and every other kind falls to the last branch, which
     * expects a Pair of room id and room token.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The loading view is hidden even for a null conversation, but nothing else
                // changes in that case.
                val conversation = value as Conversation?
                fragment.binding.loadingView.setVisibility(View.GONE)
                if (conversation != null) {
                    val messagesAdapter = fragment.messagesAdapter
                    if (messagesAdapter != null) {
                        // The paging values from the newest page replace the adapter's previous
                        // ones, so the next page request starts from them.
                        messagesAdapter.nextPage = conversation.nextPage
                        messagesAdapter.token = conversation.token
                        val list = messagesAdapter.messages
                        // The page is put at the front and then ordered by MessageComparator, and
                        // the sort is skipped when the list holds 0 or 1 items.
                        list.addAll(0, conversation.messages)
                        if (list.size > 1) {
                            list.sortWith(MessageComparator(18))
                        }
                        // The sort may place the new page anywhere among the shown messages, so the
                        // whole list is shown again.
                        messagesAdapter.notifyDataSetChanged()
                    } else {
                        // On the first page no adapter exists yet, so one is built from the
                        // conversation with the opponent id and image, the time zone data and the
                        // user id. It is stored on the fragment, which sends later pages to the
                        // branch above.
                        val idOpponent = fragment.args.chatItem.idOpponent
                        val urlImage = fragment.args.chatItem.urlImage
                        val pair = Pair(idOpponent, urlImage)
                        val mTimeZoneData2 = fragment.viewModel.repository.getTimeZoneData()
                        val userId2 = fragment.viewModel.repository.userSession.getIdUser()
                        val msgsAdapter = MessagesAdapter(conversation, fragment, pair, mTimeZoneData2, userId2)
                        fragment.messagesAdapter = msgsAdapter
                        fragment.binding.recyclerMessages.setAdapter(msgsAdapter)
                    }
                    // The flag is cleared only when an adapter exists and the scroll has been
                    // done. With 30 messages the list scrolls to position 29.
                    if (fragment.pendingScrollToBottom.get()) {
                        val adapter2 = fragment.messagesAdapter
                        if (adapter2 != null) {
                            val lastPosition = adapter2.messages.size - 1
                            fragment.binding.recyclerMessages.scrollToPosition(lastPosition)
                            fragment.pendingScrollToBottom.set(false)
                        }
                    }
                }
            }

            1 -> {
                // Only true opens the one-button result dialog, with DialogListener(0, fragment)
                // on its button, and false is ignored.
                val it = value as Boolean
                if (it) {
                    val title = fragment.getString(2131952772)
                    val subtitle = fragment.getString(2131952262)
                    val txtResult = fragment.getString(2131952637)
                    val listen = DialogListener(0, fragment)
                    val mIdUser = fragment.viewModel.repository.userSession.getIdUser()
                    val data = ResultData(title, subtitle, textButton1 = txtResult, listener1 = listen)
                    val dialog = ResultDialog()
                    dialog.resultData = data
                    dialog.show(fragment.childFragmentManager, "")
                }
            }

            2 -> {
                val it = value as ChatAction
                // Adding 1 to the ordinal makes the first ChatAction constant case 1, which
                // unregisters the fragment's receiver, and every other constant resets the send
                // bar.
                val serverAction = it.ordinal
                when (serverAction + 1) {
                    1 -> {
                        try {
                            val activity = fragment.activity
                            if (activity != null) {
                                // unregisterReceiver throws when the receiver is not registered,
                                // and any such exception is dropped here, so a repeated action
                                // does nothing. Without an activity nothing is done either.
                                activity.unregisterReceiver(fragment.receiver)
                            }
                        } catch (_: Exception) {
                        }
                    }
                    else -> {
                        fragment.binding.bottomBarSendMessage.reset()
                    }
                }
            }

            3 -> {
                val it = value as Message
                // The last visible position is read before the message is added, so it shows what
                // the user saw before the list grew. The cast requires a LinearLayoutManager.
                val layoutManager = fragment.binding.recyclerMessages.layoutManager
                val lastVisibleElement = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val messagesAdapter = fragment.messagesAdapter
                if (messagesAdapter != null) {
                    val list = messagesAdapter.messages
                    var order = 0L
                    try {
                        // The new message takes the order after the last one, so a last order of
                        // 41 gives 42. On an empty list last() throws and the order stays 0.
                        order = list.last().order + 1L
                    } catch (e: Exception) {
                    }
                    it.order = order
                    list.add(it)
                    messagesAdapter.notifyDataSetChanged()
                    // This compares against the new last index. With 20 items after the add and
                    // position 17 visible, 17 < 19 and the new-messages button is shown.
                    if (lastVisibleElement < list.size - 1) {
                        fragment.binding.toolbarConversation.showNewMessagesButton(true)
                    }
                    // A message whose author is not the opponent leads to a DelayedActionRunnable
                    // posted on the main looper 200 ms later.
                    if (fragment.args.chatItem.idOpponent != it.idAuthor) {
                        val mainLooper = Looper.getMainLooper()
                        val handler = Handler(mainLooper)
                        val delayed = DelayedActionRunnable(fragment, 3, messagesAdapter)
                        handler.postDelayed(delayed, 200L)
                    } else if (lastVisibleElement >= list.size - 5) {
                        val lastPosition2 = list.size - 1
                        fragment.binding.recyclerMessages.smoothScrollToPosition(lastPosition2)
                        fragment.binding.toolbarConversation.showNewMessagesButton(false)
                    }
                }
            }

            4 -> {
                val it2 = value as Pair<*, *>
                // Ordinal 0 puts the second value into the send box, and a null there becomes an
                // empty string. Ordinals 1 and 2 show a toast, set the message type back to text,
                // drop the pending attachment and reset the bar. Other ordinals do nothing.
                val actionType2 = (it2.first as ActiveState).ordinal
                when (actionType2) {
                    0 -> {
                        val bottomBar = fragment.binding.bottomBarSendMessage
                        bottomBar.setTextOnSendBox((it2.second as String?) ?: "")
                    }
                    1 -> {
                        // The string resource is formatted with the argument 5.
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(2131953524, 5L),
                            Toast.LENGTH_SHORT
                        ).show()
                        val mViewModel = fragment.viewModel
                        mViewModel.messageType.set(MessageType.TEXT_MESSAGE)
                        mViewModel.pendingAttachment = null
                        fragment.binding.bottomBarSendMessage.reset()
                    }
                    2 -> {
                        Toast.makeText(fragment.requireContext(), 2131952869, Toast.LENGTH_SHORT).show()
                        val mViewModel2 = fragment.viewModel
                        mViewModel2.messageType.set(MessageType.TEXT_MESSAGE)
                        mViewModel2.pendingAttachment = null
                        fragment.binding.bottomBarSendMessage.reset()
                    }
                }
            }

            5 -> {
                // The send bar and the loading view are cleared before the error is shown, so an
                // error leaves the screen ready for input. The error text may be null.
                val it = value as String?
                fragment.binding.bottomBarSendMessage.reset()
                fragment.binding.loadingView.setVisibility(View.GONE)
                ChatUtils.showErrorMessage(fragment.viewModel.repository.userSession.getIdUser(), fragment.requireContext(), it)
            }

            6 -> {
                // All three toolbar values come from the same ConversationActive, so they are
                // updated together.
                val it = value as ConversationActive
                val toolbar = fragment.binding.toolbarConversation
                toolbar.setUrlPhoto(it.urlImage)
                toolbar.setIsOnlineStatus(it.isOnline)
                toolbar.setNameConversation(it.name)
            }

            7 -> {
                // The dialog is shown only for true.
                if (value as Boolean) {
                // This error dialog has two buttons. ConversationAction(fragment, 0) is set on the
                // text button and ConversationAction(fragment, 1) is set as the close action.
                val title2 = fragment.getString(2131953228)
                val subtitle2 = fragment.getString(2131953541)
                val txtCloseText = fragment.getString(2131953090)
                val txtTryAgainText = fragment.getString(2131951785)
                val data = ResultData(
                    title2,
                    subtitle2,
                    txtCloseText,
                    textButton1 = txtTryAgainText,
                    type = TypeResultScreen.DOUBLE_TEXT,
                    level = LevelResultScreen.ERROR
                )
                data.listener1 = ConversationAction(fragment, 0)
                data.closeAction = ConversationAction(fragment, 1)
                val dialog = ResultDialog()
                dialog.resultData = data
                // The dialog is added to the fragment's child fragment manager under the tag
                // TRY_AGAIN_DIALOG.
                dialog.show(fragment.childFragmentManager, "TRY_AGAIN_DIALOG")
                }
            }

            8 -> {
                // A null room only hides the card. A non-null room also schedules a
                // DelayedActionRunnable with that room 500 ms later.
                val it = value as RoomActive?
                if (it != null) {
                    val idRoom = it.idRoom
                    // Hide the card when the call shown belongs to another room
                    if (!fragment.binding.videoCallComponent.isCurrentRoom(idRoom)) {
                        val vCardConferenceAux = fragment.binding.cardVideocallComponent
                        // The visibility check keeps the exit animation from playing on a card
                        // that is already hidden.
                        if (vCardConferenceAux.getVisibility() == View.VISIBLE) {
                            val context2 = vCardConferenceAux.getContext()
                            vCardConferenceAux.startAnimation(AnimationUtils.loadAnimation(context2, R.anim.anim_2130771986))
                            vCardConferenceAux.setVisibility(View.GONE)
                        }
                    }
                    try {
                        val mainLooper2 = Looper.getMainLooper()
                        val handler2 = Handler(mainLooper2)
                        val delayed2 = DelayedActionRunnable(fragment, 2, it)
                        // Any exception while posting the delayed action is dropped.
                        handler2.postDelayed(delayed2, 500L)
                    } catch (_: Exception) {
                    }
                } else {
                    val vCardConferenceAux2 = fragment.binding.cardVideocallComponent
                    if (vCardConferenceAux2.getVisibility() == View.VISIBLE) {
                        val context3 = vCardConferenceAux2.getContext()
                        vCardConferenceAux2.startAnimation(AnimationUtils.loadAnimation(context3, R.anim.anim_2130771986))
                        vCardConferenceAux2.setVisibility(View.GONE)
                    }
                }
            }

            else -> {
                // The card is hidden first, whatever the token turns out to be.
                val it3 = value as Pair<*, *>
                val roomId = it3.first as String?
                val roomToken = it3.second as String?
                val vCardConference = fragment.binding.cardVideocallComponent
                if (vCardConference.getVisibility() == View.VISIBLE) {
                    vCardConference.startAnimation(AnimationUtils.loadAnimation(vCardConference.getContext(), R.anim.anim_2130771986))
                    vCardConference.setVisibility(View.GONE)
                }
                // A null or blank token shows a toast and does not navigate.
                if (roomToken == null || roomToken.isBlank()) {
                    Toast.makeText(fragment.requireContext(), 2131952869, Toast.LENGTH_SHORT).show()
                } else {
                    val navController = fragment.navController
                    val destination = navController.getCurrentDestination()
                    // navigate is called only when the current destination defines an action with
                    // this id, and otherwise nothing happens. The room id is passed even when it
                    // is null.
                    if (destination != null && destination.getAction(R.id.videoCallFragment) != null) {
                        val args = Bundle()
                        args.putBoolean("isOneToOne", true)
                        args.putString("roomToken", roomToken)
                        args.putString("roomId", roomId)
                        navController.navigate(R.id.videoCallFragment, args)
                    }
                }
            }
        }
    }
}
