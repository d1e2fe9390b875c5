/*
 * Shows a selectable list of static stickers for picking an online status, with a recently used
 * section above it in one hosting arrangement. The companion decides which fragment owns the
 * SelectedStatusViewModel and builds it from the navigation arguments, so a pager parent and this
 * list share one selection. In onViewCreated the fragment picks a single or concatenated adapter,
 * then observes the sticker view model. Each static sticker list it receives is cut into four
 * fixed category ranges, and each range's starting holder position is written to StickerAnchor
 * before the holders are submitted.
 */
package com.zenlevo.mercury.ui.mood

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zenlevo.hermes.utils.asLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.filterNull
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.viewmodel.DiffListAdapter
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.constructVM
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.chat.detail.StickerAnchor
import com.zenlevo.mercury.ui.common.LockedStatusImageHolder
import com.zenlevo.mercury.ui.common.SelectedStatusViewModel
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.view.SpacePlaceHolder
import com.zenlevo.mercury.ui.common.view.TableSectionHeaderHolder
import com.zenlevo.mercury.ui.sticker.StickerListFragmentBase
import com.zenlevo.mercury.ui.sticker.StickerViewPagerFragment
import com.zenlevo.mercury.ui.sticker.isChildOfStickerViewPagerFragment
import com.zenlevo.mercurymodel.Mood
import com.zenlevo.mercurymodel.Sticker
import timber.log.Timber

internal class OnlineStatusListFragment : StickerListFragmentBase() {

    /**
     * Stickers in this list are never shown as locked.
     */
    override val locked: Boolean
        get() {
            return false
        }

    override fun shouldShowSlider(): Boolean {
        return true
    }

