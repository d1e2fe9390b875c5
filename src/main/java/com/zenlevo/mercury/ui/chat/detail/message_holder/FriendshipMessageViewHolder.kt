/*
 * Binds a friendship message that shows both users. The other participant is replaced by a blocked
 * copy when the context is blocking them, and the sender's avatar comes from a LiveData. Each name
 * is ellipsized to a width that grows when the user lacks a gender or a verified mark, then styled
 * by prime status and nickname color. A tap on the content goes to the nearest
 * MessageEventReceiver up the fragment chain, or to the hosting activity.
 */
package com.zenlevo.mercury.ui.chat.detail.message_holder

import android.view.View
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.utils.dipToPxF
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.MessageFriendshipBinding
import com.zenlevo.mercury.ui.chat.detail.MessageEventReceiver
import com.zenlevo.mercury.ui.common.ellipseText
import com.zenlevo.mercury.ui.common.setVerifyPrime
import com.zenlevo.mercury.ui.user.list.isBlocking
import com.zenlevo.mercury.utils.px
import com.zenlevo.mercury.utils.renderUserName
import com.zenlevo.mercurymodel.User
import androidx.fragment.app.FragmentManager

class FriendshipMessageViewHolder(val binding: MessageFriendshipBinding)
    : ListItemViewHolder<FriendshipMessageHolder>(binding) {

    companion object {
        private fun onContentClick(holder: FriendshipMessageHolder, view: View) {
            // FragmentManager.findFragment throws IllegalStateException when the view is not
            // hosted in a fragment.
            val fragment = FragmentManager.findFragment<Fragment>(view)
            // Walk up the fragment chain, falling back to the activity
            val eventReceiver = run {
                var parent: Fragment? = fragment
                while (parent != null) {
                    if (parent is MessageEventReceiver) {
                        // The innermost fragment that implements MessageEventReceiver is used,
                        // ahead of any outer fragment or the activity.
                        return@run parent
                    }
                    parent = parent.parentFragment
                }
                fragment.activity as? MessageEventReceiver
            }
            // The !! throws when neither a fragment in the chain nor the activity implements the
            // receiver.
            eventReceiver!!.onClickMessage(view, holder.entry.message)
        }
    }

    private fun nameMaxWidth(userMe: User?): Float {
        // Extra room when no gender or verified mark is set
        val genderWidth = if (userMe?.gender == 2 || userMe?.gender == 1) 0 else 17.px
        val verifyWidth = if (userMe?.extensions?.verifiedMark == 1) 0 else 17.px
        return binding.root.dipToPxF(43f) + genderWidth + verifyWidth
    }

    override fun onBind(itemHolder: FriendshipMessageHolder) {
        val userList = itemHolder.entry.message.userList
        val context = binding.root.context
        val friendUser = userList?.find { it.uid != itemHolder.senderId }
        val blocking = context.isBlocking(friendUser?.uid)
        binding.userFriend.setUser(if (blocking) friendUser?.copyForBlocked() else friendUser)
        // The avatar comes from the sender LiveData's current value, while the name below comes
        // from the userList entry that matches senderId.
        binding.userMe.setUser(itemHolder.sender.value as User?)

        val userMe = userList?.find { it.uid == itemHolder.senderId }

        binding.myselfUserName.ellipseText(userMe?.nickname, nameMaxWidth(userMe))
        binding.myselfUserName.renderUserName(
            (userMe?.isPrime == true) to userMe?.extensions?.nicknameColor
        )
        binding.myselfUserVerify.setVerifyPrime(userMe)

        binding.anotherUserName.ellipseText(friendUser?.nickname, nameMaxWidth(friendUser))
        binding.anotherUserName.renderUserName(
            (friendUser?.isPrime == true) to friendUser?.extensions?.nicknameColor
        )
        binding.anotherUserVerify.setVerifyPrime(friendUser)

        // The listener is set again on each bind, so a recycled view sends the holder that is
        // bound now.
        binding.content.setOnClickListener { onContentClick(itemHolder, it) }
    }
}
