/*
 * Describes a chat bubble style and flattens it into an Android Parcel for passing between
 * components. The three required fields are written plainly. Every nullable non-string field is
 * preceded by an int flag, 0 for null and 1 for present, while nullable strings rely on Parcel's
 * own null handling. The creator must read fields in exactly the order writeToParcel produces
 * them, or every later value shifts.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

// Represents a chat bubble style with its colors and media.
data class ChatBubble(
    val bubbleId: Long,
    val colorCode: String,
    val uid: Long,
    val res: Media? = null,
    val name: String? = null,
    val parentId: Long? = null,
    val parentType: Int? = null,
    val textColor: String? = null,
    val customizedPreview: Boolean? = null,
    val preview: Media? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatBubble> =
            object : Parcelable.Creator<ChatBubble> {
                override fun createFromParcel(parcel: Parcel): ChatBubble {
                    // Argument order follows the constructor: bubbleId, colorCode, uid, res, name,
                    // parentId, parentType, textColor, customizedPreview and preview.
                    return ChatBubble(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readLong(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            Media.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readLong()
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        },
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt() != 0
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            Media.CREATOR.createFromParcel(parcel)
                        },
                    )
                }

                override fun newArray(size: Int): Array<ChatBubble?> = arrayOfNulls(size)
            }

        const val width: Int = 180

        const val height: Int = 162
    }

    override fun describeContents(): Int {
        return 0
    }

    // Falls back to white when no text color is set.
    val safeTextColor: String
        get() = textColor?.takeIf { it.isNotEmpty() } ?: "#FFFFFF"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(bubbleId)
        dest.writeString(colorCode)
        dest.writeLong(uid)
        // The flag goes before the Media data so the reader knows whether to call Media's creator;
        // the same pattern repeats for preview at the end.
        if (res == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            res.writeToParcel(dest, flags)
        }
        dest.writeString(name)
        if (parentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(parentId)
        }
        if (parentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(parentType)
        }
        dest.writeString(textColor)
        // The value is stored as an int so the creator's readInt() != 0 can recover it.
        if (customizedPreview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (customizedPreview) 1 else 0)
        }
        if (preview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            preview.writeToParcel(dest, flags)
        }
    }
}
