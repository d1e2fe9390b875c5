/*
 * Shows one role as a tile in a voice chat list. onBind pairs the item's active flag with its
 * speaking, self-mute, host-mute and status LiveData, so those indicators depend on the role being
 * active. It then draws the avatar and name label in one of two styles, chosen by whether
 * role.player is set. Finally it sizes each view in dp from extension functions on
 * itemHolder.scale. Every bind sets each of these views and layout params again, so a recycled
 * holder keeps no earlier item's look.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.map
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.isLightColor
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.LayoutRoleVoiceItemBinding
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.common.view.loadMediaAsDisabledRole
import com.zenlevo.mercury.ui.common.view.loadMediaAsTakedRole

class VoiceRoleItemViewHolder(val binding: LayoutRoleVoiceItemBinding) : ListItemViewHolder<RolePlayItemHolder>(binding) {

    companion object {
        /**
         * Each of these three checks returns true only when both halves of the pair are exactly
         * true, so a null or false flag gives false; e.g. (true, null) gives false.
         */
        fun isActiveAndSpeaking(chatItem: Pair<Boolean?, Any?>): Boolean {
            return chatItem.first == true && chatItem.second == true
        }

        fun isActiveAndMuted(chatItem: Pair<Boolean?, Any?>): Boolean {
            return chatItem.first == true && chatItem.second == true
        }

        fun isActiveAndMutedByHost(chatItem: Pair<Boolean?, Any?>): Boolean {
            return chatItem.first == true && chatItem.second == true
        }

        /**
         * While active, the second value is cast to Int? and passed through, so a value that is
         * not an Int would throw. A false or null flag gives 1; e.g. (true, 3) gives 3 and (null,
         * 3) gives 1.
         */
        fun getActiveValueOrDefault(chatItem: Pair<Boolean?, Any?>) : Int? {
            return if (chatItem.first == true) chatItem.second as Int? else 1
        }
    }

    override fun onBind(itemHolder: RolePlayItemHolder) {
        // Parsed once and used three times: for the name tint, for picking the text color and for
        // the avatar foreground tint.
        val bubbleColor = BubbleTheme.safeParseColor(itemHolder.role.extensions?.bubbleColor)
        // Each indicator gets a new LiveData mapped from this item's pair of sources, so the
        // layout reads the combined state and not the raw flags.
        binding.mutedByHost = combineLatest(itemHolder.isActive, itemHolder.mutedByHost).map {
            isActiveAndMutedByHost(it)
        }
        binding.muted = combineLatest(itemHolder.isActive, itemHolder.mutedBySelf).map {
            isActiveAndMuted(it)
        }
        binding.speaking = combineLatest(itemHolder.isActive, itemHolder.isSpeaking).map {
            isActiveAndSpeaking(it)
        }
        binding.agoraStatus = combineLatest(itemHolder.isActive, itemHolder.agoraStatus).map {
            getActiveValueOrDefault(it)
        }
        binding.roleItemName.text = itemHolder.role.name
        // A role with a player hides the hand icon, shows the avatar fully opaque and tints the
        // name label with the bubble color.
        if (itemHolder.role.player != null) {
            binding.iconHand.visibility = View.GONE
            // Both branches set the mask's visibility, so a recycled view never keeps the mask
            // from an earlier item.
            if (itemHolder.role.combineObjectOrContentDisable) {
                binding.roleItemImage.loadMediaAsDisabledRole()
                binding.roleItemMaskImage.visibility = View.VISIBLE
            } else {
                binding.roleItemMaskImage.visibility = View.GONE
                binding.roleItemImage.loadMediaAsTakedRole(itemHolder.role.displayIcon)
            }
            binding.roleItemImage.alpha = 1.0f
            binding.roleItemName.backgroundTintList = ColorStateList.valueOf(bubbleColor)
            // Light bubbles get black text at 0xCC alpha, dark ones opaque white.
            binding.roleItemName.setTextColor(if (bubbleColor.isLightColor) {
                BubbleTheme.ColorBlack80
            } else {
                BubbleTheme.ColorWhite
            })
        } else {
            // A role without a player shows the hand icon, dims the avatar to 70% and uses a fixed
            // translucent black name background.
            binding.iconHand.visibility = View.VISIBLE
            if (itemHolder.role.combineObjectOrContentDisable) {
                binding.roleItemImage.loadMediaAsDisabledRole()
                binding.roleItemMaskImage.visibility = View.VISIBLE
            } else {
                binding.roleItemMaskImage.visibility = View.GONE
                binding.roleItemImage.loadMediaAsTakedRole(itemHolder.role.displayIcon)
            }
            binding.roleItemImage.alpha = 0.7f
            binding.roleItemName.backgroundTintList = ColorStateList.valueOf(0x4D000000)
            // As a literal this value is out of Int range and is typed Long, so toInt() turns it
            // into the signed ARGB Int. It is white at the same 0xCC alpha as the light-bubble
            // text.
            binding.roleItemName.setTextColor(0xCCFFFFFF.toInt())

        }
        // The tint applies to the foreground mask chosen next: a solid mask for roles with a
        // player, a dashed one otherwise.
        binding.roleItemImage.foregroundTintList = ColorStateList.valueOf(bubbleColor)
        if (itemHolder.role.player != null) {
            binding.roleItemImage.foreground = binding.root.resources.getDrawable(R.drawable.mask_role_foreground)
        } else {
            binding.roleItemImage.foreground = binding.root.resources.getDrawable(R.drawable.mask_role_dash_foreground)
        }

        // The outer square is the container size plus the voice wave top margin, so the wave has
        // room around the avatar; e.g. container 60 plus margin 8 gives a 68 dp square.
        binding.containerParent.layoutParams = LinearLayout.LayoutParams(
                (binding.root.dipToPx(itemHolder.scale.roleContainerSize() + itemHolder.scale.roleVoiceWaveMarginTop())),
                (binding.root.dipToPx(itemHolder.scale.roleContainerSize() + itemHolder.scale.roleVoiceWaveMarginTop())))
                .apply { gravity = Gravity.CENTER }
        // The breathing view is 4 dp smaller than the circle size in each dimension.
        binding.breathView.layoutParams = FrameLayout.LayoutParams(
                binding.root.dipToPx(itemHolder.scale.circleSize() - 4f),
                binding.root.dipToPx(itemHolder.scale.circleSize() - 4f)).apply {
            gravity = Gravity.CENTER
        }
        if (itemHolder.role.player != null) {
            binding.container.layoutParams = FrameLayout.LayoutParams(
                    binding.root.dipToPx(itemHolder.scale.roleContainerSize()),
                    binding.root.dipToPx(itemHolder.scale.roleContainerSize())).apply {
                gravity = Gravity.CENTER
            }
        } else {
            // Roles without a player get a box 2.5 dp smaller in each dimension.
            binding.container.layoutParams = FrameLayout.LayoutParams(
                    binding.root.dipToPx(itemHolder.scale.roleContainerSize() - 2.5f),
                    binding.root.dipToPx(itemHolder.scale.roleContainerSize() - 2.5f)).apply {
                gravity = Gravity.CENTER
            }
        }
        binding.iconHand.layoutParams = LinearLayout.LayoutParams(
                binding.root.dipToPx(itemHolder.scale.roleIconHandSize()),
                binding.root.dipToPx(itemHolder.scale.roleIconHandSize())).apply {
            setMargins(0, 0, binding.root.dipToPx(itemHolder.scale.roleIconHandMargin()), 0)
        }
        binding.liveStatusHolder.layoutParams = LinearLayout.LayoutParams(
                binding.root.dipToPx(itemHolder.scale.roleLiveStatusSize()),
                binding.root.dipToPx(itemHolder.scale.roleLiveStatusSize()))
                .apply {
                    setMargins(
                            binding.root.dipToPx(itemHolder.scale.roleIconHandMargin()),
                            binding.root.dipToPx(itemHolder.scale.roleIconHandMargin()),
                            binding.root.dipToPx(itemHolder.scale.roleIconHandMargin()),
                            binding.root.dipToPx(itemHolder.scale.roleIconHandMargin()))
                }
        // Scales 1 and 2 use the 25 name mask; every other scale uses the 18 one.
        if (itemHolder.scale == 1 || itemHolder.scale == 2) {
            binding.roleItemName.setBackgroundResource(R.drawable.mask_role_name_25)
        } else {
            binding.roleItemName.setBackgroundResource(R.drawable.mask_role_name_18)
        }
        binding.roleItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemHolder.scale.nameFontSize())
        binding.roleItemName.gravity = Gravity.CENTER
        binding.roleItemName.maxWidth = binding.root.dipToPx(itemHolder.scale.roleNameMaxWidth())
        // The existing params are edited and then assigned back, because the view only requests a
        // new layout with the new height when layoutParams is assigned.
        val nameLayoutParams = binding.roleItemName.layoutParams
        nameLayoutParams.height = binding.root.dipToPx(itemHolder.scale.roleNameHeight())
        binding.roleItemName.layoutParams = nameLayoutParams

    }
}
