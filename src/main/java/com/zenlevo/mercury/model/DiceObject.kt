/*
 * Wraps an optional list of Dice so it can be passed through an Android Parcel. writeToParcel
 * writes a flag, the size and each Dice, and Creator.createFromParcel must read them back in that
 * same order. An empty list writes flag 1 and size 0, so it comes back empty rather than null.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class DiceObject(
    val diceList: List<@JvmSuppressWildcards Dice>? = null): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence flag, then the size and each item
        if (diceList == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(diceList.size)
            for (dice in diceList) {
                dice.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DiceObject> {
        override fun createFromParcel(parcel: Parcel): DiceObject {
            // Mirrors writeToParcel. For example, two dice arrive as 1, then 2, then each Dice's
            // own parcel data, which Dice.CREATOR reads in turn.
            val diceList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Dice>(size)
                for (i in 0 until size) {
                    list.add(Dice.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return DiceObject(diceList)
        }

        override fun newArray(size: Int): Array<DiceObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiceObject> = Creator()
    }
}
