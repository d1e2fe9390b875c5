package com.zenlevo.mercury.ui.chat

import androidx.fragment.app.Fragment

/**
 * Forwards both arguments to switchPanel unchanged.
 */
internal suspend fun switchPanelSuspend(fragment: Fragment, index: Int) {
    switchPanel(fragment, index)
}
