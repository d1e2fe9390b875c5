package com.zenlevo.mercury.viewholdermap

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.utils.MenuItemClickListener
import com.zenlevo.hermes.viewholdermap.ViewHolderClickListener
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.LayoutNsfwBinding
import com.zenlevo.mercury.databinding.MediaGridBinding
import com.zenlevo.mercury.databinding.MediaTabViewBinding
import com.zenlevo.mercury.databinding.MediaTileViewBinding
import com.zenlevo.mercury.databinding.MediaViewBinding
import com.zenlevo.mercury.databinding.MeetMatchCardBinding
import com.zenlevo.mercury.databinding.MenuItemCellBinding
import com.zenlevo.mercury.databinding.MessageBubbleTimeBinding
import com.zenlevo.mercury.databinding.TableCellBinding
import com.zenlevo.mercury.ui.chat.detail.message_holder.MeetMatchDetailRateViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.MessageTimeViewHolder
import com.zenlevo.mercury.ui.common.MediaTabViewHolder
import com.zenlevo.mercury.ui.common.MenuItemViewHolder
import com.zenlevo.mercury.ui.post.detail.MediaGridViewHolder
import com.zenlevo.mercury.ui.post.detail.MediaTileViewHolder
import com.zenlevo.mercury.ui.post.detail.MediaViewHolder
import com.zenlevo.mercury.ui.post.detail.NSFWLandscapeViewHolder
import com.zenlevo.mercury.ui.user.MediaCellViewHolder

/**
 * Builds list item view holders, one builder per holder type. Each builder reuses a view from the
 * host fragment's inflated-views cache when it can, inflates one otherwise, and wires a click
 * listener on the item root.
 */
class ViewHolderFactory {

