/*
 * Carries one top-up order's ids, timestamps, currencies, type and status codes and amounts
 * between Android components by flattening it into a Parcel. writeToParcel emits the fields in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order, passing each
 * value positionally to the constructor. Nullable numbers are written as an Int presence flag
 * followed by the value. Strings and the two Currency values encode null themselves, so they need
 * no flag.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Currency

/**
 * Every property is nullable and defaults to null, so an order can be built from any subset of
 * fields. The amounts are kept as strings, not numbers.
 */
data class TopUpOrder(
    val orderId: Long? = null,
    val externalId: String? = null,
    val uid: Long? = null,
    val processedTime: Long? = null,
    val createdTime: Long? = null,
    val mainActivityReceiptId: Long? = null,
    val sentTxId: Long? = null,
    val gotTxId: Long? = null,
    val sentCurrency: Currency? = null,
    val gotCurrency: Currency? = null,
    val orderType: Int? = null,
    val gotCurrencyType: Int? = null,
    val currencyType: Int? = null,
    val orderStatus: Int? = null,
    val sentCurrencyType: Int? = null,
    val amount: String? = null,
    val sentAmount: String? = null,
    val gotAmount: String? = null
) : Parcelable {
    /**
     * The companion is named CREATOR, which gives the class the static CREATOR field that Android
     * looks up when recreating a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<TopUpOrder> {
        override fun createFromParcel(parcel: Parcel): TopUpOrder {
            // Reads must match writeToParcel one for one. Each flagged field first reads an Int,
            // and 0 yields null without consuming a value. Swapping two reads, or reordering the
            // constructor parameters, would misalign every later field.
            return TopUpOrder(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readParcelable(TopUpOrder::class.java.classLoader),
                parcel.readParcelable(TopUpOrder::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TopUpOrder?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, orderId 42 writes Int 1 then Long 42, while a null orderId writes only Int 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (orderId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(orderId) }
        // writeString handles null itself, so no presence flag precedes strings.
        dest.writeString(externalId)
        if (uid == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(uid) }
        if (processedTime == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(processedTime) }
        if (createdTime == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(createdTime) }
        if (mainActivityReceiptId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(mainActivityReceiptId) }
        if (sentTxId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(sentTxId) }
        if (gotTxId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(gotTxId) }
        // Each Currency is written as a nested Parcelable, and null is allowed.
        dest.writeParcelable(sentCurrency, flags)
        dest.writeParcelable(gotCurrency, flags)
        // The Int-typed codes use the same 0/1 flag scheme as the Long fields.
        if (orderType == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(orderType) }
        if (gotCurrencyType == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(gotCurrencyType) }
        if (currencyType == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(currencyType) }
        if (orderStatus == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(orderStatus) }
        if (sentCurrencyType == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(sentCurrencyType) }
        dest.writeString(amount)
        dest.writeString(sentAmount)
        dest.writeString(gotAmount)
    }
}
