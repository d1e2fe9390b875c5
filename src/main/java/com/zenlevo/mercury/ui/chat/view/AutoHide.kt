package com.zenlevo.mercury.ui.chat.view

/**
 * Used by AutoHideRecyclerView for taps that land outside a message text bubble.
 */
interface AutoHide {
    fun hide()
}
