/*
 * Shows the user's customized stickers as a list that is never locked. The current selection lives
 * in a SelectedStatusViewModel. Inside the sticker pager it is kept on the parent fragment, and
 * otherwise on this fragment. `create` packs the arguments into a Bundle, and `safeArgs` reads
 * them back lazily. The view model factory seeds the first selection from those arguments. Each
 * non-null sticker list goes through `updateStickerHolders`, which may auto-select the first
 * sticker and then rebuilds the adapter rows.
 */
package com.zenlevo.mercury.ui.sticker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.filterNull
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.ui.common.SelectedStatusViewModel
import com.zenlevo.mercury.ui.mood.OnlineStatusListFragmentArgs
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.hermes.utils.asLiveData

class CustomizedStickerFragment : StickerListFragmentBase() {

    /**
     * When no arguments were set, an empty Bundle is parsed instead.
     */
    internal val safeArgs: OnlineStatusListFragmentArgs by ThreadSafeArgsLazy(
        OnlineStatusListFragmentArgs::class,
        { arguments ?: Bundle() },
    )

    /**
     * The owner and the factory both come from `selectedStatusViewModelOwner`, so sibling pages in
     * the pager share one instance. The factory runs only when that owner has no instance yet.
     */
    override val selectedStatusViewModel: SelectedStatusViewModel by viewModels(
        ownerProducer = { selectedStatusViewModelOwner(this) },
        factoryProducer = { selectedStatusViewModelFactory(this) },
    )

    override val locked: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for each view, tied to the view's lifecycle rather than the
        // fragment's.
        val adapter = ManualListAdapter(viewLifecycleOwner)
        binding.listView.adapter = adapter
        // `filterNull` drops null emissions, so `updateStickerHolders` always receives a real
        // list.
        stickerViewModel.customizedStickers
            .filterNull()
            .safeObserver(viewLifecycleOwner) {
                updateStickerHolders(this, adapter, it)
            }
    }

    companion object {
        @JvmStatic
        fun create(
            selectedSticker: Sticker? = null,
            autoSelect: Boolean = false,
        ): CustomizedStickerFragment {
            return CustomizedStickerFragment().apply {
                // For example, `create()` stores no selected sticker and `autoSelect` false.
                arguments = OnlineStatusListFragmentArgs(
                    selectedSticker,
                    autoSelect,
                ).toBundle()
            }
        }

        private fun selectedStatusViewModelFactory(
            fragment: CustomizedStickerFragment,
        ): ViewModelProvider.Factory =
            object : AbstractSavedStateViewModelFactory(selectedStatusViewModelOwner(fragment), null) {
                // The key and handle are ignored, and the cast is unchecked. The first selection
                // comes from `safeArgs.selectedSticker`, so arguments must be set before the view
                // model is first used.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = SelectedStatusViewModel(fragment.safeArgs.selectedSticker) as T
            }

        // Inside the sticker pager the selection is shared through the parent fragment.
        private fun selectedStatusViewModelOwner(
            fragment: CustomizedStickerFragment,
        ): Fragment = when {
            fragment.isChildOfStickerViewPagerFragment() -> fragment.requireParentFragment()
            else -> fragment
        }

        fun updateStickerHolders(
            fragment: CustomizedStickerFragment,
            adapter: ManualListAdapter,
            stickerList: List<Sticker>,
        ) {
            // Auto-select only fills an empty selection, so an existing choice is kept. An empty
            // list selects nothing.
            if (fragment.safeArgs.autoSelect && fragment.selectedStatusViewModel.selectedSticker.value == null &&
                stickerList.isNotEmpty()
            ) {
                // For example, with [A, B], `autoSelect` true and no current choice, A becomes
                // selected.
                fragment.setSelectedSticker(stickerList.first())
            }

            // The holders are rebuilt from scratch on each emission and replace the adapter's
            // whole list.
            ArrayList<ListItemHolder>().apply { fragment.addStickerHolders(this, stickerList) }
                .let(adapter::updateItemHolders)
        }
    }
}
