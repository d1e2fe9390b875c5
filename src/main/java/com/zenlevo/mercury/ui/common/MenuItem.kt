/*
 * Wraps a numeric item id together with a MenuItemUI so a menu entry can travel through a Parcel.
 * The secondary constructors each build the MenuItemUI from loose arguments and set any unused
 * drawable slot (imageRes or iconRes) to 0. Parceling writes the id first and then lets MenuItemUI
 * write itself, and CREATOR reads back in that same order, so both sides must change together.
 */
package com.zenlevo.mercury.ui.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.CircleFolder
import com.zenlevo.mercurymodel.Media

/**
 * As a data class, equality and hashing cover both itemId and itemUI, so two items with the same
 * id but different UI compare unequal.
 */
data class MenuItem constructor(val itemId: Int, val itemUI: MenuItemUI): Parcelable {
    constructor(@DrawableRes imageRes: Int, itemId: Int, title: String, subtitle: String? = null, style: MenuItemUI.Style = MenuItemUI.Style.DEFAULT, showsRedDot: Boolean = false):
            this(itemId, MenuItemUI(imageRes = imageRes, title = title, subtitle =  subtitle, iconRes = 0, style = style, showsRedDot = showsRedDot))

    /**
     * Icon variant: the drawable goes to iconRes while imageRes stays 0; iconRes has no default,
     * so callers that skip subtitle must name it.
     */
    constructor(itemId: Int, title: String, subtitle: String? = null, @DrawableRes iconRes: Int,
          style: MenuItemUI.Style = MenuItemUI.Style.DEFAULT, showsRedDot: Boolean = false):
            this(itemId, MenuItemUI(imageRes = 0, iconRes = iconRes, title = title, subtitle =  subtitle, style = style, showsRedDot = showsRedDot))

    constructor(itemId: Int, title: String, subtitle: String? = null,
          style: MenuItemUI.Style = MenuItemUI.Style.DEFAULT, showsRedDot: Boolean = false): this(itemId = itemId, itemUI = MenuItemUI(imageRes = 0, title = title, subtitle = subtitle, iconRes = 0, style = style, showsRedDot = showsRedDot))

    constructor(itemId: Int, title: String, subtitle: String? = null,
          style: MenuItemUI.Style = MenuItemUI.Style.DEFAULT, showsRedDot: Boolean = false, endImage: Media? = null): this(itemId = itemId, itemUI = MenuItemUI(imageRes = 0, title = title, subtitle = subtitle, iconRes = 0, style = style, showsRedDot = showsRedDot, endImage = endImage))

    constructor(itemId: Int, title: String, subtitle: String? = null,
          style: MenuItemUI.Style = MenuItemUI.Style.DEFAULT, showsRedDot: Boolean = false, endImage: Media? = null, endCircle: Circle? = null
          ): this(itemId = itemId, itemUI = MenuItemUI(imageRes = 0, title = title, subtitle = subtitle, iconRes = 0, style = style, showsRedDot = showsRedDot, endImage = endImage, circle = endCircle))

    /**
     * Broadest text variant: besides the end image and circle it forwards showDivider, themeColor
     * and endFolder, the last landing in MenuItemUI's folder field.
     */
    constructor(itemId: Int, title: String, subtitle: String? = null,
          style: MenuItemUI.Style = MenuItemUI.Style.DEFAULT, showsRedDot: Boolean = false, endImage: Media? = null, endCircle: Circle? = null, showDivider: Boolean? = null, themeColor: String? = null, endFolder: CircleFolder? = null
          ): this(itemId = itemId, itemUI = MenuItemUI(imageRes = 0, title = title, subtitle = subtitle, iconRes = 0, style = style, showsRedDot = showsRedDot, endImage = endImage, circle = endCircle, showDivider = showDivider, themeColor = themeColor, folder = endFolder))


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.itemId)
        this.itemUI.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MenuItem> {
            override fun createFromParcel(parcel: Parcel): MenuItem {
                // Reads the int first because writeToParcel wrote itemId before the UI; the UI
                // creator then consumes the rest of this item's data.
                return MenuItem(parcel.readInt(), MenuItemUI.CREATOR.createFromParcel(parcel))
            }
            override fun newArray(size: Int): Array<MenuItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
