/*
 * Binds one player row. User and mute state go to data binding, and each role in the list becomes
 * a child view of bottomRoleListRight. Role views are pooled in reusedView. Each bind moves the
 * existing children into the pool. dequeueItemView then takes views from the pool before inflating
 * any, so a rebind reuses views instead of inflating a new one per role each time.
 */
package com.zenlevo.mercury.ui.chat.list

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.zenlevo.hermes.utils.isLightColor
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.EachRoleBinding
import com.zenlevo.mercury.databinding.VoiceChatAllPlayersBinding
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.ui.chat.view.BubbleTheme

class PlayerViewHolder(val binding: VoiceChatAllPlayersBinding):ListItemViewHolder<PlayerHolder>(binding) {
    /**
     * Pool of detached role views. It is filled at the start of each bind and drained from the
     * front by dequeueItemView.
     */
    private val reusedView = mutableListOf<View>()

    // Reuses a previously detached role view if one is available, otherwise inflates a new one
    private fun dequeueItemView(): EachRoleBinding? {

        val viewBinding = if (reusedView.isNotEmpty()) {
            val view = reusedView.removeAt(0)
            // Prefers the binding already attached to the view and only binds it afresh when none
            // is found.
            DataBindingUtil.getBinding<EachRoleBinding>(view) ?: DataBindingUtil.bind<EachRoleBinding>(view)
        } else {
            DataBindingUtil.inflate<EachRoleBinding>(
                LayoutInflater.from(binding.root.context),
                R.layout.each_role,
                null,
                false
            )
        }

        return viewBinding
    }
    override fun onBind(itemHolder: PlayerHolder) {
        binding.user = itemHolder.user
        binding.isMuted = itemHolder.isMuted
        // Level 10 or higher shows the menu. Level 9 hides it as GONE.
        binding.showMenu.setVisibleOrGone(itemHolder.userLevel >= 10)
        if (itemHolder.roleList?.isNotEmpty() == true){
            binding.verticalLine.count = itemHolder.roleList.size
            binding.bottomBar.visibility = View.VISIBLE
            binding.bottomMargin.visibility = View.GONE
        } else {
            binding.bottomBar.visibility = View.GONE
            binding.bottomMargin.visibility = View.VISIBLE
        }
        // Children must be pooled before removeAllViews runs, or the old role views are dropped
        // and every role is inflated anew.
        reusedView.addAll(binding.bottomRoleListRight.children.toList())
        binding.bottomRoleListRight.removeAllViews()
        itemHolder.roleList?.forEach { role ->
            val btn = dequeueItemView()?.apply {
                lifecycleOwner = binding.lifecycleOwner
                this.role = role
                userLevel = itemHolder.userLevel
                // The final flag is true when this row's user is the sender.
                deleteButton.setOnClick { itemHolder.onDelClickListener?.invoke(
                    role.roleId,
                    itemHolder.type,
                    deleteButton,
                    itemHolder.user.uid == itemHolder.senderId
                ) }
                val bubbleColor = BubbleTheme.safeParseColor(role.extensions?.bubbleColor)
                // Black at 80% alpha is used on light bubbles. White is used on dark ones.
                roleName.setTextColor(if (bubbleColor.isLightColor) BubbleTheme.ColorBlack80 else Color.WHITE)
                roleName.backgroundTintList = ColorStateList.valueOf(bubbleColor)
            }
            // A null binding is skipped, so fewer role views than roles may be added.
            if (btn != null) {
                binding.bottomRoleListRight.addView(btn.root)
            }
        }
    }

}
