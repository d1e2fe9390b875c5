/*
 * Merch models a store listing and is passed between Android components as a Parcel. It also
 * builds trimmed copies for the compose, edit and set-quantity flows. writeToParcel writes the
 * fields in constructor order, and the Parcel constructor reads them back in exactly that order,
 * so a new field must go at the same position in both. Each nullable primitive or nested object is
 * preceded by an int flag, 0 for null or 1 for present. The nested Reorder and Extensions types
 * use the same scheme, and Extensions supplies the content status and listing time read by
 * contentStatus and isNewMerch.
 */
package com.zenlevo.mercury.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Currency
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User
import java.util.Calendar

/**
 * Only merchId, merchStatus, status and uid are non-null; merchStatus defaults to 2 and status to
 * 1, while storeId is nullable but defaults to 0L.
 */
data class Merch(
    val storeId: Long? = 0L,
    val merchId: Long = 0L,
    val merchType: Int? = null,
    val unitPrice: String? = null,
    val currencyType: Int? = null,
    override val currency: Currency? = null,
    val category: Category? = null,
    val categoryId: Long? = null,
    val contentRegion: Int? = null,
    val forList: Boolean? = null,
    val directFromNFTAuthor: Boolean? = null,
    val merchItemList: List<MerchItem>? = null,
    val merchStatus: Int = 2,
    override val status: Int = 1,
    val createdTime: Long? = null,
    override val available: Int? = null,
    val description: String? = null,
    val promotionalTitle: String? = null,
    val totalSold: Int? = null,
    val maxAvailable: Long? = null,
    override val cover: Media? = null,
    val creator: User? = null,
    val extensions: Extensions? = null,
    override val title: String? = null,
    val creatorUid: Long? = null,
    val subCategory: Category? = null,
    val subCategoryId: Long? = null,
    val quantityAvailableToSell: Long? = null,
    override val uid: Long = 0L
) : Parcelable, WidgetCardUI, NFTContainer {

    /**
     * Falls back to 1 when extensions is null, the same value as the default contentStatus in
     * Extensions.
     */
    override val contentStatus: Int get() = extensions?.contentStatus ?: 1
    /**
     * Keeps only storeId and merchId, so every other field takes its constructor default, for
     * example merchStatus 2 and status 1.
     */
    fun getCopyForCompose(): Merch {
        return Merch(storeId, merchId)
    }

    /**
     * Keeps at most the first MerchItem, and that item holds only objectType, objectId and a
     * rebuilt NFT; an empty or null list gives a null merchItemList.
     */
    fun getCopyForEdit(): Merch {
        val itemList = merchItemList?.firstOrNull()?.let { merchItem ->
            listOf(
                MerchItem(
                    objectType = merchItem.objectType,
                    objectId = merchItem.objectId,
                    nft = merchItem.nft?.run {
                        // A new NFT is built, with title taken from the source NFT's name; a null
                        // maxAvailable becomes "0". NFT fields not passed here take that
                        // constructor's defaults.
                        NFT(
                            nftId = nftId,
                            entity = entity,
                            balance = balance,
                            // the merch's own maxAvailable, not the NFT's
                            maxAvailable = this@Merch.maxAvailable?.toString() ?: "0",
                            capabilityContents = capabilityContents,
                            version = version,
                            nftStatus = nftStatus,
                            title = name,
                            status = status
                        )
                    }
                )
            )
        }
        // Fields not passed here take their constructor defaults. These include description,
        // creator, createdTime, totalSold, currency, creatorUid, categoryId, subCategoryId,
        // quantityAvailableToSell and uid.
        return Merch(
            storeId = storeId,
            merchId = merchId,
            merchType = merchType,
            unitPrice = unitPrice,
            currencyType = currencyType,
            merchItemList = itemList,
            promotionalTitle = promotionalTitle,
            cover = cover,
            title = title,
            merchStatus = merchStatus,
            extensions = extensions,
            subCategory = subCategory?.run {
                // The sub-category copy keeps its subCategoryId, while the category copy below
                // drops it.
                Category(
                    name = name,
                    title = title,
                    categoryId = categoryId,
                    subCategoryId = subCategoryId
                )
            },
            available = available,
            maxAvailable = maxAvailable,
            category = category?.run {
                Category(
                    categoryId = categoryId,
                    name = name,
                    title = title
                )
            },
            status = status
        )
    }

    fun isDirectAuthor(senderId: Long) = true
    /**
     * Unlike getCopyForEdit, this passes merchItemList through as the same list reference instead
     * of rebuilding it.
     */
    fun getCopyForSetQuantity(): Merch {
        return Merch(
            storeId = storeId,
            merchId = merchId,
            merchType = merchType,
            merchItemList = merchItemList,
            maxAvailable = maxAvailable,
            cover = cover,
            title = title,
            merchStatus = merchStatus,
            quantityAvailableToSell = quantityAvailableToSell,
            available = available
        )
    }

    /**
     * Reads in the order writeToParcel writes: a nullable primitive is a flag followed by its
     * value only when the flag is non-zero. currency, cover and creator use readParcelable because
     * writeParcelable records null by itself.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { flag -> if (flag == 0) null else parcel.readLong() },
        parcel.readLong(),
        parcel.readInt().let { flag -> if (flag == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { flag -> if (flag == 0) null else parcel.readInt() },
        parcel.readParcelable(Merch::class.java.classLoader),
        parcel.readInt().let { flag ->
            if (flag == 0) null
            else parcelableCreator<Category>().createFromParcel(parcel)
        },
        parcel.readInt().let { flag -> if (flag == 0) null else parcel.readLong() },
        parcel.readInt().let { flag -> if (flag == 0) null else parcel.readInt() },
        parcel.readInt().let { flag -> if (flag == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { flag -> if (flag == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { flag ->
            if (flag == 0) null
            else {
                (0 until parcel.readInt())
                    .mapTo(ArrayList()) {
                        // Each item is read by MerchItem.CREATOR, matching the it.writeToParcel
                        // call inside the list loop in writeToParcel.
                        MerchItem.CREATOR.createFromParcel(parcel)
                    }
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { flag ->
            if (flag == 0) null else parcel.readLong()
        },
        parcel.readInt().let { flag ->
            if (flag == 0) null else parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { flag -> if (flag == 0) null else parcel.readInt() },
        parcel.readInt().let { flag -> if (flag == 0) null else parcel.readLong() },
        parcel.readParcelable(Merch::class.java.classLoader),
        parcel.readParcelable(Merch::class.java.classLoader),
        parcel.readInt().let { flag ->
            if (flag == 0) null
            else Extensions.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readInt().let { flag -> if (flag == 0) null else parcel.readLong() },
        parcel.readInt().let { flag ->
            if (flag == 0) null
            else parcelableCreator<Category>().createFromParcel(parcel)
        },
        parcel.readInt().let { flag -> if (flag == 0) null else parcel.readLong() },
        parcel.readInt().let { flag -> if (flag == 0) null else parcel.readLong() },
        parcel.readLong()
    )

    /**
     * Every branch here has a read in the Parcel constructor at the same position. Changing one
     * side alone shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null storeId writes a single 0, while storeId 42 writes 1 followed by 42L.
        if (storeId == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            writeLong(storeId)
        }
        dest.writeLong(merchId)
        if (merchType == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            writeInt(merchType)
        }
        dest.writeString(unitPrice)
        if (currencyType == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            writeInt(currencyType)
        }
        // writeParcelable encodes null itself, so no flag is written for currency.
        dest.writeParcelable(currency, flags)
        if (category == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            // Category is written inline and read back with parcelableCreator<Category>(), with no
            // class name in between, so both sides must use Category's own format.
            category.writeToParcel(this, flags)
        }
        if (categoryId == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            writeLong(categoryId)
        }
        if (contentRegion == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            writeInt(contentRegion)
        }
        if (forList == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            // Booleans are stored as 1 or 0 after the flag and are read back as != 0.
            writeInt(if (forList) 1 else 0)
        }
        if (directFromNFTAuthor == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            writeInt(if (directFromNFTAuthor) 1 else 0)
        }
        // Writes a flag, then the size, then each item. Two items give 1, 2, item, item, and an
        // empty list gives 1, 0, which reads back as an empty list rather than null.
        if (merchItemList == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            with(merchItemList) {
                dest.writeInt(size)
                forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
        // Non-null ints and longs are written directly with no flag.
        dest.writeInt(merchStatus)
        dest.writeInt(status)
        if (createdTime == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            writeLong(createdTime)
        }
        if (available == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            writeInt(available)
        }
        dest.writeString(description)
        dest.writeString(promotionalTitle)
        if (totalSold == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            writeInt(totalSold)
        }
        if (maxAvailable == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            writeLong(maxAvailable)
        }
        dest.writeParcelable(cover, flags)
        dest.writeParcelable(creator, flags)
        if (extensions == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            extensions.writeToParcel(this, flags)
        }
        dest.writeString(title)
        if (creatorUid == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            writeLong(creatorUid)
        }
        if (subCategory == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            subCategory.writeToParcel(this, flags)
        }
        if (subCategoryId == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            writeLong(subCategoryId)
        }
        if (quantityAvailableToSell == null)
            dest.writeInt(0)
        else dest.run {
            writeInt(1)
            writeLong(quantityAvailableToSell)
        }
        // uid is written last and is read by the final readLong in the Parcel constructor.
        dest.writeLong(uid)
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override val isProto: Boolean get() = false

    /**
     * Returns null when merchItemList is null or empty; otherwise it returns the first item's nft.
     */
    override fun getNFT(): NFT? = merchItemList?.firstOrNull()?.nft

    /**
     * True only when merchType is 2; a null merchType gives false.
     */
    override val isFree: Boolean
        get() {
            return merchType != null && (merchType == 2)
        }

    override val objOrContentDisable: Boolean get() = isObjectOrContentDisabled
    /**
     * Treats the listing as new when it is at most 72 * 60 = 4320 minutes old. Both times are cut
     * to whole seconds before the difference is taken, so listing 10 hours ago gives 600 minutes
     * and true. A future listedTimeMs gives a negative difference and also true. A null
     * listedTimeMs counts as time 0, which gives a very large difference and false.
     */
    fun isNewMerch(): Boolean {
        val merchCalendar: Calendar = Calendar.getInstance().apply {
            timeInMillis = extensions?.listedTimeMs ?: 0L
        }
        val currentCal = Calendar.getInstance()
        val minDiff =
            ((currentCal.timeInMillis / 1000) - (extensions?.listedTimeMs ?: 0L) / 1000).toInt() / 60
        return minDiff <= 72 * 60
    }

    override val objectPath: String get() = ""
    /**
     * Uses merchId rather than uid as the identity.
     */
    override val objectUniqueId: Long get() = merchId


    /**
     * The companion object named CREATOR is the static factory that Android's Parcelable contract
     * looks up. newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<Merch> {
        override fun createFromParcel(parcel: Parcel): Merch {
            return Merch(parcel)
        }

        override fun newArray(size: Int): Array<Merch?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Holds an ordered list of merch ids plus a merchStatus that defaults to 1, and is parcelled
     * as the count, then each id, then the status.
     */
    class Reorder(
        val merchIds: List<Long>,
        val merchStatus: Int = 1
    ) : Parcelable {
        /**
         * merchIds is never null, so unlike Merch's list there is no flag and the size is read
         * first.
         */
        constructor(parcel: Parcel) : this(
            (0 until parcel.readInt()).mapTo(ArrayList()) {
                parcel.readLong()
            },
            parcel.readInt()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(merchIds) {
                dest.writeInt(size)
                forEach {
                    dest.writeLong(it)
                }
            }
            dest.writeInt(merchStatus)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Reorder> {
            override fun createFromParcel(parcel: Parcel): Reorder {
                return Reorder(parcel)
            }

            override fun newArray(size: Int): Array<Reorder?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * contentStatus is the only non-null field here and is written without a flag; the other
     * fields use the 0 or 1 flag scheme.
     */
    data class Extensions(
        val reasonForDelist: Int? = null,
        val contentStatus: Int = 1,
        val reasonForRejection: String? = null,
        val noNeedToReview: Boolean? = null,
        val listedTimeMs: Long? = null,
    ) : Parcelable {
        /**
         * Read order must match writeToParcel: reasonForDelist, contentStatus, reasonForRejection,
         * noNeedToReview and then listedTimeMs.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { flag -> if (flag == 0) null else parcel.readInt() },
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt().let { flag -> if (flag == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { flag -> if (flag == 0) null else parcel.readLong() }
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (reasonForDelist == null)
                dest.writeInt(0)
            else dest.run {
                writeInt(1)
                writeInt(reasonForDelist)
            }
            dest.writeInt(contentStatus)
            // writeString handles a null reasonForRejection itself, so no flag is written.
            dest.writeString(reasonForRejection)
            if (noNeedToReview == null)
                dest.writeInt(0)
            else dest.run {
                writeInt(1)
                writeInt(if (noNeedToReview) 1 else 0)
            }
            if (listedTimeMs == null)
                dest.writeInt(0)
            else dest.run {
                writeInt(1)
                writeLong(listedTimeMs)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The same CREATOR pattern as Merch, which Merch uses directly when it reads a flagged
         * Extensions.
         */
        companion object CREATOR : Parcelable.Creator<Extensions> {
            override fun createFromParcel(parcel: Parcel): Extensions {
                return Extensions(parcel)
            }

            override fun newArray(size: Int): Array<Extensions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
