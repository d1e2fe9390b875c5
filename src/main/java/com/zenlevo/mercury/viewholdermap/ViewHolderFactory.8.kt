package com.zenlevo.mercury.viewholdermap

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.y0SGlw6E0ptmdNw
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.viewholdermap.ViewHolderClickListener
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.AtMentionListTitleBinding
import com.zenlevo.mercury.databinding.AtMentionResultBinding
import com.zenlevo.mercury.databinding.CellLinkItemBinding
import com.zenlevo.mercury.databinding.MessageBubbleAnnouncementBinding
import com.zenlevo.mercury.databinding.TableCellBinding
import com.zenlevo.mercury.databinding.ViewHolderAtMentionAllBinding
import com.zenlevo.mercury.databinding.ViewHolderAtMentionItemBinding
import com.zenlevo.mercury.ui.chat.detail.BubbleAnnouncementCardMessageViewHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionAllViewHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionListTitleViewHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionResultViewHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionViewHolder
import com.zenlevo.mercury.ui.richtext.BlockLinkViewHolder
import com.zenlevo.mercury.ui.user.AppIconCellViewHolder
import com.zenlevo.mercury.ui.user.BlogBackgroundCellViewHolder

/**
 * Builds list item view holders, one method per holder type. Every method takes the same steps:
 * find a NavFragment from the parent, try its inflated views cache, and otherwise inflate. It then
 * sets the lifecycle owner, wraps the binding in the holder, and attaches a click listener to the
 * root.
 */
class ViewHolderFactory {

    fun AppIconCellViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val binding: TableCellBinding?
		val viewHolder: ListItemViewHolderBase

        // Any exception from this lookup, or a result that is not a NavFragment, gives null. The
        // builder then inflates a fresh view instead of failing, so this step never stops a holder
        // from being built.
        val parentFragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }

        val cache = parentFragment?.requireInflatedViewsCache()
        // The cache is only consulted when a NavFragment was found. A null from acquire, or no
        // cache at all, falls through to inflation below.
        val cachedView = cache?.acquire(R.layout.table_cell, parent)
        binding = if (cachedView != null) {
                        TableCellBinding.bind(cachedView)
                    } else {
                        // With attachToRoot set to false, parent only supplies layout params. The
                        // view is returned unattached, and whoever holds the view holder adds it
                        // to the parent.
                        TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
		(binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
		// Both branches above return a binding, so the !! only guards the nullable declared type.
		// It would throw NullPointerException if bind or inflate ever returned null.
		viewHolder = AppIconCellViewHolder(binding!!)
		// The listener goes on the root only after the holder exists, because the listener is
		// built from the holder. The integer is passed through unchanged, and each builder uses
		// its own constant.
		binding.root.setOnClickListener(ViewHolderClickDispatcher(viewHolder, 2))

		return viewHolder
    }

    fun AtMentionAllViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val binding: ViewHolderAtMentionAllBinding?
		val viewHolder: ListItemViewHolderBase

        val parentFragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }

        val cache = parentFragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.view_holder_at_mention_all, parent)
        binding = if (cachedView != null) {
                        ViewHolderAtMentionAllBinding.bind(cachedView)
                    } else {
                        ViewHolderAtMentionAllBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
		(binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
		viewHolder = AtMentionAllViewHolder(binding!!)
		binding.root.setOnClickListener(ViewHolderClickDispatcher(viewHolder, 0))

		return viewHolder
    }

    fun AtMentionListTitleViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val binding: AtMentionListTitleBinding?
		val viewHolder: ListItemViewHolderBase

        val parentFragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }

        val cache = parentFragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.at_mention_list_title, parent)
        binding = if (cachedView != null) {
                        AtMentionListTitleBinding.bind(cachedView)
                    } else {
                        AtMentionListTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
		(binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
		viewHolder = AtMentionListTitleViewHolder(binding!!)
		binding.root.setOnClickListener(ViewHolderClickDispatcher(viewHolder, 14))

		return viewHolder
    }

    fun AtMentionResultViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val binding: AtMentionResultBinding?
		val viewHolder: ListItemViewHolderBase

        val parentFragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }

        val cache = parentFragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.at_mention_result, parent)
        binding = if (cachedView != null) {
                        AtMentionResultBinding.bind(cachedView)
                    } else {
                        AtMentionResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
		(binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
		viewHolder = AtMentionResultViewHolder(binding!!)
		binding.root.setOnClickListener(ViewHolderClickHandler(viewHolder, 11))

		return viewHolder
    }

    fun AtMentionViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val binding: ViewHolderAtMentionItemBinding?
		val viewHolder: ListItemViewHolderBase

        val parentFragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }

        val cache = parentFragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.view_holder_at_mention_item, parent)
        binding = if (cachedView != null) {
                        ViewHolderAtMentionItemBinding.bind(cachedView)
                    } else {
                        ViewHolderAtMentionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
		(binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
		viewHolder = AtMentionViewHolder(binding!!)
		binding.root.setOnClickListener(ViewHolderClickListener(viewHolder, 24))

		return viewHolder
    }

    fun BlockLinkViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val binding: CellLinkItemBinding?
		val viewHolder: ListItemViewHolderBase

        val parentFragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }

        val cache = parentFragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.cell_link_item, parent)
        binding = if (cachedView != null) {
                        CellLinkItemBinding.bind(cachedView)
                    } else {
                        CellLinkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
		(binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
		viewHolder = BlockLinkViewHolder(binding!!)
		binding.root.setOnClickListener(ViewHolderClickHandler(viewHolder, 9))

		return viewHolder
    }

    fun BlogBackgroundCellViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val binding: TableCellBinding?
		val viewHolder: ListItemViewHolderBase

        val parentFragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }

        val cache = parentFragment?.requireInflatedViewsCache()
        // This uses the same table_cell layout and cache key as AppIconCellViewHolderBuilder. A
        // cached view can come from either holder type, so both must bind it through
        // TableCellBinding alone.
        val cachedView = cache?.acquire(R.layout.table_cell, parent)
        binding = if (cachedView != null) {
                        TableCellBinding.bind(cachedView)
                    } else {
                        TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
		(binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
		viewHolder = BlogBackgroundCellViewHolder(binding!!)
		binding.root.setOnClickListener(ViewHolderClickHandler(viewHolder, 18))

		return viewHolder
    }

    fun BubbleAnnouncementCardMessageViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val binding: MessageBubbleAnnouncementBinding?
		val viewHolder: ListItemViewHolderBase

        val parentFragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }

        val cache = parentFragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.message_bubble_announcement, parent)
        binding = if (cachedView != null) {
                        MessageBubbleAnnouncementBinding.bind(cachedView)
                    } else {
                        MessageBubbleAnnouncementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
		(binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
		viewHolder = BubbleAnnouncementCardMessageViewHolder(binding!!)
		binding.root.setOnClickListener(ViewHolderClickDispatcher(viewHolder, 28))

		return viewHolder
    }

}
