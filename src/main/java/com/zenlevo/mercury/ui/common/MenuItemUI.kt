/*
 * Holds the display data for one menu row, including images, text, a Style, flags and an optional
 * circle, folder or link icon, and makes it Parcelable by hand. writeToParcel puts the fields into
 * the parcel in a fixed order, and createFromParcel reads them back in that same order. So any
 * field that is added, removed or moved must be changed in both places. Most nullable fields are
 * written as an int marker, 0 for null and 1 for present, followed by the value only when it is
 * present.
 */
package com.zenlevo.mercury.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.CircleFolder
import com.zenlevo.mercurymodel.Media
import androidx.core.content.ContextCompat
import kotlinx.parcelize.parcelableCreator

data class MenuItemUI(
        val imageRes: Int,
        val title: String,
        val subtitle: String?,
        val iconRes: Int,
        val style: Style,
        val showsRedDot: Boolean,
        val endImage: Media? = null,
        val circle: Circle? = null,
        val showDivider: Boolean? = null,
        val themeColor: String? = null,
        val folder: CircleFolder? = null,
        val detailPage: Boolean = true,
        val linkIcon: EditingMedia? = null,
        val hasBg: Boolean = false,
        // True if the menu item's type is known to the client
        val isKnownType: Boolean = true,
        val showNewly: Boolean = false
): Parcelable {

    /**
     * Colour resource ids plus optional text tweaks, where null means the renderer keeps its own
     * default; the subtitle is ellipsized at the end unless another mode is given.
     */
    data class Style(val titleColorResId: Int, val subtitleColorResId: Int,
                     val useMasonryFont: Boolean = false,
                     val titleSize: Int? = null, val subTitleTextSize: Int? = null,
                     val titleBold: Boolean? = null, val titleColorEndResId: Int? = null,
                     val subtitleEllipsize: TextUtils.TruncateAt = TextUtils.TruncateAt.END) : Parcelable {

      companion object {
          val WHITE = Style(R.color.colorWhite, R.color.colorWhite60)
          val DEFAULT = Style(R.color.colorWhite80, R.color.dark_text_color)
          val WARN = Style(R.color.menu_red_text_color, R.color.menu_red_text_color)

          @JvmField
          val CREATOR = object : Parcelable.Creator<Style> {
              override fun createFromParcel(parcel: Parcel): Style {
                  // Kotlin evaluates named arguments in the order they are written, so the reads
                  // happen top to bottom. For example, titleSize = 14 arrives as ints 1, 14, while
                  // null arrives as a single 0, and the value read is skipped.
                  return Style(
                          titleColorResId = parcel.readInt(),
                          subtitleColorResId = parcel.readInt(),
                          useMasonryFont = parcel.readInt() != 0,
                          titleSize = if (parcel.readInt() == 0) null else parcel.readInt(),
                          subTitleTextSize = if (parcel.readInt() == 0) null else parcel.readInt(),
                          titleBold = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                          titleColorEndResId = if (parcel.readInt() == 0) null else parcel.readInt(),
                          subtitleEllipsize = TextUtils.TruncateAt.valueOf(parcel.readString()!!)
                  )
              }

              override fun newArray(i: Int): Array<Style?> = arrayOfNulls(i)
          }
      }

      override fun describeContents(): Int = 0

      /**
       * The write order here must mirror the read order in Style.CREATOR exactly.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(titleColorResId)
          dest.writeInt(subtitleColorResId)
          dest.writeInt(if (useMasonryFont) 1 else 0)
          if (titleSize == null) {
              dest.writeInt(0)
          } else {
              dest.writeInt(1)
              dest.writeInt(titleSize)
          }
          if (subTitleTextSize == null) {
              dest.writeInt(0)
          } else {
              dest.writeInt(1)
              dest.writeInt(subTitleTextSize)
          }
          if (titleBold == null) {
              dest.writeInt(0)
          } else {
              dest.writeInt(1)
              // titleBold takes two ints: true is 1,1 and false is 1,0, while null takes one int,
              // 0.
              dest.writeInt(if (titleBold) 1 else 0)
          }
          if (titleColorEndResId == null) {
              dest.writeInt(0)
          } else {
              dest.writeInt(1)
              dest.writeInt(titleColorEndResId)
          }
          // The enum's name is stored rather than its ordinal, so reading depends on the constant
          // names.
          dest.writeString(subtitleEllipsize.name)
      }
    }

    /**
     * A resource id of 0 means no image, so null is returned without asking ContextCompat.
     */
    fun getDrawable(context: Context): Drawable? {
        return if (imageRes != 0) ContextCompat.getDrawable(context, imageRes) else null
    }

    fun getIconDrawable(context: Context): Drawable? {
        return if (iconRes != 0) ContextCompat.getDrawable(context, iconRes) else null
    }

    /**
     * The companion is itself named CREATOR, so it serves as the static creator for MenuItemUI.
     */
    companion object CREATOR : Parcelable.Creator<MenuItemUI> {
        override fun createFromParcel(parcel: Parcel): MenuItemUI {
            // Style is read inline with no presence marker because it is never null. title is
            // asserted non-null, so it throws if a null string was written.
            return MenuItemUI(
                    imageRes = parcel.readInt(),
                    title = parcel.readString()!!,
                    subtitle = parcel.readString(),
                    iconRes = parcel.readInt(),
                    style = Style.CREATOR.createFromParcel(parcel),
                    showsRedDot = parcel.readInt() != 0,
                    endImage = parcel.readParcelable(MenuItemUI::class.java.classLoader),
                    circle = if (parcel.readInt() == 0) null else parcelableCreator<Circle>().createFromParcel(parcel),
                    showDivider =  if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    themeColor = parcel.readString(),
                    folder = if (parcel.readInt() == 0) null else CircleFolder.CREATOR.createFromParcel(parcel),
                    detailPage = parcel.readInt() != 0,
                    linkIcon = if (parcel.readInt() != 0) parcelableCreator<EditingMedia>().createFromParcel(parcel) else null,
                    hasBg = parcel.readInt() != 0,
                    isKnownType = parcel.readInt() != 0,
                    showNewly = parcel.readInt() != 0
            )
        }

        override fun newArray(i: Int): Array<MenuItemUI?> = arrayOfNulls(i)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(imageRes)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeInt(iconRes)
        // There is no marker before style; its fields are written straight into this parcel.
        style.writeToParcel(dest, flags)
        dest.writeInt(if (showsRedDot) 1 else 0)
        // writeParcelable records null itself, which matches the unmarked readParcelable on the
        // read side.
        dest.writeParcelable(endImage, flags)
        // Marker pattern: 0 alone for null, or 1 followed by Circle's own fields.
        if (circle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            circle.writeToParcel(dest, flags)
        }
        if (showDivider == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showDivider) 1 else 0)
        }
        dest.writeString(themeColor)
        if (folder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            folder.writeToParcel(dest, flags)
        }

        // The trailing booleans are written as 1 or 0 in the same order that createFromParcel
        // reads them.
        dest.writeInt(if (detailPage) 1 else 0)
        if (linkIcon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            linkIcon.writeToParcel(dest, flags)
        }
        dest.writeInt(if (hasBg) 1 else 0)
        dest.writeInt(if (isKnownType) 1 else 0)
        dest.writeInt(if (showNewly) 1 else 0)
    }
}
