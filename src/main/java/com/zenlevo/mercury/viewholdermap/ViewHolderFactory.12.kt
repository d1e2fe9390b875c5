package com.zenlevo.mercury.viewholdermap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.CellPurchaseBalanceBinding
import com.zenlevo.mercury.databinding.CellPurchaseProductBinding
import com.zenlevo.mercury.databinding.HeaderTextCellBinding
import com.zenlevo.mercury.databinding.MessageAlertWidelyBinding
import com.zenlevo.mercury.databinding.MessageFriendshipBinding
import com.zenlevo.mercury.databinding.MessageMatchRateBinding
import com.zenlevo.mercury.databinding.TableCellBinding
import com.zenlevo.mercury.ui.chat.detail.message_holder.FriendMatchRateMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.FriendshipMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.GuideLineMessageViewHolder
import com.zenlevo.mercury.ui.common.view.HeaderTextViewHolder
import com.zenlevo.mercury.ui.user.GenderCellViewHolder
import com.zenlevo.mercury.ui.user.ImageCellViewHolder
import com.zenlevo.mercury.ui.user.ImageProviderCellViewHolder
import com.zenlevo.mercury.ui.wallet.InAppBalanceViewHolder
import com.zenlevo.mercury.ui.wallet.InAppProductViewHolder
import com.bumptech.glide.y0SGlw6E0ptmdNw

// Builders that create list item view holders, reusing a pre-inflated view from the hosting
// NavFragment's cache when one is available, bind their lifecycle owners and wire their
// click listeners.
class ViewHolderFactory {

    fun FriendMatchRateMessageViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        // Any exception from this lookup becomes null, which skips the cache and falls through to
        // plain inflation instead of failing view holder creation.
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Yields null when there is no NavFragment or the cache has no view for this layout, and
        // then a fresh view is inflated below. A cached view is keyed by its layout id, so bind()
        // only sees a view of the matching layout.
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.message_match_rate, parent)
        val binding: MessageMatchRateBinding = if (view != null) {
            MessageMatchRateBinding.bind(view)
        } else {
            // attachToParent is false because the RecyclerView adds the item view itself, and a
            // view that already has a parent cannot be added again.
            MessageMatchRateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = FriendMatchRateMessageViewHolder(binding)
        // The listener is set after the holder is built so the lambda can capture it. Each call
        // creates its own listener, even for a cached view.
        binding.root.setOnClickListener { viewHolder.onItemClicked() }
        return viewHolder
    }

    fun FriendshipMessageViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.message_friendship, parent)
        val binding: MessageFriendshipBinding = if (view != null) {
            MessageFriendshipBinding.bind(view)
        } else {
            MessageFriendshipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = FriendshipMessageViewHolder(binding)
        binding.root.setOnClickListener { viewHolder.onItemClicked() }
        return viewHolder
    }

    fun GenderCellViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // This layout is shared with ImageCellViewHolder and ImageProviderCellViewHolder, so a
        // cached view under this id may serve any of the three holders.
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_cell, parent)
        val binding: TableCellBinding = if (view != null) {
            TableCellBinding.bind(view)
        } else {
            TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = GenderCellViewHolder(binding)
        binding.root.setOnClickListener { viewHolder.onItemClicked() }
        return viewHolder
    }

    fun GuideLineMessageViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.message_alert_widely, parent)
        val binding: MessageAlertWidelyBinding = if (view != null) {
            MessageAlertWidelyBinding.bind(view)
        } else {
            MessageAlertWidelyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = GuideLineMessageViewHolder(binding)
        // The clicked view is passed on, unlike the onItemClicked builders, so the holder can tell
        // which view fired.
        binding.root.setOnClickListener { viewHolder.onButtonAClicked(it as View) }
        return viewHolder
    }

    fun HeaderTextViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.header_text_cell, parent)
        val binding: HeaderTextCellBinding = if (view != null) {
            HeaderTextCellBinding.bind(view)
        } else {
            HeaderTextCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = HeaderTextViewHolder(binding)
        binding.root.setOnClickListener { viewHolder.onItemClicked() }
        return viewHolder
    }

    fun ImageCellViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Same shared layout as the gender and image provider cells, with the same cache key.
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_cell, parent)
        val binding: TableCellBinding = if (view != null) {
            TableCellBinding.bind(view)
        } else {
            TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = ImageCellViewHolder(binding)
        // The clicked view is passed to the holder rather than calling onItemClicked.
        binding.root.setOnClickListener { viewHolder.onButtonClicked(it as View) }
        return viewHolder
    }

    fun ImageProviderCellViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_cell, parent)
        val binding: TableCellBinding = if (view != null) {
            TableCellBinding.bind(view)
        } else {
            TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = ImageProviderCellViewHolder(binding)
        binding.root.setOnClickListener { viewHolder.onItemClicked() }
        return viewHolder
    }

    fun InAppBalanceViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.cell_purchase_balance, parent)
        val binding: CellPurchaseBalanceBinding = if (view != null) {
            CellPurchaseBalanceBinding.bind(view)
        } else {
            CellPurchaseBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = InAppBalanceViewHolder(binding)
        // The clicked root view goes to onItemClicked, which takes a View here.
        binding.root.setOnClickListener { viewHolder.onItemClicked(it as View) }
        return viewHolder
    }

    fun InAppProductViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // On both the cached and the inflated path, the binding must expose shimmerFrame for the
        // click wiring below.
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.cell_purchase_product, parent)
        val binding: CellPurchaseProductBinding = if (view != null) {
            CellPurchaseProductBinding.bind(view)
        } else {
            CellPurchaseProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = InAppProductViewHolder(binding)
        // Taps on the shimmer frame are passed to the root's listener, so either view leads to
        // onItemClicked.
        binding.shimmerFrame.setOnClickListener { binding.root.callOnClick() }
        // The root listener is set only when the root is not the shimmer frame, so the forwarding
        // listener above is never replaced by this one.
        listOf(binding.shimmerFrame).apply { if (!contains(binding.root)) binding.root.setOnClickListener { viewHolder.onItemClicked() } }
        return viewHolder
    }

}
