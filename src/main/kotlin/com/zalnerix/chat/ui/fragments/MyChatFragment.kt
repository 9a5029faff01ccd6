/*
 * Observes the video call view model's active room and, for every view, asks it to load the room
 * again. A null room hides the invitation card. Any other room fills the invitation with two
 * MyChatRoomCallback handlers and shows the card.
 */
package com.zalnerix.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.bootstrap.koinViewModel
import app.chat.ui.MyChatRoomCallback
import com.zalnerix.chat.databinding.FragmentMyChatBinding
import videocall.VideoCallViewModel

/** The chat section's invitation to the video call that the user may join. */
class MyChatFragment : Fragment() {
    lateinit var binding: FragmentMyChatBinding
    val videoCallViewModel by lazy { koinViewModel(this, VideoCallViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyChatBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        videoCallViewModel.roomActive.observe(viewLifecycleOwner) { room ->
            if (room == null) {
                binding.cardVideocallComponent.visibility = View.GONE
            } else {
                // By setRoom's parameter order, the callback built with 0 handles dismiss and the
                // one built with 1 handles join; both receive the room's id, or an empty string
                // when the id is null.
                binding.videoCallComponent.setRoom(room, MyChatRoomCallback(this, room, 0), MyChatRoomCallback(this, room, 1))
                binding.cardVideocallComponent.visibility = View.VISIBLE
            }
        }
        // Called after the observer is attached, on every view creation, so the room is fetched
        // again each time the view is rebuilt.
        videoCallViewModel.loadRoom()
    }
}
