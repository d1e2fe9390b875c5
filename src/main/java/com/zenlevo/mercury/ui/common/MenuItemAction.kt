/*
 * Couples a MenuItemUI with a callback that receives a Fragment of the type parameter, so a menu
 * entry's look and its action travel together. The secondary constructor builds the MenuItemUI
 * from loose arguments, always with iconRes 0, and passes endCircle and endFolder to MenuItemUI's
 * circle and folder.
 */
package com.zenlevo.mercury.ui.common

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.CircleFolder
import com.zenlevo.mercurymodel.Media

/**
 * As a data class, equality also compares the handler function object, not only the UI.
 */
data class MenuItemAction<FragmentT: Fragment>(val menuItemUI: MenuItemUI, val handler: ((FragmentT) -> Unit)) {
    constructor(@DrawableRes imageRes: Int, title: String, subtitle: String?, style: MenuItemUI.Style, showsRedDot: Boolean,
                endImage: Media? = null, endCircle: Circle? = null, showDivider: Boolean? = null,
                themeColor: String? = null, endFolder: CircleFolder? = null, hidden: Boolean? = null,
                visibility: EditingMedia? = null, privateDisabled: Boolean = false, visibilityCircle: Boolean = true,ShowAtLeastOne:Boolean=false,
                handler: (FragmentT) -> Unit)
            : this(
            MenuItemUI(
                imageRes = imageRes,
                title = title,
                subtitle = subtitle,
                iconRes = 0,
                style = style,
                showsRedDot = showsRedDot,
                endImage = endImage,
                circle = endCircle,
                showDivider = showDivider,
                themeColor = themeColor,
                folder = endFolder,
            )
            , handler)
}
