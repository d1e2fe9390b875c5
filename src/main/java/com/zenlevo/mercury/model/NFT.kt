/*
 * Models a collectible as a Parcelable ModelObject whose identity for the model layer is nftId,
 * not the owner uid. writeToParcel and CREATOR.createFromParcel are a matched pair: the reader
 * takes values in exactly the order the writer produced them, so one mismatch shifts every later
 * field. Nullable Ints and Longs carry their own presence flag, strings rely on Parcel's null
 * handling, and lists are read back through their element CREATORs.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Currency
import com.zenlevo.mercurymodel.ModelObject

/**
 * A collectible (object type 53) as the server sends it: its entity (preview, podium, ornaments),
 * balances, price currency and reactions. The parcel stores fields by position, so a new field
 * must go at the same place in writeToParcel and createFromParcel.
 */
data class NFT(
    val nftId: Long = 0L,
    override val uid: Long = 0L,
    override val status: Int = ModelObject.Status.OK,
    override val contentStatus: Int = ModelObject.Status.OK,
    val nftStatus: Int? = null,
    val title: String? = null,
    val name: String? = null,
    val entity: EntityObject? = null,
    val balance: String? = null,
    val availableBalance: String? = null,
    val maxAvailable: String? = null,
    val capabilityContents: List<CapabilityContent>? = null,
    val version: Int? = null,
    val currency: Currency? = null,
    val isProto: Boolean = false,
    val protoNFTId: Long? = null,
    val votesCount: Int = 0,
    val reactionCountList: List<CommonReaction>? = null,
    val notification: SubscribeObjectUpdateModel.Extensions? = null,
) : Parcelable, ModelObject {

    /**
     * The key is nftId, so an NFT left at its default nftId shares key 0 with every other such
     * instance.
     */
    override val objectUniqueId: Long
        get() = nftId

    /**
     * For example, nftId 42 gives "nft/42".
     */
    override val objectPath: String
        get() = "nft/$nftId"

    /**
     * 0 means no file descriptors are among the flattened contents.
     */
    override fun describeContents(): Int = 0

    /**
     * Each nullable number is written after a 0/1 presence flag; nested objects go through
     * writeParcelable, which records null itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(nftId)
        dest.writeLong(uid)
        dest.writeInt(status)
        dest.writeInt(contentStatus)
        // Example: nftStatus 3 writes the ints 1 then 3, while null writes only 0, so the reader
        // must read the flag before it decides whether a value follows.
        if (nftStatus == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(nftStatus) }
        dest.writeString(title)
        dest.writeString(name)
        dest.writeParcelable(entity, flags)
        dest.writeString(balance)
        dest.writeString(availableBalance)
        dest.writeString(maxAvailable)
        // writeTypedList writes a length, or -1 for null, then each element; createTypedArrayList
        // with CapabilityContent.CREATOR reads it back and returns null for -1.
        dest.writeTypedList(capabilityContents)
        if (version == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(version) }
        dest.writeParcelable(currency, flags)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isProto) 1 else 0)
        // The value after the flag is a Long, matching readLong in the reader; writing an Int here
        // would misalign every field after it.
        if (protoNFTId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(protoNFTId) }
        dest.writeInt(votesCount)
        dest.writeTypedList(reactionCountList)
        dest.writeParcelable(notification, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NFT> = object : Parcelable.Creator<NFT> {
            // Kotlin evaluates named arguments in the order written, so this list, not the
            // constructor's parameter order, fixes the read order. NFT's class loader resolves the
            // classes of entity, currency and notification.
            override fun createFromParcel(parcel: Parcel): NFT = NFT(
                nftId = parcel.readLong(),
                uid = parcel.readLong(),
                status = parcel.readInt(),
                contentStatus = parcel.readInt(),
                nftStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                title = parcel.readString(),
                name = parcel.readString(),
                entity = parcel.readParcelable(NFT::class.java.classLoader),
                balance = parcel.readString(),
                availableBalance = parcel.readString(),
                maxAvailable = parcel.readString(),
                capabilityContents = parcel.createTypedArrayList(CapabilityContent.CREATOR),
                version = if (parcel.readInt() == 0) null else parcel.readInt(),
                currency = parcel.readParcelable(NFT::class.java.classLoader),
                isProto = parcel.readInt() != 0,
                protoNFTId = if (parcel.readInt() == 0) null else parcel.readLong(),
                votesCount = parcel.readInt(),
                reactionCountList = parcel.createTypedArrayList(CommonReaction.CREATOR),
                notification = parcel.readParcelable(NFT::class.java.classLoader),
            )

            // Returns an array of nulls of the requested size, for the runtime to fill.
            override fun newArray(size: Int): Array<NFT?> = arrayOfNulls(size)
        }
    }
}
