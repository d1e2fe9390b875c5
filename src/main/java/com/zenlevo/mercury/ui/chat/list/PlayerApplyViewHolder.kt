/*
 * Binds one pending player application into a waiting-list row. User, level, role and activity
 * type go to data binding. The apply time, role icon and role-name colours are set in code. The
 * role icon shows as disabled under a visible mask when the role is flagged as disabled, and
 * otherwise loads as a diamond-shaped icon.
 */
package com.zenlevo.mercury.ui.chat.list

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.zenlevo.hermes.utils.isLightColor
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.PlayerWaitingListViewBinding
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.model.RtmActivityType
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.common.TimeUtil
import com.zenlevo.mercury.ui.common.view.loadMediaAsDiamond
import com.zenlevo.mercury.ui.common.view.loadMediaAsDisabledRoleIcon

class PlayerApplyViewHolder(val binding: PlayerWaitingListViewBinding):ListItemViewHolder<PlayerApplyHolder>(binding) {

    override fun onBind(itemHolder: PlayerApplyHolder) {
        binding.user = itemHolder.player.user
        binding.userLevel = itemHolder.userLevel
        binding.role = itemHolder.player.roleInfo
        binding.activityType = itemHolder.activityType
        binding.timeLabel.apply {
            // applyTimeSec is in seconds, and multiplying by the Long 1000L gives milliseconds
            // without Int overflow, e.g. 90 becomes 90000.
            text = TimeUtil.formatContentTimestamp(context,itemHolder.player.applyTimeSec * 1000L)
        }
        // Comparing with true sends a null role into the else branch, which hides the mask and
        // passes a null icon to the loader.
        if (itemHolder.player.roleInfo?.isObjectOrContentDisabled == true){
            binding.roleItemMaskImage.visibility = View.VISIBLE
            binding.roleAvatar.loadMediaAsDisabledRoleIcon()
        } else {
            binding.roleItemMaskImage.visibility = View.GONE
            binding.roleAvatar.loadMediaAsDiamond(itemHolder.player.roleInfo?.displayIcon)
        }
        if (itemHolder.activityType == RtmActivityType.ROLE_PLAY_V2 || itemHolder.activityType == RtmActivityType.ROLE_PLAY){
            val bubbleColor = BubbleTheme.safeParseColor(itemHolder.player.roleInfo?.extensions?.bubbleColor)
            // Translucent black text on light bubbles, white on dark ones
            binding.roleName.setTextColor(if (bubbleColor.isLightColor) BubbleTheme.ColorBlack80 else Color.WHITE)
            binding.roleName.backgroundTintList = ColorStateList.valueOf(bubbleColor)
        }
    }

}
