/*
 * Pairs the parcelable look of a panel action with a callback that receives the fragment of type
 * FragmentT it acts on; only actionUI can be parcelled, as handler is a function.
 */
package com.zenlevo.mercury.ui.common

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

data class PanelAction<FragmentT : Fragment>(
        val actionUI: PanelActionUI,
        val handler: (FragmentT) -> Unit
) {
    /**
     * Builds the PanelActionUI in place from the raw values; showExtraBg defaults to true here,
     * while PanelActionUI's own constructor defaults it to false.
     */
    constructor(@StringRes title: Int,
                @ColorInt color: Int,
                @DrawableRes imageRes: Int,
                showExtraBg: Boolean = true,
                handler: (FragmentT) -> Unit)
            : this(PanelActionUI(title, color, imageRes, showExtraBg), handler)

}
