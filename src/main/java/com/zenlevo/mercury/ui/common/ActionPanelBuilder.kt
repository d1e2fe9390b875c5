/*
 * Collects a fragment's panel actions into an upper list and a lower list, with an optional title
 * and custom header. Each add method sets the text colour itself: dark text for upper and plain
 * lower actions, and the destructive colour for lower destructive ones.
 */
package com.zenlevo.mercury.ui.common

import androidx.fragment.app.Fragment

import com.zenlevo.mercury.R

class ActionPanelBuilder<FragmentT : Fragment> {

    var title: String? = null
    val upperActions = mutableListOf<PanelAction<FragmentT>>()
    val lowerActions = mutableListOf<PanelAction<FragmentT>>()
    var customHeader: CustomHeaderObject? = null

    fun addLowerAction(actionId: Int, title: Int, selected: Boolean = false, handler: (FragmentT) -> Unit) {
        lowerActions.add(PanelAction(actionId, R.color.dark_text_color, title, selected, handler))
    }

    fun addLowerDestructiveAction(actionId: Int, title: Int, selected: Boolean = false, handler: (FragmentT) -> Unit) {
        lowerActions.add(PanelAction(actionId, R.color.destructive, title, selected, handler))
    }

    fun addUpperAction(actionId: Int, title: Int, selected: Boolean = false, handler: (FragmentT) -> Unit) {
        upperActions.add(PanelAction(actionId, R.color.dark_text_color, title, selected, handler))
    }

    /**
     * A later call replaces any header set before.
     */
    fun addCustomHeader(header: CustomHeaderObject) {
        this.customHeader = header
    }
}
