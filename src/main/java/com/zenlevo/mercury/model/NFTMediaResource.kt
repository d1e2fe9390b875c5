/*
 * Moves an NFT's media description (base URL, cover, id, type code and resource list) through
 * Android Parcels. writeToParcel and the private Parcel constructor mirror each other: they write
 * and read fields in the same order. The nullable type code and the list are each preceded by an
 * int flag, 1 when a value follows and 0 for null. CREATOR hands the constructor to the platform
 * when unparcelling.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.Media

data class NFTMediaResource(
    val baseUrl: String? = null,
    val cover: Media? = null,
    val mediaId: Long = 0,
    val nftMediaType: Int? = null,
    val resourceList: MutableList<Media.Resource>? = null,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        baseUrl = parcel.readString(),
        cover = parcel.readParcelable(NFTMediaResource::class.java.classLoader),
        mediaId = parcel.readLong(),
        nftMediaType = if (parcel.readInt() == 0) null else parcel.readInt(),
        resourceList = if (parcel.readInt() != 0) {
            mutableListOf<Media.Resource>().apply {
                parcel.readParcelableList(this, NFTMediaResource::class.java.classLoader)
            }
        } else null,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(baseUrl)
            writeParcelable(cover, flags)
            writeLong(mediaId)
            nftMediaType?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            resourceList?.let {
                writeInt(1)
                writeParcelableList(it, flags)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<NFTMediaResource> {
        override fun createFromParcel(parcel: Parcel): NFTMediaResource {
            return NFTMediaResource(parcel)
        }

        override fun newArray(size: Int): Array<NFTMediaResource?> {
            return arrayOfNulls(size)
        }
    }
}
