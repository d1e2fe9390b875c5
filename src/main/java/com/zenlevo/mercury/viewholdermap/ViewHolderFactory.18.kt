package com.zenlevo.mercury.viewholdermap

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.viewholdermap.ViewHolderClickListener
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.TabTitleNotNullCellBinding
import com.zenlevo.mercury.databinding.TableCellBinding
import com.zenlevo.mercury.databinding.TableDoubleLineCellBinding
import com.zenlevo.mercury.databinding.TableSectionHeaderBinding
import com.zenlevo.mercury.databinding.TableSectionImageHeaderBinding
import com.zenlevo.mercury.databinding.TableStatusHolderLayoutBinding
import com.zenlevo.mercury.databinding.TableSwitchCellBinding
import com.zenlevo.mercury.ui.common.view.TableCellSubTitleNotNullViewHolder
import com.zenlevo.mercury.ui.common.view.TableCellViewHolder
import com.zenlevo.mercury.ui.common.view.TableSectionHeaderViewHolder
import com.zenlevo.mercury.ui.common.view.TableSectionImageHeaderViewHolder
import com.zenlevo.mercury.ui.common.view.TableSectionLiveHeaderViewHolder
import com.zenlevo.mercury.ui.common.view.TableSelectionCellViewHolder
import com.zenlevo.mercury.ui.common.view.TableSelectionDoubleLineCellViewHolder
import com.zenlevo.mercury.ui.common.view.TableStatusViewHolder
import com.zenlevo.mercury.ui.common.view.TableSwitchCellViewHolder2
import com.bumptech.glide.y0SGlw6E0ptmdNw

/**
 * Builders that create list item view holders for table cells, headers and
 * status and switch rows.
 */
class ViewHolderFactory {

    /**
     * Builds a holder on the table_cell layout. It reuses a view from the NavFragment's
     * inflated-views cache when one is available, and otherwise inflates a new one with
     * attachToParent false, so parent only supplies layout params and the view is not added to it
     * here.
     */
    fun TableCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // The parent may not be attached to a fragment; fall back to inflating.
        val fragment = try {
            // Any exception from this lookup, or a result that is not a NavFragment, leaves
            // fragment null, and the cache is then skipped.
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // acquire is given the layout id, and its result goes to TableCellBinding.bind. Keep the
        // id and the binding class paired, because bind expects a view built from that same
        // layout. A null result at any step of this chain falls through to a fresh inflate.
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_cell, parent)
        val binding = (cached?.let { TableCellBinding.bind(it) }
            ?: TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // Binding expressions that read LiveData only update while a lifecycle owner is set. This
        // is done before the holder is built so it applies from the first bind.
        binding.lifecycleOwner = lifecycleOwner
        val tableCellViewHolder = TableCellViewHolder(binding)
        // The listener sits on the root view, so a tap anywhere on the row reaches it. It carries
        // both the holder and the fixed value given here.
        binding.root.setOnClickListener(ViewHolderActionClickListener(tableCellViewHolder, 11))
        return tableCellViewHolder
    }

    /**
     * Same pattern as the table cell builder, using the table_section_header layout.
     */
    fun TableSectionHeaderViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_section_header, parent)
        val binding = (cached?.let { TableSectionHeaderBinding.bind(it) }
            ?: TableSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        binding.lifecycleOwner = lifecycleOwner
        val tableSectionHeaderViewHolder = TableSectionHeaderViewHolder(binding)
        binding.root.setOnClickListener(ViewHolderActionClickListener(tableSectionHeaderViewHolder,17))
        return tableSectionHeaderViewHolder
    }

    fun TableSectionImageHeaderViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_section_image_header, parent)
        val binding = (cached?.let { TableSectionImageHeaderBinding.bind(it) }
            ?: TableSectionImageHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val tableSectionImageHeaderViewHolder = TableSectionImageHeaderViewHolder(binding)
        binding.root.setOnClickListener(ViewHolderClickHandler(tableSectionImageHeaderViewHolder, 23))
        return tableSectionImageHeaderViewHolder
    }

    fun TableSectionLiveHeaderViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // The live header shares the table_section_header layout and binding with the plain
        // header, and both pass 17 to their listener. Only the holder class and the listener type
        // differ, so a change to that layout affects both rows.
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_section_header, parent)
        val binding = (cached?.let { TableSectionHeaderBinding.bind(it) }
            ?: TableSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        binding.lifecycleOwner = lifecycleOwner
        val tableSectionLiveHeaderViewHolder = TableSectionLiveHeaderViewHolder(binding)
        binding.root.setOnClickListener(ViewHolderClickDispatcher(tableSectionLiveHeaderViewHolder,17))
        return tableSectionLiveHeaderViewHolder
    }

    fun TableSelectionCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Selection cells share the table_cell layout with TableCellViewHolderBuilder, so cached
        // table_cell views can serve either kind of row.
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_cell, parent)
        val binding = (cached?.let { TableCellBinding.bind(it) }
            ?: TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        binding.lifecycleOwner = lifecycleOwner
        val tableSelectionCellViewHolder = TableSelectionCellViewHolder(binding)
        binding.root.setOnClickListener(ViewHolderClickDispatcher(tableSelectionCellViewHolder, 21))
        return tableSelectionCellViewHolder
    }

    fun TableSelectionDoubleLineCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Double-line selection cells use their own layout, so their cached views are not shared
        // with single-line cells.
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_double_line_cell, parent)
        val binding = (cached?.let { TableDoubleLineCellBinding.bind(it) }
            ?: TableDoubleLineCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        binding.lifecycleOwner = lifecycleOwner
        val tableSelectionDoubleLineCellViewHolder = TableSelectionDoubleLineCellViewHolder(binding)
        binding.root.setOnClickListener(ViewHolderClickHandler(tableSelectionDoubleLineCellViewHolder, 26))
        return tableSelectionDoubleLineCellViewHolder
    }

    fun TableCellSubTitleNotNullViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.tab_title_not_null_cell, parent)
        val binding = (cached?.let { TabTitleNotNullCellBinding.bind(it) }
            ?: TabTitleNotNullCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        binding.lifecycleOwner = lifecycleOwner
        val tableCellSubTitleNotNullViewHolder = TableCellSubTitleNotNullViewHolder(binding)
        binding.root.setOnClickListener(ViewHolderClickListener(tableCellSubTitleNotNullViewHolder, 27))
        return tableCellSubTitleNotNullViewHolder
    }

    fun TableSwitchCellViewHolder2Builder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // TableSwitchCellViewHolder2 is built on the table_switch_cell layout, and its root still
        // gets a row-wide click listener.
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_switch_cell, parent)
        val binding = (cached?.let { TableSwitchCellBinding.bind(it) }
            ?: TableSwitchCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        binding.lifecycleOwner = lifecycleOwner
        val tableSwitchCellViewHolder2 = TableSwitchCellViewHolder2(binding)
        binding.root.setOnClickListener(ViewHolderClickHandler(tableSwitchCellViewHolder2, 3))
        return tableSwitchCellViewHolder2
    }

    fun TableStatusViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Status rows use the table_status_holder_layout, and their root also gets a click
        // listener like the other rows.
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_status_holder_layout, parent)
        val binding = (cached?.let { TableStatusHolderLayoutBinding.bind(it) }
            ?: TableStatusHolderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        binding.lifecycleOwner = lifecycleOwner
        val tableStatusViewHolder = TableStatusViewHolder(binding)
        binding.root.setOnClickListener(ViewHolderClickListener(tableStatusViewHolder, 20))
        return tableStatusViewHolder
    }
}
