/*
 * Shows animated stickers as a list under one section header, and lets the user pick one. The
 * arguments are packed by create() and read lazily through safeArgs. The selection view model is
 * shared with the parent pager when there is one. Each new non-null sticker list is turned into
 * holders and handed to the adapter. The unlock button's click goes through the companion's
 * onRateUsClick.
 */
package com.zenlevo.mercury.ui.sticker

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.filterNull
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.hermes.viewmodel.DiffListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.ui.common.SelectedStatusViewModel
import com.zenlevo.mercury.ui.common.view.TableSectionHeaderHolder
import com.zenlevo.mercurymodel.Sticker
import androidx.lifecycle.distinctUntilChanged
import timber.log.Timber

@Suppress("UNUSED_PARAMETER")
class AnimatedStickerListFragment : StickerListFragmentBase() {

    /**
     * This list always reports itself as unlocked.
     */
    override val locked: Boolean
        get() = false

    private val safeArgs: AnimatedStickerListFragmentArgs by ThreadSafeArgsLazy(
        AnimatedStickerListFragmentArgs::class) {
        // A fragment built without create() still gets an empty Bundle to parse instead of null.
        arguments ?: Bundle()
    }

    // Shares the selection with the parent pager when hosted inside one.
    override val selectedStatusViewModel: SelectedStatusViewModel by viewModels(
        ownerProducer = {
            if (isChildOfStickerViewPagerFragment()) requireParentFragment() else this
        },
        factoryProducer = {
            val owner = if (isChildOfStickerViewPagerFragment()) requireParentFragment() else this
            object : AbstractSavedStateViewModelFactory(owner, owner.arguments) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    // The first selection comes from this fragment's own arguments. When the
                    // parent already holds this view model, the existing instance is reused and
                    // this argument is ignored.
                    return SelectedStatusViewModel(safeArgs.selectedSticker) as T
                }
            }
        }
    )

    private fun didClickRateUs(button: ProgressTextButton) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made for each view, tied to the view's lifecycle.
        val adapter = DiffListAdapter(viewLifecycleOwner)
        binding.listView.adapter = adapter
        // Any non-zero recentType triggers a refresh. create() defaults it to 0, which skips it.
        if (safeArgs.recentType != 0) {
            stickerViewModel.refreshRecentlyUsedSticker()
        }

        // Used below as the section header's top and bottom margin.
        val padding = dipToPx(10f)


        binding.unlockButton.setOnClick { view ->
            onRateUsClick(this, view as ProgressTextButton)
        }

        // Equal or null emissions are dropped, so the block runs only for changed, non-null lists.
        stickerViewModel.animatedStickers.distinctUntilChanged().filterNull().safeObserver(
            viewLifecycleOwner) { all ->
            val items: MutableList<ListItemHolder> = mutableListOf()

            // The first sticker is auto-selected only when nothing is selected yet, so a shared or
            // restored selection is kept. An empty list selects nothing.
            if (safeArgs.autoSelect && selectedStatusViewModel.selectedSticker.value == null) {
                all.firstOrNull()?.let { setSelectedSticker(it) }
            }

            // On an empty list, nothing is submitted and the adapter keeps its previous items. The
            // lock position is still adjusted.
            if (all.isNotEmpty()) {
                try {
                    val titleAll = getString(
                        R.string.animated_emoji_title)
                    items.add(
                        TableSectionHeaderHolder(
                            title = titleAll,
                            margin = Rect(0, padding, 0, padding),
                            background = R.color.transparent,
                        )
                    )
                    addStickerHolders(items, all)
                } catch (e: Exception) {
                    // If building fails, the error is logged and the partly filled items are still
                    // submitted.
                    Timber.e(e)
                }
                adapter.submitList(items)
            }
            autoAdjustLockPos()
        }

        binding.lockTitle.text = getString(R.string.reaction_anchor_rate_us_task)
    }




    companion object {
        /**
         * The unlock button's click body, also as the lambda stand-in DispatchFunction calls it.
         */
        @JvmStatic
        fun onRateUsClick(fragment: AnimatedStickerListFragment, button: ProgressTextButton) =
            fragment.didClickRateUs(button)

        @JvmStatic
        fun create(selectedSticker: Sticker? = null, recentType: Int= 0, autoSelect: Boolean = false) = AnimatedStickerListFragment().apply {
            // For example, create() with no arguments packs (null, 0, false): no initial
            // selection, no refresh and no auto-select.
            arguments = AnimatedStickerListFragmentArgs(selectedSticker, recentType, autoSelect).toBundle()
        }
    }
}
