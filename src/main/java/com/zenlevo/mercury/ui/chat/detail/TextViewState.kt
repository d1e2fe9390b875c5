/*
 * Int constants for a text view's expand state: normal 0, expandable 1, expanded 2, unknown -1.
 */
package com.zenlevo.mercury.ui.chat.detail

object TextViewState {
    /**
     * 未知状态
     */
    const val STATE_UNKNOWN = -1
    /**
     * 展开状态
     */
    const val STATE_EXPANDED = 2
    /**
     * 正常状态
     */
    const val STATE_NORMAL = 0
    /**
     * 可展开状态
     */
    const val STATE_CAN_BE_EXPAND = 1
}
