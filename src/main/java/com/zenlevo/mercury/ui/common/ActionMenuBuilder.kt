/*
 * Collects the entries of a fragment's action menu: callers set an optional title and add entries,
 * each ending in a handler that receives the fragment. The public actions list keeps the entries
 * in the order they were added.
 */
package com.zenlevo.mercury.ui.common

import androidx.fragment.app.Fragment

import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.CircleFolder
import com.zenlevo.mercurymodel.Media

class ActionMenuBuilder<FragmentT : Fragment> {

    var title: String? = null
    val actions = mutableListOf<MenuItemAction<FragmentT>>()

    /**
     * Only actionId, title and handler lack defaults; the other values go to MenuItemAction by
     * position, so their order here must match its parameter order.
     */
    fun addAction(
        actionId: Int,
        title: String,
        subtitle: String? = null,
        style: MenuItemUI.Style = MenuItemUI.Style.DEFAULT,
        selected: Boolean = false,
        media: Media? = null,
        beneficiary: Circle? = null,
        isSelected: Boolean? = null,
        extraDetail: String? = null,
        folderSelected: CircleFolder? = null,
        isOwnerApprover: Boolean? = null,
        editingMedia: EditingMedia? = null,
        beneficiarySelected: Boolean = false,
        displayCheckBox: Boolean = true,
        showNotSelected: Boolean = false,
        handler: (FragmentT) -> Unit
    ) {
        actions.add(MenuItemAction(actionId, title, subtitle, style, selected, media, beneficiary, isSelected, extraDetail, folderSelected, isOwnerApprover, editingMedia, beneficiarySelected, displayCheckBox, showNotSelected, handler))
    }

    /**
     * Works like addAction, but the style defaults to WARN and only the first six values are
     * passed, so every other field takes MenuItemAction's default.
     */
    fun addWarnAction(
        actionId: Int,
        title: String,
        subtitle: String? = null,
        style: MenuItemUI.Style = MenuItemUI.Style.WARN,
        selected: Boolean = false,
        handler: (FragmentT) -> Unit
    ) {
        actions.add(MenuItemAction(actionId, title, subtitle, style, selected, handler = handler))
    }
}
