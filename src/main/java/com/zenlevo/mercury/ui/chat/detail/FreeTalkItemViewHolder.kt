/*
 * Binds one member grid item by handing the user and the observable mute, speaking and status
 * values to data binding, showing or hiding the level badge, and then rebuilding the sizes,
 * margins and text sizes from the holder's scale. Scale functions give dp values that are
 * converted to pixels through the root view. Each bind replaces the layout params outright, so a
 * recycled row keeps no dimensions from its previous item.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.setVisibleOrInvisible
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.LiveOnlineMemberNewBinding
import com.zenlevo.mercury.ui.common.binding_setMemberLevel
import com.zenlevo.mercury.utils.px

class FreeTalkItemViewHolder(
    val binding: LiveOnlineMemberNewBinding
) : ListItemViewHolder<FreeTalkItemHolder>(binding) {

    override fun onBind(itemHolder: FreeTalkItemHolder) {
        binding.user = itemHolder.user
        binding.mutedByHost = itemHolder.mutedByHost
        binding.mutedBySelf = itemHolder.mutedBySelf
        binding.isSpeaking = itemHolder.isSpeaking
        binding.agoraStatus = itemHolder.agoraStatus
        binding.showUserName = itemHolder.showUserName
        if (itemHolder.showUserLevel) {
            // The badge container is visible only when userLevel is 20 or 10, and a null level
            // hides it.
            binding.hostContainer.setVisibleOrInvisible(itemHolder.userLevel == 20 || itemHolder.userLevel == 10)
            binding_setMemberLevel(binding.roleIndicator, itemHolder.userLevel)
        } else {
            binding.hostContainer.setVisibleOrInvisible(false)
        }
        val roleIndicatorMarginTop =
            binding.root.dipToPx(itemHolder.scale.roleIndicatorMarginTop())
        val roleSpace = binding.root.dipToPx(2f)
        // Assumes the container sits in a LinearLayout, because any other parent type makes this
        // cast throw ClassCastException.
        binding.hostContainer.layoutParams = (binding.hostContainer.layoutParams as LinearLayout.LayoutParams).apply {
            topMargin = roleIndicatorMarginTop
        }
        // The ring container is a square whose sides are circleSize plus roleVoiceWaveMarginTop
        // dp.
        val roleLayoutParams = LinearLayout.LayoutParams(
            binding.root.dipToPx(
                itemHolder.scale.circleSize() + itemHolder.scale.roleVoiceWaveMarginTop()
            ),
            binding.root.dipToPx(
                itemHolder.scale.circleSize() + itemHolder.scale.roleVoiceWaveMarginTop()
            )
        )
        roleLayoutParams.gravity = Gravity.CENTER
        binding.containerParent.layoutParams = roleLayoutParams
        // The breath view is 4 dp smaller than circleSize on each side.
        val breathParams = FrameLayout.LayoutParams(
            binding.root.dipToPx(itemHolder.scale.circleSize() - 4f),
            binding.root.dipToPx(
                itemHolder.scale.circleSize() - 4f
            )
        )
        breathParams.gravity = Gravity.CENTER
        binding.breathView.layoutParams = breathParams
        val avatarSize = binding.root.dipToPx(itemHolder.scale.circleSize())
        val avatarParams = LinearLayout.LayoutParams(avatarSize, avatarSize)
        avatarParams.gravity = Gravity.CENTER
        binding.memberView.layoutParams = avatarParams
        //个性化頭像時，调整默认头像大小
        itemHolder.user.profileFrame?.let {
            val defaultSizeScale = 1.4f
            val df = avatarSize * defaultSizeScale
            binding.avatarImage.apply {
                layoutParams.height = df.toInt()
                layoutParams.width = df.toInt()

                // Reassigning the same params object makes the view request a new layout, which
                // changing its fields alone would not do.
                layoutParams = layoutParams
            }
        } ?: binding.avatarImage.apply {
            layoutParams.height = avatarSize
            layoutParams.width = avatarSize
            layoutParams = layoutParams
        }
        val iconSize = binding.root.dipToPx(itemHolder.scale.iconSize())
        binding.primeIcon.layoutParams = LinearLayout.LayoutParams(iconSize, iconSize).apply {
            marginStart = 3.px
        }
        binding.userNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemHolder.scale.nameFontSize())
        binding.roleIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemHolder.scale.roleFontSize())
        val roleStatusSize = binding.root.dipToPx(itemHolder.scale.roleLiveStatusSize())
        // With integer math, a 10 px margin becomes 8 px, and 7 px becomes 5 px because 28 / 5
        // truncates.
        val margin = (binding.root.dipToPx(itemHolder.scale.roleIconHandMargin()) * 4 / 5)
        binding.liveStatusHolder.layoutParams =
            LinearLayout.LayoutParams(roleStatusSize, roleStatusSize).apply {
                setMargins(margin, margin, margin, margin)
            }
    }
}
