package com.zenlevo.mercury.ui.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.zenlevo.hermes.nav.BottomSheetOptions
import com.zenlevo.hermes.nav.HermesBottomSheetDialogFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentMenuListBinding

/**
 * Bottom sheet fragment that displays a selectable menu.
 */
class MenuFragment : HermesBottomSheetDialogFragment(R.layout.fragment_menu_list, R.style.MercuryBottomSheetDialogTheme) {
    /**
     * Falls back to an empty Bundle when no arguments were set.
     */
    private val safeArgs by ThreadSafeArgsLazy(MenuFragmentArgs::class) { arguments ?: Bundle() }
    /**
     * Scoped to the parent fragment so this sheet shares its state; requireParentFragment throws
     * if this sheet has no parent fragment.
     */
    private val moderationAndAppealViewModel by viewModels<ModerationAndAppealViewModel>({ requireParentFragment() })

    class MenuViewModel : ViewModel() {
        val selectedId = MutableLiveData<Int?>()
    }

    private val menuViewModel by viewModels<MenuViewModel>()

    private val binding by viewBinding(FragmentMenuListBinding::bind)

    override val bottomSheetOptions: BottomSheetOptions
        get() = BottomSheetOptions(
            preferredHeightProportion = safeArgs.preferredHeightProportion,
            disableSlide = safeArgs.disableSlide,
            shouldExpand = safeArgs.shouldExpand,
        )

    /**
     * Sets the selected menu item, closes the dialog and sets the dialog result.
     */
    fun onMenuSelect(sender: View, itemHolder: MenuItemHolder) = with(itemHolder) {
        menuViewModel.selectedId.value = menuItem.itemId
        setFragmentResult(RESULT_TYPE, menuItem)

        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seed from the arguments only while the view model holds no selection, so a choice made
        // earlier survives view recreation instead of being reset to the argument value.
        if (menuViewModel.selectedId.value == null) {
            menuViewModel.selectedId.value = safeArgs.selectedId
        }

        if (safeArgs.title.isNullOrEmpty()) {
            binding.title.setVisibleOrGone(false)
        } else {
            binding.title.setVisibleOrGone(true)
            binding.title.text = safeArgs.title
        }

        val adapter = ManualListAdapter<MenuItemHolder>(viewLifecycleOwner)
        // Every viewOriginalContent change rebuilds all item holders; each holder maps the shared
        // selectedId, so only the matching item reads true. The value is expected to be non-null.
        moderationAndAppealViewModel.viewOriginalContent.observe(viewLifecycleOwner) { viewOriginal ->
            adapter.updateItemHolders(safeArgs.menuItems.map { menuItem ->
                MenuItemHolder(
                    menuItem,
                    menuViewModel.selectedId.map { selectedId ->
                        selectedId == menuItem.itemId
                    },
                    viewOriginal = viewOriginal!!
                )
            })
        }
        binding.listView.adapter = adapter
    }

    companion object {
        /**
         * Key under which the chosen MenuItem is delivered as the fragment result.
         */
        val RESULT_TYPE: TypeToken<MenuItem> = object : TypeToken<MenuItem>() {}
    }
}
