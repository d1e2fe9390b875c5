/*
 * Binds a match-rate card message, filling the card with the other participant, the match
 * percentage, four info fields and the source channel. User and channel come from the holder's
 * observable chat through map, so they follow later chat changes. Tapping the avatar notifies the
 * nearest MatchRateCardReceiver among enclosing fragments or the activity.
 */
package com.zenlevo.mercury.ui.chat.detail.message_holder

import androidx.fragment.app.Fragment
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.MeetMatchCardBinding
import com.zenlevo.mercury.model.Chat
import androidx.lifecycle.map
import androidx.fragment.app.FragmentManager

class MeetMatchDetailRateViewHolder(val binding: MeetMatchCardBinding) :
    ListItemViewHolder<MeetMatchDetailRateHolder>(binding) {

    override fun onBind(itemHolder: MeetMatchDetailRateHolder) {
        // The other participant is whichever chat user getDifferentUser picks against the holder's
        // senderId.
        binding.user = itemHolder.chat.map { getOtherUser(itemHolder, it) }
        val matchRate = itemHolder.entry.message.extension?.matchRate
            ?: 0f
        // A missing extension or rate gives 0. Otherwise the rate is scaled and truncated, so
        // 0.876 becomes 87.
        binding.matchRate = (matchRate * 100).toInt()
        val otherMatchInfo = itemHolder.entry.message.extension?.matchMessageInfo?.firstOrNull {
            // Takes the first info entry with no uid or a uid other than the sender's. If none
            // matches, all four fields bind null.
            it.uid == null || it.uid != itemHolder.senderId
        }
        binding.info1 = otherMatchInfo?.purpose
        binding.info2 = otherMatchInfo?.tagLine
        binding.info3 = otherMatchInfo?.zodiac
        binding.info4 = otherMatchInfo?.tag
        binding.chatChannel = itemHolder.chat.map { getSourceText(this, it) }
        binding.userAvatar.setOnClick { view ->
            val fragment: Fragment? = try {
                // findFragment throws when the view is not inside a fragment. That case yields
                // null, and the tap then does nothing.
                FragmentManager.findFragment<Fragment>(view)
            } catch (e: Exception) {
                null
            }
            // Walk up the fragment hierarchy for a receiver, falling back to the host activity
            val targetFragment = fragment?.let {
                var f: Fragment? = fragment
                while (f != null) {
                    if (f is MatchRateCardReceiver) {
                        break
                    }
                    f = f.parentFragment
                }
                // With no receiver up the parent chain, the host activity is tried. The safe cast
                // below drops it silently if it is not a receiver.
                f ?: fragment.activity
            }
            (targetFragment as? MatchRateCardReceiver)?.onClickMatchCardUserAvatar()
        }
    }

    companion object {
        /** The chat's participant who is not the holder's sender. */
        @JvmStatic
        fun getOtherUser(itemHolder: MeetMatchDetailRateHolder, chat: Chat) =
            chat.getDifferentUser(itemHolder.senderId)

        /** The channel the match came from. */
        @JvmStatic
        fun getSourceText(holder: MeetMatchDetailRateViewHolder, chat: Chat): String {
            val binding = holder.binding
            // Only source values 2 and 3 have a label. Any other value, or missing extensions,
            // shows an empty string.
            return when (chat.extensions?.source) {
                2 -> binding.root.resources.getString(R.string.meet_now_match_from_text)
                3 -> binding.root.resources.getString(R.string.meet_now_match_from_voice)
                else -> ""
            }
        }
    }
}
