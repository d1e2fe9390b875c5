package com.zenlevo.mercury.ui.common

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.promptDialogFragment
import com.zenlevo.mercury.utils.renderRainbowEffect

fun TextView.binding_setTextColorWithMenuItemStyle(style: MenuItemUI.Style?) {
    // Fallback colour for items with no style or no title colour: white at alpha 0xCC.
    val defaultColor = Color.parseColor("#CCFFFFFF")
    if (style != null) {
        // A resource id of 0 means no colour was set, so the default is used instead of looking up
        // resource 0.
        if (style.titleColorResId == 0) {
            setTextColor(defaultColor)
        } else if (style.titleColorEndResId != null) {
            // The colour pair spans x from 0 to half the text size, e.g. 32px text gives endX
            // 16px.
            renderRainbowEffect(
                this,
                style.titleColorResId,
                style.titleColorEndResId,
                startX = 0.0f,
                endX = this.textSize / 2.0f
            )
        } else {
            setTextColor(context.resources.getColor(style.titleColorResId))
        }
    } else {
        setTextColor(defaultColor)
    }
}

fun <FragmentT : NavFragment> FragmentT.showActionMenu(
    sender: View,
    config: ActionMenuBuilder<FragmentT>.() -> Unit
) {
    val builder = ActionMenuBuilder<FragmentT>()
    // Config must run first, since the actions and title are read from the builder just below.
    builder.config()

    promptDialogFragment(
        requireView(),
        MenuFragment::class,
        null,
        MenuFragmentArgs(
            items = builder.actions
                .mapIndexed { i, action -> MenuItem(i, action.menuItemUI) }
                .toTypedArray(),
            -1,
            title = builder.title,
            isActionMenu = true
        ).toBundle(),
        MenuFragment.RESULT_TYPE
    ) { selected ->
        val itemId = selected.itemId
        // Captured here because inside the launch block `this` is the coroutine scope, not the
        // fragment.
        val fragment = this
        // The chosen action's handler runs in the fragment's lifecycle scope
        lifecycleScope.launchWhenStarted {
            // itemId is the action's index in builder.actions, as assigned by mapIndexed.
            @Suppress("UNCHECKED_CAST")
            val menuItemAction = builder.actions[itemId] as MenuItemAction<FragmentT>
            menuItemAction.handler(fragment)
        }
    }
}

inline fun <reified FragmentT : NavFragment, ReturnT> FragmentT.showSelectionMenu(
    sender: View,
    menuItems: List<MenuItem<ReturnT>>,
    selectedIndex: Int,
    title: String? = null,
    dropdownWidth: Float,
    indicateSelected: Boolean,
    crossinline onSelectItem: FragmentT.(MenuItem<ReturnT>) -> Unit
) {
    promptDialogFragment(
        requireView(),
        MenuFragment::class,
        null,
        MenuFragmentArgs(
            items = menuItems.toTypedArray() as Array<MenuItem<Any>>,
            selectedIndex,
            title = title,
            dropdownWidth = dropdownWidth,
            indicateSelected = indicateSelected
        ).toBundle(),
        MenuFragment.RESULT_TYPE
    ) {
        // Undoes the cast to MenuItem<Any> made when the items were put into the bundle.
        @Suppress("UNCHECKED_CAST")
        onSelectItem(this, it as MenuItem<ReturnT>)
    }
}
