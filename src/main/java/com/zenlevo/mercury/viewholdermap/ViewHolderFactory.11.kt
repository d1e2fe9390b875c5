package com.zenlevo.mercury.viewholdermap

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.viewholdermap.ViewHolderClickListener
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.hermes.utils.UserProfileViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.EditPollOptionCellBinding
import com.zenlevo.mercury.databinding.EmptyStateViewBinding
import com.zenlevo.mercury.databinding.HolderDividerBinding
import com.zenlevo.mercury.databinding.HolderEmptyListBinding
import com.zenlevo.mercury.databinding.ItemDividerLineBinding
import com.zenlevo.mercury.databinding.ItemDividerLineMarginHorizontalBinding
import com.zenlevo.mercury.databinding.LiveOnlineMemberNewBinding
import com.zenlevo.mercury.databinding.StageEmptyLayoutBinding
import com.zenlevo.mercury.databinding.TableCellBinding
import com.zenlevo.mercury.ui.chat.detail.DividerLineViewHolder
import com.zenlevo.mercury.ui.chat.detail.DividerLineWithMarginViewHolder
import com.zenlevo.mercury.ui.chat.detail.EmptyStageViewHolder
import com.zenlevo.mercury.ui.chat.detail.FreeTalkItemViewHolder
import com.zenlevo.mercury.ui.common.FlagEntryViewHolder
import com.zenlevo.mercury.ui.common.view.DividerLineItemViewHolder
import com.zenlevo.mercury.ui.richtext.EditPollOptionCellViewHolder
import com.zenlevo.mercury.utils.viewmodel.EmptyListViewHolder
import com.zenlevo.mercury.utils.viewmodel.EmptyStateViewHolder
import com.bumptech.glide.y0SGlw6E0ptmdNw

/**
 * Every builder runs the same steps: look up the NavFragment that owns parent, try to reuse a
 * cached view for the layout, otherwise inflate it, set the lifecycle owner, wrap the binding in
 * its holder, then attach the click listener(s).
 */
class ViewHolderFactory {
    
    fun DividerLineItemViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        // Any exception from the lookup is swallowed, and a result that is not a NavFragment
        // becomes null. A failed lookup therefore only skips the cache, and the view is inflated
        // fresh below.
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        // With no fragment there is no cache, so cachedView is null and the inflate branch runs.
        val cache = fragment?.requireInflatedViewsCache()
        // The layout id must be the one HolderDividerBinding was generated from, since bind()
        // expects that layout's view tree. A null from acquire falls through to inflate with
        // attachToRoot false, which uses parent for layout params but leaves the view detached for
        // the caller to add.
        val cachedView = cache?.acquire(R.layout.holder_divider, parent)
        // The lifecycle owner is set after either branch, so reused and freshly inflated views
        // both get it. The safe cast skips bindings that are not a ViewDataBinding.
        val holderDividerBinding =
            if (cachedView != null) HolderDividerBinding.bind(cachedView)
            else HolderDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (holderDividerBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // The holder is built before the listener because the listener is given the holder.
        val holder = DividerLineItemViewHolder(holderDividerBinding)

        // Attach listener for default clicks
        holderDividerBinding.root.setOnClickListener(
            ViewHolderActionClickListener(
                holder,
                3
            )
        )

        return holder

    }
    
    fun EditPollOptionCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        // Keep this layout id paired with EditPollOptionCellBinding; a cached view from another
        // layout would not match what bind() expects.
        val cachedView = cache?.acquire(R.layout.edit_poll_option_cell, parent)
        val editPollOptionCellBinding =
            if (cachedView != null) EditPollOptionCellBinding.bind(cachedView)
            else EditPollOptionCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (editPollOptionCellBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder = EditPollOptionCellViewHolder(editPollOptionCellBinding)

        // Attach listener for default clicks
        editPollOptionCellBinding.root.setOnClickListener(
            ViewHolderClickDispatcher(
                holder,
                18
            )
        )

        return holder

    }
    
    fun EmptyListViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        // Keep this layout id paired with HolderEmptyListBinding, for the same reason as the other
        // builders.
        val cachedView = cache?.acquire(R.layout.holder_empty_list, parent)
        val holderEmptyListBinding =
            if (cachedView != null) HolderEmptyListBinding.bind(cachedView)
            else HolderEmptyListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (holderEmptyListBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder = EmptyListViewHolder(holderEmptyListBinding)

        // Attach listener for default clicks
        holderEmptyListBinding.root.setOnClickListener(
            ViewHolderClickListener(
                holder,
                28
            )
        )

        return holder

    }
    