    /**
     * Builder for the table_cell layout. The viewType argument is not read here.
     */
    fun MediaCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Resolves the fragment hosting parent; a failed lookup means no cache is used
        val fragment = try {
            // A host that is not a NavFragment becomes null through the as? cast. That is the same
            // outcome as the lookup throwing, so both cases fall back to inflating.
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // The layout id passed to acquire must be the one TableCellBinding was generated from,
        // since bind below looks up that layout's child views.
        val inflated =
            fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_cell, parent)
        // A null result, whether from no fragment or no cached view, falls through to a fresh
        // inflate.
        val inflatableBinding = if (inflated != null) {
            TableCellBinding.bind(inflated)
        } else {
            // With attachToRoot set to false, parent only supplies layout params and the new view
            // is not added to it here.
            TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (inflatableBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // Inside apply, this is the new holder, so the listener holds the holder itself rather
        // than a position captured at creation. The lifecycle owner set above only takes effect
        // for data bindings; any other binding type skips it through as?.
        return MediaCellViewHolder(inflatableBinding).apply {
            // The listener is attached before the holder is returned, so every holder from this
            // builder arrives with its root click wired.
            inflatableBinding.root.setOnClickListener(
                ViewHolderActionClickListener(
                    this,
                    9
                )
            )
        }
    }

    /**
     * Same steps as MediaCellViewHolderBuilder, paired with R.layout.media_grid and
     * MediaGridBinding.
     */
    fun MediaGridViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflated =
            fragment?.requireInflatedViewsCache()?.acquire(R.layout.media_grid, parent)
        val inflatableBinding = if (inflated != null) {
            MediaGridBinding.bind(inflated)
        } else {
            MediaGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (inflatableBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return MediaGridViewHolder(inflatableBinding).apply {
            inflatableBinding.root.setOnClickListener(
                ViewHolderActionClickListener(
                    this,
                    18
                )
            )
        }
    }

    /**
     * Same steps, paired with R.layout.media_tab_view. The root listener here is a
     * ViewHolderClickDispatcher rather than a ViewHolderActionClickListener.
     */
    fun MediaTabViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflated =
            fragment?.requireInflatedViewsCache()?.acquire(R.layout.media_tab_view, parent)
        val inflatableBinding = if (inflated != null) {
            MediaTabViewBinding.bind(inflated)
        } else {
            MediaTabViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (inflatableBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return MediaTabViewHolder(inflatableBinding).apply {
            inflatableBinding.root.setOnClickListener(
                ViewHolderClickDispatcher(
                    this,
                    9
                )
            )
        }
    }

    /**
     * Same steps, paired with R.layout.media_tile_view, with a ViewHolderClickListener on the
     * root.
     */
    fun MediaTileViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflated =
            fragment?.requireInflatedViewsCache()?.acquire(R.layout.media_tile_view, parent)
        val inflatableBinding = if (inflated != null) {
            MediaTileViewBinding.bind(inflated)
        } else {
            MediaTileViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (inflatableBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return MediaTileViewHolder(inflatableBinding).apply {
            inflatableBinding.root.setOnClickListener(ViewHolderClickListener(this, 21))
        }
    }

    /**
     * Same lookup and inflate steps, paired with R.layout.media_view.
     */
    fun MediaViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflated =
            fragment?.requireInflatedViewsCache()?.acquire(R.layout.media_view, parent)
        val inflatableBinding = if (inflated != null) {
            MediaViewBinding.bind(inflated)
        } else {
            MediaViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        // This is the only builder that passes viewType on to its holder.
        return MediaViewHolder(inflatableBinding, viewType).apply {
            inflatableBinding.root.setOnClickListener(ViewHolderClickDispatcher(this, 4))
        }
    }

    /**
     * Same steps, paired with R.layout.meet_match_card and a ViewHolderIndexClickListener.
     */
    fun MeetMatchDetailRateViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflated =
            fragment?.requireInflatedViewsCache()?.acquire(R.layout.meet_match_card, parent)
        val inflatableBinding = if (inflated != null) {
            MeetMatchCardBinding.bind(inflated)
        } else {
            MeetMatchCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (inflatableBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return MeetMatchDetailRateViewHolder(inflatableBinding).apply {
            inflatableBinding.root.setOnClickListener(
                ViewHolderIndexClickListener(
                    this,
                    21
                )
            )
        }
    }

    /**
     * Same steps, paired with R.layout.menu_item_cell.
     */
    fun MenuItemViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflated =
            fragment?.requireInflatedViewsCache()?.acquire(R.layout.menu_item_cell, parent)
        val inflatableBinding = if (inflated != null) {
            MenuItemCellBinding.bind(inflated)
        } else {
            MenuItemCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (inflatableBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return MenuItemViewHolder(inflatableBinding).apply {
            // MenuItemClickListener takes the number first and receives the binding as well as the
            // holder. Its argument order differs from the other listeners.
            inflatableBinding.root.setOnClickListener(
                MenuItemClickListener(
                    11,
                    inflatableBinding,
                    this
                )
            )
        }
    }

    /**
     * Same steps, paired with R.layout.message_bubble_time and a ViewHolderIndexClickListener.
     */
    fun MessageTimeViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflated =
            fragment?.requireInflatedViewsCache()
                ?.acquire(R.layout.message_bubble_time, parent)
        val inflatableBinding = if (inflated != null) {
            MessageBubbleTimeBinding.bind(inflated)
        } else {
            MessageBubbleTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (inflatableBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return MessageTimeViewHolder(inflatableBinding).apply {
            inflatableBinding.root.setOnClickListener(
                ViewHolderIndexClickListener(
                    this,
                    27
                )
            )
        }
    }

    /**
     * Same steps, paired with R.layout.layout_nsfw and a ViewHolderIndexClickListener.
     */
    fun NSFWLandscapeViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflated =
            fragment?.requireInflatedViewsCache()?.acquire(R.layout.layout_nsfw, parent)
        val inflatableBinding = if (inflated != null) {
            LayoutNsfwBinding.bind(inflated)
        } else {
            LayoutNsfwBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (inflatableBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return NSFWLandscapeViewHolder(inflatableBinding).apply {
            inflatableBinding.root.setOnClickListener(
                ViewHolderIndexClickListener(
                    this,
                    22
                )
            )
        }
    }

}
