/*
 * Binds a match-rate chat message: one participant's avatar goes at the start and the sender's at
 * the end. The stored fraction is shown as a whole-number percentage inside a string resource, and
 * the percentage is colored white.
 */
package com.zenlevo.mercury.ui.chat.detail.message_holder

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.MessageMatchRateBinding
import com.zenlevo.mercury.ui.common.view.loadMediaAsCircle

class FriendMatchRateMessageViewHolder(val binding: MessageMatchRateBinding)
    : ListItemViewHolder<FriendMatchRateMessageHolder>(binding) {

    override fun onBind(itemHolder: FriendMatchRateMessageHolder) {
        val userList = itemHolder.entry.message.userList
        // The start avatar is the first user whose uid differs from senderId. A missing list or
        // user passes null to the loader.
        binding.startUser.loadMediaAsCircle(userList?.find { it.uid != itemHolder.senderId }?.displayIcon)
        binding.endUser.loadMediaAsCircle(userList?.find { it.uid == itemHolder.senderId }?.displayIcon)

        val matchRate = itemHolder.entry.message.extension?.matchRate ?: 0f
        // toInt truncates, so 0.876 gives 87.6 and then "87%". A missing rate gives "0%".
        val rate = "${(matchRate * 100).toInt()}%"
        val content = binding.root.resources.getString(R.string.match_rate, rate)
        val highlightColor = binding.getColorCompat(R.color.white)
        binding.matchRate.text = SpannableString(content).apply {
            // Only the last rate.length characters are colored, so the percentage is highlighted
            // only when the string resource ends with it.
            setSpan(ForegroundColorSpan(highlightColor), content.length - rate.length, content.length, 0)
        }
    }
}