    fun EmptyStageViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        // Keep this layout id paired with StageEmptyLayoutBinding, since setupButton is read from
        // the bound view.
        val cachedView = cache?.acquire(R.layout.stage_empty_layout, parent)
        val stageEmptyLayoutBinding =
            if (cachedView != null) StageEmptyLayoutBinding.bind(cachedView)
            else StageEmptyLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (stageEmptyLayoutBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // This holder gets two listeners: one on setupButton with the binding and holder, and one
        // on the root with the holder only.
        val holder = EmptyStageViewHolder(stageEmptyLayoutBinding)

        // Attach listener for setup button clicks
        stageEmptyLayoutBinding.setupButton.setOnClickListener(
            UserProfileViewHolder(
                20,
                stageEmptyLayoutBinding,
                holder
            )
        )

        // Only attach the click listener for the root if the setupButton is not also the root
        if (!listOf(stageEmptyLayoutBinding.setupButton).contains(stageEmptyLayoutBinding.root)) {
            // setOnClickListener replaces any earlier listener, so if setupButton were the root
            // this call would drop the UserProfileViewHolder listener set above; the check leaves
            // the button's listener in place.
            stageEmptyLayoutBinding.root.setOnClickListener(
                ViewHolderClickDispatcher(
                    holder,
                    27
                )
            )
        }
        return holder

    }
    
    fun EmptyStateViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        // Keep this layout id paired with EmptyStateViewBinding.
        val cachedView = cache?.acquire(R.layout.empty_state_view, parent)
        val emptyStateViewBinding =
            if (cachedView != null) EmptyStateViewBinding.bind(cachedView)
            else EmptyStateViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (emptyStateViewBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder = EmptyStateViewHolder(emptyStateViewBinding)

        // Attach listener for default clicks
        emptyStateViewBinding.root.setOnClickListener(
            ViewHolderClickDispatcher(
                holder,
                29
            )
        )

        return holder

    }
    
    fun FlagEntryViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        // Keep this layout id paired with TableCellBinding; FlagEntryViewHolder is built on it.
        val cachedView = cache?.acquire(R.layout.table_cell, parent)
        val tableCellBinding =
            if (cachedView != null) TableCellBinding.bind(cachedView)
            else TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (tableCellBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // The root listener here gets the binding as well as the holder.
        val holder = FlagEntryViewHolder(tableCellBinding)

        // Attach listener for default clicks
        tableCellBinding.root.setOnClickListener(
            UserProfileViewHolder(
                10,
                tableCellBinding,
                holder
            )
        )

        return holder

    }
    
    fun DividerLineViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        // Keep this layout id paired with ItemDividerLineBinding.
        val cachedView = cache?.acquire(R.layout.item_divider_line, parent)
        val itemDividerLineBinding =
            if (cachedView != null) ItemDividerLineBinding.bind(cachedView)
            else ItemDividerLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (itemDividerLineBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder = DividerLineViewHolder(itemDividerLineBinding)

        // Attach listener for default clicks
        itemDividerLineBinding.root.setOnClickListener(
            ViewHolderActionClickListener(
                holder,
                5
            )
        )

        return holder

    }
    
    fun FreeTalkItemViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        // Keep this layout id paired with LiveOnlineMemberNewBinding; FreeTalkItemViewHolder is
        // built on it.
        val cachedView = cache?.acquire(R.layout.live_online_member_new, parent)
        val liveOnlineMemberNewBinding =
            if (cachedView != null) LiveOnlineMemberNewBinding.bind(cachedView)
            else LiveOnlineMemberNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (liveOnlineMemberNewBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // Like the flag entry builder, the root listener gets both the binding and the holder.
        val holder = FreeTalkItemViewHolder(liveOnlineMemberNewBinding)

        // Attach listener for default clicks
        liveOnlineMemberNewBinding.root.setOnClickListener(
            UserProfileViewHolder(
                21,
                liveOnlineMemberNewBinding,
                holder
            )
        )

        return holder

    }
    
    fun DividerLineWithMarginViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        // Keep this layout id paired with ItemDividerLineMarginHorizontalBinding.
        val cachedView = cache?.acquire(R.layout.item_divider_line_margin_horizontal, parent)
        val itemDividerLineMarginHorizontalBinding =
            if (cachedView != null) ItemDividerLineMarginHorizontalBinding.bind(cachedView)
            else ItemDividerLineMarginHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (itemDividerLineMarginHorizontalBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder = DividerLineWithMarginViewHolder(itemDividerLineMarginHorizontalBinding)

        // Attach listener for default clicks
        itemDividerLineMarginHorizontalBinding.root.setOnClickListener(
            ViewHolderClickDispatcher(
                holder,
                26
            )
        )

        return holder

    }
    
}
