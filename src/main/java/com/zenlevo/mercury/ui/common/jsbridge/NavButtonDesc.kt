/*
 * Describes a navigation button by a numeric type code, with an optional title and disabled flag,
 * and turns it into an action bar item. Type.toRes is checked first. A type with a drawable
 * becomes an image button, and the title is ignored. Of the types without a drawable, Text and
 * DoneTitle become text items that need a title. Any other type throws WebBridgeError.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.ActionBarItem
import com.zenlevo.mercury.R
import com.zenlevo.mercury.utils.navitem.ActionBarTitleItem

data class NavButtonDesc(
    val type: Int,
    val title: String? = null,
    val disabled: Boolean? = null,
) {
    /**
     * Numeric codes for button kinds; the numbering has gaps, such as 12, 14 and 20.
     */
    object Type {
        const val More = 1
        const val Cross = 2
        const val Check = 3
        const val Info = 4
        const val Manage = 5
        const val Plus = 6
        const val Power = 7
        const val Search = 8
        const val Ellipsis = 9
        const val Back = 10
        const val Share = 11
        const val History = 13
        const val Bell = 15
        const val BellYellow = 16
        const val QrCode = 17
        const val Reorder = 18
        const val Brush = 19
        const val InviteHistory = 21
        const val ChatMessageSend = 22
        const val ChatMessageDisableSend = 23
        const val Text = 100
        const val DoneTitle = 200

        const val SwapAdvancedSettings = 114514

        /**
         * Returns a drawable resource id, or null for Text, DoneTitle and any unlisted code, which
         * sends toActionBarItem down its text path.
         */
        fun toRes(type: Int) = when (type) {
            More -> R.drawable.ic_more
            Cross -> R.drawable.ic_close
            Check -> R.drawable.ic_done
            Info -> R.drawable.icon_actionbar_info
            Manage -> R.drawable.ic_menu_settings
            Plus -> R.drawable.ic_abar_plus
            Power -> R.drawable.icon_shut_down_mini
            Search -> R.drawable.ic_search
            Ellipsis -> R.drawable.ic_menu_ellipsis
            Back -> R.drawable.ic_back
            Share -> R.drawable.ic_menu_share
            History -> R.drawable.ic_bar_history
            Bell -> R.drawable.ic_subscribe_bell
            BellYellow -> R.drawable.ic_bell_on_new
            QrCode -> R.drawable.ic_qrcode_small
            Reorder -> R.drawable.ic_abar_reorder
            Brush -> R.drawable.ic_paintbrush
            InviteHistory -> R.drawable.ic_invite_history
            ChatMessageSend -> R.drawable.ic_send
            ChatMessageDisableSend -> R.drawable.ic_send_disable
            SwapAdvancedSettings -> R.drawable.ic_swap_advanced_settings
            else -> null
        }
    }

    /**
     * For example, type 3 gives an image button with ic_done, type 100 with a null title throws
     * "title is null", and type 12 throws "unrecognized type 12".
     */
    @Throws(WebBridgeError::class)
    fun toActionBarItem(parentFragment: Fragment): ActionBarItem = when (val imageResId = Type.toRes(this.type)) {
        null -> when (type) {
            // Uses a fixed 14f text size in white (-1).
            Type.Text -> ActionBarTitleItem(
                title ?: throw WebBridgeError("title is null"),
                14.0f,
                -1,
                R.style.ToolbarEndItem
            )

            // Here disabled is passed on as given and may be null.
            Type.DoneTitle -> ActionBarProminentTextViewItem(
                title ?: throw WebBridgeError("title is null"),
                disabled
            )

            else -> throw WebBridgeError("unrecognized type ${this.type}")
        }

        else -> ActionBarImageButtonItem(imageResId)
    }
}
