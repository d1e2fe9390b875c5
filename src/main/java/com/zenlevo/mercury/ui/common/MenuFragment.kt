/*
 * Shows a bottom-sheet menu built from fragment arguments, highlights the selected entry and
 * returns the picked MenuItem as a typed fragment result before dismissing. The selected id lives
 * in a fragment-scoped view model, and each row holder maps that LiveData to its own "is selected"
 * flag, so a change repaints every row. The row list is rebuilt whenever the parent fragment's
 * moderation view model emits viewOriginalContent. showActionMenu and showSelectionMenu open this
 * sheet from a NavFragment and route the chosen item back to a handler.
 */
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
import android.graphics.Color
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.promptDialogFragment
import com.zenlevo.mercury.utils.renderRainbowEffect

/**
 * Bottom sheet fragment that displays a selectable menu.
 */
class MenuFragment : HermesBottomSheetDialogFragment(R.layout.fragment_menu_list, R.style.MercuryBottomSheetDialogTheme) {
    private val safeArgs by ThreadSafeArgsLazy(MenuFragmentArgs::class) { arguments ?: Bundle() }
    /**
     * Owned by the parent fragment, so this sheet shares the parent's instance;
     * requireParentFragment throws if the sheet is not hosted as a child fragment.
     */
    private val moderationAndAppealViewModel by viewModels<ModerationAndAppealViewModel>({ requireParentFragment() })

    class MenuViewModel : ViewModel() {
        // Null means no selection has been seeded yet.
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
        // Setting the id before dismissing updates every holder's mapped selection flag.
        menuViewModel.selectedId.value = menuItem.itemId
        setFragmentResult(RESULT_TYPE, menuItem)

        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeding only while null keeps a selection restored after recreation from being
        // overwritten by the arguments.
        if (menuViewModel.selectedId.value == null) {
            menuViewModel.selectedId.value = safeArgs.selectedId
        }

        // A null or empty title hides the header entirely.
        if (safeArgs.title.isNullOrEmpty()) {
            binding.title.setVisibleOrGone(false)
        } else {
            binding.title.setVisibleOrGone(true)
            binding.title.text = safeArgs.title
        }

        val adapter = ManualListAdapter(viewLifecycleOwner)
        // Each emission replaces all holders; a null emission makes the !! below throw.
        moderationAndAppealViewModel.viewOriginalContent.observe(viewLifecycleOwner) { viewOriginal ->
            adapter.updateItemHolders(safeArgs.menuItems.map { menuItem ->
                MenuItemHolder(
                    menuItem,
                    menuViewModel.selectedId.map { selectedId ->
                        selectedId == menuItem.itemId
                    },
                    viewOriginalContent = viewOriginal!!
                )
            })
        }
        binding.listView.adapter = adapter
    }

    companion object {
        /**
         * Callers pass this token to promptDialogFragment to receive the selected MenuItem.
         */
        val RESULT_TYPE: TypeToken<MenuItem> = object : TypeToken<MenuItem>() {}
    }
}

/**
 * A null style or a titleColorResId of 0 gives the default color; a non-null end color draws a
 * two-color effect from start to end over half the text size; otherwise the single resource color
 * is used.
 */
fun TextView.binding_setTextColorWithMenuItemStyle(style: MenuItemUI.Style?) {
    val defaultColor = Color.parseColor("#CCFFFFFF")
    if (style != null) {
        if (style.titleColorResId == 0) {
            setTextColor(defaultColor)
        } else if (style.titleColorEndResId != null) {
            renderRainbowEffect(
                style.titleColorResId,
                style.titleColorEndResId,
                0.0f,
                this.textSize / 2.0f
            )
        } else {
            setTextColor(context.resources.getColor(style.titleColorResId))
        }
    } else {
        setTextColor(defaultColor)
    }
}

/**
 * Each action's itemId is its index in builder.actions, and -1 as the selected id matches none of
 * them; with actions Edit and Delete, picking Delete returns itemId 1 and runs
 * builder.actions[1].handler.
 */
fun <FragmentT : NavFragment> FragmentT.showActionMenu(
    sender: View,
    config: ActionMenuBuilder<FragmentT>.() -> Unit
) {
    val builder = ActionMenuBuilder<FragmentT>()
    builder.config()

    promptDialogFragment(
        requireView(),
        MenuFragment::class,
        null,
        MenuFragmentArgs(
            menuItems = builder.actions
                .mapIndexed { i, action -> MenuItem(i, action.menuItemUI) }
                .toTypedArray(),
            -1,
            title = builder.title,
        ).toBundle(),
        MenuFragment.RESULT_TYPE
    ) { _, selected ->
        val itemId = selected.itemId
        val fragment = this
        // The chosen action's handler runs in the fragment's lifecycle scope
        lifecycleScope.launchWhenStarted {
            @Suppress("UNCHECKED_CAST")
            val menuItemAction = builder.actions[itemId] as MenuItemAction<FragmentT>
            menuItemAction.handler(fragment)
        }
    }
}

/**
 * selectedIndex is sent as the selected id, so it is compared with each MenuItem's itemId, not its
 * list position; the chosen item reaches onSelectItem with this fragment as receiver.
 */
inline fun <reified FragmentT : NavFragment, ReturnT> FragmentT.showSelectionMenu(
    sender: View,
    menuItems: List<MenuItem>,
    selectedIndex: Int,
    title: String? = null,
    dropdownWidth: Float,
    indicateSelected: Boolean,
    crossinline onSelectItem: FragmentT.(MenuItem) -> Unit
) {
    promptDialogFragment(
        requireView(),
        MenuFragment::class,
        null,
        MenuFragmentArgs(
            menuItems = menuItems.toTypedArray(),
            selectedIndex,
            title = title,
        ).toBundle(),
        MenuFragment.RESULT_TYPE
    ) { _, it ->
        onSelectItem(this, it)
    }
}
