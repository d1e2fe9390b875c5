/*
 * Bundles optional profile frame, chat bubble, chat AI and character values and derives display
 * values from them. All four are written with writeParcelable and read back with readParcelable in
 * that same order using this class's class loader, so null fields come back as null.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.ChatAi
import com.zenlevo.mercurymodel.ChatBubble
import com.zenlevo.mercurymodel.Character
import com.zenlevo.mercurymodel.ProfileFrame

data class CapabilityContent(
    val profileFrame: ProfileFrame? = null,
    val chatBubble: ChatBubble? = null,
    val chatAi: ChatAi? = null,
    val character: Character? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CapabilityContent> {
        override fun createFromParcel(parcel: Parcel) = CapabilityContent(
            parcel.readParcelable(CapabilityContent::class.java.classLoader),
            parcel.readParcelable(CapabilityContent::class.java.classLoader),
            parcel.readParcelable(CapabilityContent::class.java.classLoader),
            parcel.readParcelable(CapabilityContent::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<CapabilityContent?> = arrayOfNulls(size)
    }

    val profileFramePreview get() = profileFrame?.preview

    /**
     * True only with no preview and a non-empty frame name; a missing frame or a null or empty
     * name gives false.
     */
    val showProfileFrameName get() = profileFramePreview == null && profileFrame?.name?.isNotEmpty() == true

    /**
     * Uses res when preview is null; null if chatBubble itself is null.
     */
    val chatBubbleThumbnail get() = chatBubble?.preview ?: chatBubble?.res

    /**
     * Also true when chatBubble is null, since the safe call yields null.
     */
    val showCenterText get() = chatBubble?.preview == null


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(profileFrame, flags)
        parcel.writeParcelable(chatBubble, flags)
        parcel.writeParcelable(chatAi, flags)
        parcel.writeParcelable(character, flags)

    }
}
