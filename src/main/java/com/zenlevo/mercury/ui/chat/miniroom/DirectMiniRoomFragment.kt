/*
 * Mini room window for a direct chat: it binds the chat and the other participant's icon, routes
 * the close button to the nearest ActionReceiver, and leaves the call when the thread's activity
 * type is not 3. quit() logs the exit, sends a control message picked by the live member count,
 * then unsubscribes from the thread.
 */
package com.zenlevo.mercury.ui.chat.miniroom

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentDirectMiniRoomBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireRtcClient
import com.zenlevo.mercury.ui.common.requireRtmClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercurymodel.User
import androidx.fragment.app.FragmentManager

class DirectMiniRoomFragment : MiniRoomFragment(R.layout.fragment_direct_mini_room) {
    val binding by viewBinding(FragmentDirectMiniRoomBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pool = requireObjectPool()
        binding.chat = pool.get<Chat>(threadId)
        // switchMap rebinds whenever the chat changes, so the icon tracks the other user's record;
        // with no other user the uid falls back to 0 and that id is looked up.
        binding.chatIcon = requireObjectPool().get<Chat>(threadId).switchMap {
            val differentUser = it.getDifferentUser(requireLoggedInUserId())
            val differentUid = differentUser?.uid ?: 0L
            requireObjectPool().get<User>(differentUid).map { user ->
                user.displayIcon
            }
        }
        binding.closeRoomButton.setOnClickListener {
            // The search starts at the fragment hosting the button and climbs parentFragment
            // links; the first ActionReceiver found gets the close, and if neither a fragment nor
            // the activity implements it the click does nothing.
            val fragment: Fragment = FragmentManager.findFragment<Fragment>(it)
            var current: Fragment? = fragment
            var receiver: MiniRoomFragment.ActionReceiver? = null
            while (current != null) {
                receiver = current as? MiniRoomFragment.ActionReceiver
                if (receiver != null) break
                current = current.parentFragment
            }
            // fall back to the hosting activity when no fragment in the chain handles it
            (receiver ?: fragment.activity as? MiniRoomFragment.ActionReceiver)?.onMiniRoomClose()
        }

        val vmStore = requireRtmVMStore()
        val threadModel = vmStore.requireRtmThreadModel(threadId)
        val lockStage = threadModel.activityType
        // Runs for the current value and for each change while the view lives; any type other than
        // 3, null included, leaves the RTC channel for this thread and logs the quit.
        lockStage.observe(viewLifecycleOwner) { type ->
            if (type == null || type != 3) {
                requireRtcClient().leaveChannel(threadId)
                vmStore.logQuitActivity(threadId)
            }
        }
    }

    override suspend fun quit() {
        val vmStore = requireRtmVMStore()
        vmStore.logQuitThread(threadId)
        val membersCount = vmStore.requireRtmThreadModel(threadId).liveTalkingMembers.value?.size
        // Exactly two live members picks RtmMessage(26); any other count, or no member list at
        // all, picks RtmMessage(28).
        val messageDtoUnlocked = if (membersCount == 2) RtmMessage(26) else RtmMessage(28)
        requireClient().sendControl(threadId, messageDtoUnlocked)
        requireRtmClient().unsubscribeThread(threadId)
    }
}
