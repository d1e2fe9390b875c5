/*
 * A parcelable role record that identifies itself by roleId, derives display and availability
 * flags from its fields, and serializes itself to a Parcel by hand. Factory builds a role from an
 * id alone, and objectUniqueId and objectPath both derive from that id. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order, with the same
 * presence markers. Extensions follows the same scheme and is written inline after a marker rather
 * than through writeParcelable.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercury.rtc.TalkingMember
import com.zenlevo.mercurymodel.Character
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.ModelObject
import com.zenlevo.mercurymodel.ModelObjectFactory
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.User

data class Role(
    override val uid: Long = 0,
    override val status: Int = 1,
    val roleId: Long = 0,
    val roleStatus: Int = 0,
    val threadId: Long = 0,
    val name: String = "",
    val tagline: String? = null,
    val description: String = "",
    val richFormat: RichFormat? = null,
    val icon: Media? = null,
    val playerUid: Long = 0,
    val player: User? = null,
    val author: User? = null,
    val inUse: Boolean = false,
    val agoraUid: Long = 0,
    val createdTime: Long = 0,
    val extensions: Extensions? = null,
    val note: RichTextHolder? = null,
    var isActive: Boolean = false,
    var isMute: Boolean = false,
    val nftIds: List<Long>? = null,
    val useDefaultName: Boolean? = null,
    val character: Character? = null,
    // Stage order: roles are listed by sort, and by weight (highest first) where sort is equal.
    val weight: Int = 0,
    val sort: Int = 0
) : Parcelable, ModelObject {
    /**
     * Builds a placeholder with only roleId set, so every other field keeps its default and status
     * and contentStatus both read as 1.
     */
    object Factory : ModelObjectFactory {
        override fun create(objectId: Long): Role {
            return Role(roleId = objectId)
        }
    }

    /**
     * Identity comes from roleId, not uid, so Factory.create(42) yields objectUniqueId 42 and
     * objectPath "role/42".
     */
    override val objectUniqueId: Long
        get() = roleId

    override val objectPath: String
        get() = "role/$objectUniqueId"

    /**
     * Falls back to 1 when extensions is null.
     */
    override val contentStatus: Int
        get() = extensions?.contentStatus ?: 1

    /**
     * Returns null for every viewer while isObjectOrContentDisabled is true.
     */
    val displayIcon: Media?
        get() = if (isObjectOrContentDisabled) null else icon

    val displayDescription: String?
        get() = if (isObjectOrContentDisabled) null else description

    /**
     * Same as displayIcon except that the viewer whose id equals uid still gets the icon. With uid
     * 7 and the role disabled, viewer 7 gets icon and viewer 8 gets null.
     */
    fun displayIcon(loggedInUserId: Long): Media? {
        return if (isObjectOrContentDisabled && loggedInUserId != uid) null else icon
    }

    /**
     * Produced only when player is present, with the player's uid in decimal as the string id,
     * paired with agoraUid.
     */
    val liveMember: TalkingMember?
        get() = player?.let { TalkingMember(it, false, agoraUid, null, it.uid.toString()) }

    /**
     * Also true when no character is attached, or when the character permission is 1, through
     * combineObjectOrContentDisable.
     */
    val logicalUnavailable: Boolean
        get() = isUnavailable || combineObjectOrContentDisable || character == null

    val combineUnavailable: Boolean
        get() = isUnavailable

    val combineObjectOrContentDisable: Boolean
        get() = isObjectOrContentDisabled || character?.permission == 1

    /**
     * True when the character's id equals playerUid. A null character compares as null and gives
     * false.
     */
    fun isAiMocked(): Boolean {
        return character?.characterId == playerUid
    }

    // A character permission of 1 marks the role as private
    fun isPrivate(): Boolean {
        return character?.permission == 1
    }

    data class Extensions(
        val bubbleColor: String? = null,
        val contentStatus: Int = 1,
        val unavailableReason: Int? = null
    ) : Parcelable {
        /**
         * Writes bubbleColor, then contentStatus, then the optional reason, in the same order that
         * Creator reads them back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(bubbleColor)
            dest.writeInt(contentStatus)
            // A leading 0/1 marks whether the nullable value follows
            if (unavailableReason == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(unavailableReason)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Extensions> {
            /**
             * The third argument reads the marker first and reads the reason only when the marker
             * is non-zero, mirroring writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Extensions {
                return Extensions(
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Extensions?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * Exposed as a static field because the Android Parcelable mechanism looks up CREATOR
             * by reflection.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Extensions> = Creator()
        }
    }

    /**
     * This field order is the wire format. Every change must be mirrored position by position in
     * Creator.createFromParcel, or later fields will be read from the wrong offsets. Booleans
     * travel as 1 or 0 ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(uid)
        dest.writeInt(status)
        dest.writeLong(roleId)
        dest.writeInt(roleStatus)
        dest.writeLong(threadId)
        dest.writeString(name)
        dest.writeString(tagline)
        dest.writeString(description)
        dest.writeParcelable(richFormat, flags)
        dest.writeParcelable(icon, flags)
        dest.writeLong(playerUid)
        dest.writeParcelable(player, flags)
        dest.writeParcelable(author, flags)
        dest.writeInt(if (inUse) 1 else 0)
        dest.writeLong(agoraUid)
        dest.writeLong(createdTime)
        // A leading 0/1 marks whether each nullable value follows
        if (extensions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline rather than with writeParcelable, so the reader must call
            // Extensions.CREATOR directly instead of readParcelable.
            extensions.writeToParcel(dest, flags)
        }
        if (note == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            note.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (isMute) 1 else 0)
        if (nftIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written as a count followed by that many longs. The marker keeps null distinct from
            // empty: an empty list writes 1, then 0, then nothing more.
            dest.writeInt(nftIds.size)
            for (nftId in nftIds) {
                dest.writeLong(nftId)
            }
        }
        if (useDefaultName == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Tri-state on the wire: 0 means null, otherwise 1 followed by 1 for true or 0 for
            // false.
            dest.writeInt(if (useDefaultName) 1 else 0)
        }
        dest.writeParcelable(character, flags)
        dest.writeInt(weight)
        dest.writeInt(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Role> {
        /**
         * Arguments are positional in constructor order. name and description are non-null types
         * on the write side, so the !! assertions hold for parcels produced by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Role {
            return Role(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readParcelable(Role::class.java.classLoader),
                parcel.readParcelable(Role::class.java.classLoader),
                parcel.readLong(),
                parcel.readParcelable(Role::class.java.classLoader),
                parcel.readParcelable(Role::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else Extensions.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RichTextHolder.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads exactly size longs, so a size of 0 yields an empty list rather than
                    // null.
                    val size = parcel.readInt()
                    val list = ArrayList<Long>(size)
                    var index = 0
                    while (index != size) {
                        list.add(parcel.readLong())
                        index++
                    }
                    list
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(Role::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Role?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field, as the Android Parcelable mechanism requires, so Role can be
         * read back from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Role> = Creator()
    }
}
