package com.zenlevo.mercury.viewholdermap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.utils.BindingClickListener
import com.zenlevo.hermes.viewholdermap.ViewHolderClickListener
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.CellPaymentWayBinding
import com.zenlevo.mercury.databinding.ItemOneLineEmojiBinding
import com.zenlevo.mercury.databinding.OptionAddBinding
import com.zenlevo.mercury.databinding.OptionCellBinding
import com.zenlevo.mercury.databinding.PlayListItemBinding
import com.zenlevo.mercury.databinding.PlayListPlaceholderItemBinding
import com.zenlevo.mercury.databinding.PlayerWaitingListViewBinding
import com.zenlevo.mercury.databinding.VoiceChatAllPlayersBinding
import com.zenlevo.mercury.ui.chat.detail.PlayListPlaceholderViewHolder
import com.zenlevo.mercury.ui.chat.detail.PlayListViewHolder
import com.zenlevo.mercury.ui.chat.list.PlayerApplyViewHolder
import com.zenlevo.mercury.ui.chat.list.PlayerViewHolder
import com.zenlevo.mercury.ui.common.OptionAddViewHolder
import com.zenlevo.mercury.ui.common.OptionCellViewHolder
import com.zenlevo.mercury.ui.sticker.OneLineEmojiViewHolder
import com.zenlevo.mercury.ui.wallet.PaymentWayViewHolder
import com.zenlevo.mercury.utils.viewmodel.PagingHiddenViewHolder
import com.bumptech.glide.y0SGlw6E0ptmdNw

class ViewHolderFactory {

    fun OneLineEmojiViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        // Any exception from this lookup, or a result that is not a NavFragment, leaves fragment
        // null. The cache is then skipped and the layout is inflated fresh, so a holder is always
        // built.
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Reuse a pre-inflated view from the fragment's cache when one is available
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.item_one_line_emoji, parent)
        // A cached view is only bound, not inflated again. It may still carry an earlier click
        // listener, and setOnClickListener below replaces it.
        val binding = if (view != null) {
            ItemOneLineEmojiBinding.bind(view)
        } else {
            // Passing parent with attachToRoot false lets the root take its layout params from
            // parent without being added to it. Adding the view is left to the caller.
            ItemOneLineEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.run { this.lifecycleOwner = lifecycleOwner }
        // The listener is attached inside apply so it can be handed the new holder as this.
        return OneLineEmojiViewHolder(binding).apply {
            binding.root.setOnClickListener(ViewHolderClickListener(this, 14))
        }
    }

    fun OptionAddViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.option_add, parent)
        val binding = if (view != null) {
            OptionAddBinding.bind(view)
        } else {
            OptionAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.run { this.lifecycleOwner = lifecycleOwner }
        return OptionAddViewHolder(binding).apply {
            binding.root.setOnClickListener(ViewHolderClickListener(this, 22))
        }
    }

    fun OptionCellViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.option_cell, parent)
        val binding = if (view != null) {
            OptionCellBinding.bind(view)
        } else {
            OptionCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.run { this.lifecycleOwner = lifecycleOwner }
        return OptionCellViewHolder(binding).apply {
            binding.root.setOnClickListener(RootClickListener(this, 10))
        }
    }

    /**
     * This builder looks up no fragment or cache and attaches no click listener. The holder gets
     * an empty View, and lifecycleOwner is not used.
     */
    fun PagingHiddenViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        return PagingHiddenViewHolder(View(parent.context))
    }

    fun PaymentWayViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.cell_payment_way, parent)
        val binding = if (view != null) {
            CellPaymentWayBinding.bind(view)
        } else {
            CellPaymentWayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.run { this.lifecycleOwner = lifecycleOwner }
        return PaymentWayViewHolder(binding).apply {
            // BindingClickListener takes the number first, then the binding and the holder, unlike
            // ViewHolderClickListener, which takes the holder first.
            binding.root.setOnClickListener(BindingClickListener(25, binding, this))
        }
    }

    fun PlayListPlaceholderViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.play_list_placeholder_item, parent)
        val binding = if (view != null) {
            PlayListPlaceholderItemBinding.bind(view)
        } else {
            PlayListPlaceholderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.run { this.lifecycleOwner = lifecycleOwner }
        return PlayListPlaceholderViewHolder(binding).apply {
            binding.root.setOnClickListener(BindingClickListener(22, binding, this))
        }
    }

    fun PlayListViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.play_list_item, parent)
        val binding = if (view != null) {
            PlayListItemBinding.bind(view)
        } else {
            PlayListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.run { this.lifecycleOwner = lifecycleOwner }
        return PlayListViewHolder(binding).apply {
            binding.root.setOnClickListener(BindingClickListener(27, binding, this))
        }
    }

    fun PlayerApplyViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.player_waiting_list_view, parent)
        val binding = if (view != null) {
            PlayerWaitingListViewBinding.bind(view)
        } else {
            PlayerWaitingListViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.run { this.lifecycleOwner = lifecycleOwner }
        return PlayerApplyViewHolder(binding).apply {
            // Each clickable area gets its own listener on the same binding and holder, told apart
            // only by the index 0, 1 or 2.
            binding.requestUser.setOnClickListener(PlayerApplyClickListener(binding, this, 0))
            binding.acceptButton.setOnClickListener(PlayerApplyClickListener(binding, this, 1))
            binding.rejectButton.setOnClickListener(PlayerApplyClickListener(binding, this, 2))
            // The root gets its own listener only if it is not one of the clickable areas
            if (!listOf<View>(binding.requestUser,
                    binding.acceptButton,
                    binding.rejectButton).contains(binding.root)) {
                // This runs only when the root is not one of the three areas above, so it never
                // overwrites one of their listeners.
                binding.root.setOnClickListener(RootClickListener(this, 7))
            }
        }
    }

    fun PlayerViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.voice_chat_all_players, parent)
        val binding = if (view != null) {
            VoiceChatAllPlayersBinding.bind(view)
        } else {
            VoiceChatAllPlayersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.run { this.lifecycleOwner = lifecycleOwner }
        return PlayerViewHolder(binding).apply {
            // The two areas are told apart by index 0 and 1.
            binding.showMenu.setOnClickListener(PlayerClickListener(binding, this, 0))
            binding.rolePlayer.setOnClickListener(PlayerClickListener(binding, this, 1))
            // The root gets its own listener only if it is not one of the clickable areas
            if (!listOf<View>(binding.showMenu,
                    binding.rolePlayer).contains(binding.root)) {
                // This runs only when the root is neither showMenu nor rolePlayer, so their
                // listeners stay in place.
                binding.root.setOnClickListener(ViewHolderClickListener(this, 15))
            }
        }
    }
}
