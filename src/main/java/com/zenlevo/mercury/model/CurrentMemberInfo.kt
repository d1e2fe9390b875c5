/*
 * Holds one member's standing in a circle (join time, role, status, title types, level, membership
 * card and titles) and carries it across Android Parcel boundaries. writeToParcel emits the seven
 * properties in constructor order, and Creator.createFromParcel reads them back in that same
 * order, so the two must be changed together. The membership card is written inline through its
 * own writeToParcel and read back through CircleMembershipCard.CREATOR. Titles go through
 * writeParcelable, which records each element's class so readParcelable can rebuild it. CREATOR is
 * the entry point Android uses to rebuild instances.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.CircleMemberTitle

data class CurrentMemberInfo(
    val joinedTime: Long? = null,
    val circleRole: Int? = null,
    val joinedStatus: Int? = null,
    val memberTitleTypeList: List<Int>? = null,
    val membershipLevel: Int? = null,
    val circleMembershipCard: CircleMembershipCard? = null,
    val memberTitleList: List<CircleMemberTitle>? = null): Parcelable {

    /**
     * Lists all seven properties in constructor order.
     */
    override fun toString(): String =
        "CurrentMemberInfo(joinedTime=$joinedTime" +
                ", circleRole=$circleRole" +
                ", joinedStatus=$joinedStatus" +
                ", memberTitleTypeList=$memberTitleTypeList" +
                ", membershipLevel=$membershipLevel" +
                ", circleMembershipCard=$circleMembershipCard" +
                ", memberTitleList=$memberTitleList)"

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present);
    // lists are written as their size followed by the elements.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: joinedTime = 5 writes int 1 then long 5, while null writes only int 0.
        if (joinedTime == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(joinedTime)
        }
        if (circleRole == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(circleRole)
        }
        if (joinedStatus == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(joinedStatus)
        }
        // Example: listOf(3, 7) writes 1, 2, 3, 7, and an empty list writes 1, 0, so it reads back
        // as an empty list rather than null.
        if (memberTitleTypeList == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(memberTitleTypeList.size)
            for (titleType in memberTitleTypeList) dest.writeInt(titleType)
        }
        if (membershipLevel == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(membershipLevel)
        }
        if (circleMembershipCard == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // No class name is written for the card, so the reader must call
            // CircleMembershipCard.CREATOR directly once it sees flag 1.
            circleMembershipCard.writeToParcel(dest, flags)
        }
        if (memberTitleList == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(memberTitleList.size)
            // writeParcelable stores each title's class name ahead of its data, matching
            // readParcelable in Creator.
            for (title in memberTitleList) dest.writeParcelable(title, flags)
        }
    }

    /**
     * Zero means the written contents carry no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentMemberInfo> = Creator()
    }

    class Creator : Parcelable.Creator<CurrentMemberInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CurrentMemberInfo {
            // Each property consumes its presence flag first, and any non-zero flag counts as
            // present; reading out of the writer's order would misread every later value.
            val joinedTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val circleRole = if (parcel.readInt() == 0) null else parcel.readInt()
            val joinedStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val memberTitleTypeList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // The list is sized from the written count, and repeat reads exactly that many
                // ints.
                val titleTypes = ArrayList<Int>(size)
                repeat(size) { titleTypes.add(parcel.readInt()) }
                titleTypes
            }
            val membershipLevel = if (parcel.readInt() == 0) null else parcel.readInt()
            val circleMembershipCard = if (parcel.readInt() == 0) null else CircleMembershipCard.CREATOR.createFromParcel(parcel)
            val memberTitleList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val titles = ArrayList<CircleMemberTitle?>(size)
                repeat(size) {
                    // This class's class loader resolves the title class named in the parcel.
                    titles.add(parcel.readParcelable(CurrentMemberInfo::class.java.classLoader))
                }
                // The cast is not checked at runtime, which is why the method carries the
                // UNCHECKED_CAST suppression.
                titles as List<CircleMemberTitle>
            }
            return CurrentMemberInfo(
                    joinedTime = joinedTime,
                    circleRole = circleRole,
                    joinedStatus = joinedStatus,
                    memberTitleTypeList = memberTitleTypeList,
                    membershipLevel = membershipLevel,
                    circleMembershipCard = circleMembershipCard,
                    memberTitleList = memberTitleList
            )
        }

        /**
         * Returns an array of nulls for Android to fill.
         */
        override fun newArray(size: Int): Array<CurrentMemberInfo?> = arrayOfNulls(size)
    }
}
