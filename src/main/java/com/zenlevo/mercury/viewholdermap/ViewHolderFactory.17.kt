package com.zenlevo.mercury.viewholdermap

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.utils.BindingClickListener
import com.zenlevo.hermes.viewholdermap.ViewHolderClickListener
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.AppPushHolderLayoutBinding
import com.zenlevo.mercury.databinding.BottomSheetOptionItemBinding
import com.zenlevo.mercury.databinding.ItemChatPermissionBinding
import com.zenlevo.mercury.databinding.MessageBubbleShareObjectBinding
import com.zenlevo.mercury.databinding.SelectUserIconViewBinding
import com.zenlevo.mercury.databinding.SelectableUserViewBinding
import com.zenlevo.mercury.databinding.SpaceHolderLayoutBinding
import com.zenlevo.mercury.databinding.TableDoubleLineCellBinding
import com.zenlevo.mercury.ui.chat.detail.message_holder.ShareObjectMessageViewHolder
import com.zenlevo.mercury.ui.common.SheetViewHolder
import com.zenlevo.mercury.ui.common.view.SpacePlaceViewHolder
import com.zenlevo.mercury.ui.common.view.TableCellCheckmarkViewHolder
import com.zenlevo.mercury.ui.common.view.TableCellDoubleLineViewHolder
import com.zenlevo.mercury.ui.push.SimpleAppPushViewHolder
import com.zenlevo.mercury.ui.user.list.SelectableUserViewHolder
import com.zenlevo.mercury.ui.user.list.SelectedUserIconViewHolder
import com.bumptech.glide.y0SGlw6E0ptmdNw
import com.zenlevo.mercury.utils.viewmodel.SpaceDimenViewHolder
import com.zenlevo.mercury.utils.viewmodel.SpaceViewHolder

/**
 * Builders that inflate or bind a layout for each list item type
 * and return the matching view holder.
 */
class ViewHolderFactory {
    /**
     * Builds a SelectableUserViewHolder, reusing a pre-inflated root from the fragment's cache
     * when one is available. The other layout-backed builders below follow the same steps,
     * differing only in layout, binding, holder and click listener.
     */
    fun SelectableUserViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Any exception from the lookup, or a result that is not a NavFragment, leaves fragment
        // null. Then no cache is consulted and the layout is inflated fresh, so a failed lookup
        // never fails holder creation.
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        // acquire is keyed by layout id. A non-null root must have been inflated from
        // selectable_user_view, or bind will not match it to SelectableUserViewBinding.
        val recycledRoot = cache?.acquire(R.layout.selectable_user_view, parent)
        val binding = if (recycledRoot != null) {
            SelectableUserViewBinding.bind(recycledRoot)
        } else {
            // attachToRoot is false because the list adds the item view to parent itself.
            // Attaching here as well would add it twice.
            SelectableUserViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder: ListItemViewHolderBase = SelectableUserViewHolder(binding).apply {
            // Inside apply, this is the new holder, so clicks reach this holder. A recycled root
            // may still hold the listener of its previous holder, and setting a new one replaces
            // it.
            binding.root.setOnClickListener(ViewHolderClickDispatcher(this, 22))
        }
        return holder
    }

    fun SelectedUserIconViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val recycledRoot = cache?.acquire(R.layout.select_user_icon_view, parent)
        val binding = if (recycledRoot != null) {
            SelectUserIconViewBinding.bind(recycledRoot)
        } else {
            SelectUserIconViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder: ListItemViewHolderBase = SelectedUserIconViewHolder(binding).apply {
            // This listener receives the binding as well as the holder, unlike the dispatcher used
            // for selectable users.
            binding.root.setOnClickListener(
                BindingClickListener(
                    23,
                    binding,
                    this
                )
            )
        }
        return holder
    }

    fun ShareObjectMessageViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val recycledRoot = cache?.acquire(R.layout.message_bubble_share_object, parent)
        val binding = if (recycledRoot != null) {
            MessageBubbleShareObjectBinding.bind(recycledRoot)
        } else {
            MessageBubbleShareObjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // This is the only builder that passes viewType to its holder. The others take it but
        // never read it.
        val holder: ListItemViewHolderBase = ShareObjectMessageViewHolder(binding, viewType).apply {
            binding.root.setOnClickListener(ViewHolderClickDispatcher(this, 16))
        }
        return holder
    }

    fun SheetViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val recycledRoot = cache?.acquire(R.layout.bottom_sheet_option_item, parent)
        val binding = if (recycledRoot != null) {
            BottomSheetOptionItemBinding.bind(recycledRoot)
        } else {
            BottomSheetOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder: ListItemViewHolderBase = SheetViewHolder(binding).apply {
            binding.root.setOnClickListener(
                BindingClickListener(
                    19,
                    binding,
                    this
                )
            )
        }
        return holder
    }

    fun SimpleAppPushViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val recycledRoot = cache?.acquire(R.layout.app_push_holder_layout, parent)
        val binding = if (recycledRoot != null) {
            AppPushHolderLayoutBinding.bind(recycledRoot)
        } else {
            AppPushHolderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder: ListItemViewHolderBase = SimpleAppPushViewHolder(binding).apply {
            binding.root.setOnClickListener(ViewHolderClickDispatcher(this, 12))
        }
        return holder
    }

    /**
     * Creates a plain Space in code instead of using a layout, so the cache is never used. No
     * click listener is set, and lifecycleOwner and viewType are ignored.
     */
    fun SpaceDimenViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val holder: ListItemViewHolderBase = SpaceDimenViewHolder(Space(parent.context))
        return holder
    }

    fun SpacePlaceViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val recycledRoot = cache?.acquire(R.layout.space_holder_layout, parent)
        val binding = if (recycledRoot != null) {
            SpaceHolderLayoutBinding.bind(recycledRoot)
        } else {
            SpaceHolderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder: ListItemViewHolderBase = SpacePlaceViewHolder(binding).apply {
            // SpacePlaceViewHolder is layout-backed, unlike the Space-only builders, so it goes
            // through the cache and gets a click listener.
            binding.root.setOnClickListener(ViewHolderClickListener(this, 25))
        }
        return holder
    }

    /**
     * Same as SpaceDimenViewHolderBuilder but returns a SpaceViewHolder. It takes no binding, no
     * cache and no listener.
     */
    fun SpaceViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val holder: ListItemViewHolderBase = SpaceViewHolder(Space(parent.context))
        return holder
    }

    fun TableCellCheckmarkViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val recycledRoot = cache?.acquire(R.layout.item_chat_permission, parent)
        val binding = if (recycledRoot != null) {
            ItemChatPermissionBinding.bind(recycledRoot)
        } else {
            ItemChatPermissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder: ListItemViewHolderBase = TableCellCheckmarkViewHolder(binding).apply {
            // This one uses ViewHolderActionClickListener, while the other builders use
            // ViewHolderClickDispatcher, BindingClickListener or ViewHolderClickListener.
            binding.root.setOnClickListener(ViewHolderActionClickListener(this, 1))
        }
        return holder
    }

    fun TableCellDoubleLineViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val recycledRoot = cache?.acquire(R.layout.table_double_line_cell, parent)
        val binding = if (recycledRoot != null) {
            TableDoubleLineCellBinding.bind(recycledRoot)
        } else {
            TableDoubleLineCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder: ListItemViewHolderBase = TableCellDoubleLineViewHolder(binding).apply {
            binding.root.setOnClickListener(ViewHolderClickListener(this, 13))
        }
        return holder
    }
}
