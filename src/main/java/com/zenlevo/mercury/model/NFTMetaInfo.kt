/*
 * Moves an NFT's metadata, including nested category, entity, author and extension objects,
 * through Android Parcels. writeToParcel and the private Parcel constructor must stay in lockstep:
 * both handle the fields in the same order. Every nullable Long, Int or nested object is prefixed
 * by an int flag that is 1 when a value follows and 0 when nothing does. Strings and the image
 * rely on the Parcel's own null handling instead. CREATOR exposes the constructor to the platform.
 */
package com.zenlevo.mercury.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.Media

data class NFTMetaInfo(
    val nftId: Long? = null,
    val balance: String? = null,
    val category: Category? = null,
    val name: String? = null,
    val nftStatus: Int? = null,
    val standard: Int? = null,
    val status: Int? = null,
    val tokenId: Long? = null,
    val image: Media? = null,
    val contractAddress: String? = null,
    val supply: Long? = null,
    val entity: EntityObject? = null,
    val author: NFTRole? = null,
    val extensions: NFTExtensions? = null,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them, so reordering or dropping one
     * line shifts every later read. For example, a null nftId leaves only the flag 0, so the next
     * read is the balance string.
     */
    private constructor(parcel: Parcel) : this(
        nftId = if (parcel.readInt() == 0) null else parcel.readLong(),
        balance = parcel.readString(),
        category = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Category>().createFromParcel(parcel) },
        name = parcel.readString(),
        nftStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
        standard = if (parcel.readInt() == 0) null else parcel.readInt(),
        status = if (parcel.readInt() == 0) null else parcel.readInt(),
        tokenId = if (parcel.readInt() == 0) null else parcel.readLong(),
        image = parcel.readParcelable(NFTMetaInfo::class.java.classLoader),
        contractAddress = parcel.readString(),
        supply = if (parcel.readInt() == 0) null else parcel.readLong(),
        entity = parcel.readInt().takeIf { it != 0 }?.let { EntityObject.CREATOR.createFromParcel(parcel) },
        author = parcel.readInt().takeIf { it != 0 }?.let { NFTRole.CREATOR.createFromParcel(parcel) },
        extensions = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<NFTExtensions>().createFromParcel(parcel) },
    )

    override fun describeContents(): Int = 0

    /**
     * The nested category, entity, author and extensions call their own writeToParcel directly
     * rather than writeParcelable, matching the creator-based reads in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            nftId?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
            writeString(balance)
            category?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            writeString(name)
            nftStatus?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            standard?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            status?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            tokenId?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
            // writeParcelable records the image's class name, or null, itself, so no presence flag
            // precedes it.
            writeParcelable(image, flags)
            writeString(contractAddress)
            supply?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
            entity?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            author?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            extensions?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<NFTMetaInfo> {
        override fun createFromParcel(parcel: Parcel): NFTMetaInfo {
            return NFTMetaInfo(parcel)
        }

        override fun newArray(size: Int): Array<NFTMetaInfo?> {
            return arrayOfNulls(size)
        }
    }
}