    companion object {
        /**
         * The sticker list observer, in the form the lambda stand-in BoundCallback calls it.
         */
        @JvmStatic
        fun onStickerListLoaded(fragment: OnlineStatusListFragment, adapter: DiffListAdapter?, stickerList: List<Sticker>): Any {
            // The adapter must be non-null here, or the !! throws a NullPointerException.
            fragment.onStickerListLoaded(stickerList, adapter!!)
            return Unit
        }

        @JvmStatic
        fun resolveViewModelOwner(fragment: OnlineStatusListFragment): ViewModelStoreOwner = with(fragment) {
        // When hosted by the sticker pager, the parent fragment owns the view model, so every list
        // page under that pager reads and writes the same selection.
        if (isChildOfStickerViewPagerFragment()) requireParentFragment() else this
        }

        @JvmStatic
        fun createViewModelFactory(fragment: OnlineStatusListFragment): ViewModelProvider.Factory = with(fragment) {
        // This must match the owner chosen in resolveViewModelOwner, because the factory's saved
        // state comes from the same fragment that stores the view model.
        val owner = if (isChildOfStickerViewPagerFragment()) requireParentFragment() else this
        object : AbstractSavedStateViewModelFactory(owner, null) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The SavedStateHandle is ignored, and the initial selection comes only from this
                // fragment's arguments.
                @Suppress("UNCHECKED_CAST")
                return SelectedStatusViewModel(safeArgs.selectedSticker) as T
            }
        }
        }

        @JvmStatic
        fun create(
            selectedSticker: Sticker? = null,
            autoSelect: Boolean = false
        ): OnlineStatusListFragment =
            OnlineStatusListFragment().apply {
                // Both values travel in the arguments Bundle, so they are restored when the system
                // recreates the fragment.
                arguments = OnlineStatusListFragmentArgs(selectedSticker = selectedSticker, autoSelect = autoSelect).toBundle()
            }
    }

    /**
     * With no arguments set, args are parsed from an empty Bundle, so the generated defaults
     * apply.
     */
    private val safeArgs: OnlineStatusListFragmentArgs by ThreadSafeArgsLazy(OnlineStatusListFragmentArgs::class) {
        arguments ?: Bundle()
    }

    // Shared with the parent pager when hosted inside a StickerViewPagerFragment
    override val selectedStatusViewModel: SelectedStatusViewModel by viewModels(ownerProducer = {
        resolveViewModelOwner(this)
    }, factoryProducer = {
        createViewModelFactory(this)
    })

    // The user's own status, which the binding's viewModel variable holds.
    private val customizeStatusViewModel by constructVM({ requireLoggedInUser().value?.userMood }) { mood: Mood? ->
        CustomizeStatusViewModel(mood)
    }

    /**
     * Builds the recent section as three holders in this order: a header with 10dp top and bottom
     * padding, the sticker grid, and a 30dp spacer.
     */
    private fun observeRecentSticker(recentAdapter: DiffListAdapter): Unit {
        val verticalSpace = dipToPx(10f)
        stickerViewModel.recentlyUsedStickers.safeObserver(viewLifecycleOwner) {
            // An empty recent list submits nothing, so the adapter keeps whatever it last showed.
            if (it.isNotEmpty()) {
                val holders = listOf<ListItemHolder>(
                    TableSectionHeaderHolder(
                        getString(R.string.recent_used_emoji_title),
                        padding = Rect(0, verticalSpace, 0, verticalSpace)
                    ),
                    LockedStatusImageHolder(
                        it,
                        MutableLiveData(),
                        null,
                        null,
                        lockOrNot = false,
                        showSlider = shouldShowSlider()
                    ).apply {
                        // Taps in the recent grid go through the same selection path as the main
                        // list.
                        mOnStickerClickListener = { view, customizeStatusImageHolder ->
                            onCustomizeStatusSelected(view, customizeStatusImageHolder)
                        }
                    },
                    SpacePlaceHolder(dipToPx(30f))
                )
                recentAdapter.submitList(holders)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = customizeStatusViewModel

        // This adapter holds the category holders and always comes last when it is concatenated
        // after the recent section.
        val emogiAdapter = DiffListAdapter(viewLifecycleOwner)
        val parent = parentFragment
        // The recent section appears only when the pager sits directly under a NavHostFragment;
        // any other host, pager or not, gets the plain list.
        if (parent is StickerViewPagerFragment) {
            if (parent.parentFragment is NavHostFragment) {
                val recentAdapter = DiffListAdapter(viewLifecycleOwner)
                binding.listView.adapter = ConcatAdapter(recentAdapter, emogiAdapter)
                observeRecentSticker(recentAdapter = recentAdapter)
            } else {
                binding.listView.adapter = emogiAdapter
            }
        } else {
            binding.listView.adapter = emogiAdapter
        }
        // Null emissions are dropped, so onStickerListLoaded only ever gets a real list, which may
        // still be empty.
        stickerViewModel.staticStickers.filterNull().safeObserver(viewLifecycleOwner) { stickerList ->
            onStickerListLoaded(
                stickerList,
                emogiAdapter
            )
        }
    }

    private fun onStickerListLoaded(stickerList: List<Sticker>, adapter: DiffListAdapter) {
        // Auto-selection picks the first sticker only when nothing is selected yet. For example,
        // with autoSelect true, no selection and three stickers, sticker 0 becomes selected. This
        // runs even when the holder building below fails.
        if (safeArgs.autoSelect && selectedStatusViewModel.selectedSticker.value == null && stickerList.isNotEmpty()) {
            setSelectedSticker(stickerList.first())
        }
        val holders = arrayListOf<ListItemHolder>()
        if (stickerList.isNotEmpty()) {
            // If the list is shorter than an END index, subList throws. The catch logs it, the
            // anchors already written stay as they are, and the holders built so far are still
            // submitted.
            try {
                // Record where each sticker category starts in the holder list
                StickerAnchor.PEOPLE_ANCHOR = 0
                addStickerHolders(
                    holders,
                    stickerList.subList(0, StickerAnchor.PEOPLE_END),
                    0
                )

                // Each anchor is a holder position, not a sticker index. If the first range
                // produced 12 holders, the animals section starts at position 12.
                StickerAnchor.ANIMALS_ANCHOR = holders.size
                addStickerHolders(
                    holders,
                    stickerList.subList(StickerAnchor.PEOPLE_END, StickerAnchor.ANIMALS_END),
                    1
                )

                StickerAnchor.LIFE_ANCHOR = holders.size
                addStickerHolders(
                    holders,
                    stickerList.subList(StickerAnchor.ANIMALS_END, StickerAnchor.LIFE_END),
                    2
                )

                StickerAnchor.OBJECTS_ANCHOR = holders.size
                addStickerHolders(
                    holders,
                    stickerList.subList(StickerAnchor.LIFE_END, StickerAnchor.OBJECTS_END),
                    3
                )

                // Marks the holder count after the last category, which closes the objects range.
                StickerAnchor.OBJECTS_ANCHOR_END = holders.size
            } catch (e: Exception) {
                Timber.e(e)
            }
            // An empty sticker list submits nothing and leaves the previous holders in place.
            adapter.submitList(holders)
        }
    }
}
