/*
 * Models one folder inside a circle: its display data, folder type, access settings and the
 * permission rules for viewing and submitting content, with hand-written Parcelable support.
 * writeToParcel emits the fields in constructor order, and Creator.createFromParcel reads them
 * back through positional constructor arguments, so the two sequences must stay in step. The
 * nested FolderContentPermission uses the same presence-flag layout for its own fields.
 * copyForBundle returns a reduced copy holding only identity, naming, icon, type and status data,
 * and Factory builds a bare instance from an id alone.
 */
package com.zenlevo.mercury.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercurymodel.CircleMemberTitle
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.ModelObject
import com.zenlevo.mercurymodel.ModelObjectFactory
import com.zenlevo.mercurymodel.User

/**
 * Every property has a default, so an instance can be built from any subset of fields; ids default
 * to 0, status to 1 and permission to Permission.OPEN.
 */
data class CircleFolder(
    val folderId: Long = 0,
    val circleId: Long = 0,
    val name: String? = null,
    val background: CircleBackground? = null,
    val contentType: Int = 0,
    val cover: Media? = null,
    val description: String? = null,
    val icon: Media? = null,
    val folderType: Int = 0,
    val folderLayout: Int? = null,
    val folderItemIdList: List<Long>? = null,
    val folderItems: List<CircleFolderItem>? = null,
    val permission: Int = Permission.OPEN,
    val extensions: Circle.Extensions? = null,
    override val status: Int = 1,
    override val uid: Long = 0,
    val contentViewPermission: FolderContentPermission? = null,
    val contentSubmitPermission: FolderContentPermission? = null,
    val allowedViewMemberTitleList: List<CircleMemberTitle>? = null,
    val allowedViewUserList: List<User>? = null,
    val allowedSubmitMemberTitleList: List<CircleMemberTitle>? = null,
    val allowedSubmitUserList: List<User>? = null,
    val requiredMembershipLevel: Int? = null,
    val contentViewPermissionType: Int? = null,
    val isViewable: Boolean? = null,
    val isSubmittable: Boolean? = null,
) : Parcelable, ModelObject {
    /**
     * Falls back to 1 when extensions is null, the same value status defaults to.
     */
    override val contentStatus get() = extensions?.contentStatus ?: 1

    /**
     * Example: circleId 12 and folderId 34 give "circle/12/folder/34".
     */
    override val objectPath: String
        get() = "circle/$circleId/folder/$folderId"

    /**
     * Only folderId is used, so two folders with the same folderId in different circles share this
     * id.
     */
    override val objectUniqueId: Long
        get() = this.folderId

    object Factory : ModelObjectFactory {
        /**
         * Every other field keeps its default, so circleId is 0 and objectPath becomes
         * "circle/0/folder/<objectId>".
         */
        override fun create(objectId: Long): CircleFolder {
            return CircleFolder(folderId = objectId)
        }
    }

    /**
     * Null when there is no icon; otherwise the icon is converted on each read, not cached.
     */
    val displayIcon: EditingMedia?
        get() = icon?.toEditingMedia()

    /**
     * True for CHAT (8), GENERIC (2), BLOG (6) and ADVANCED_BLOG (7); MENU, the three preset types
     * and any unlisted value give false.
     */
    val isNotBuiltIn: Boolean
        get() = folderType == FolderType.CHAT ||
                folderType == FolderType.GENERIC ||
                folderType == FolderType.BLOG ||
                folderType == FolderType.ADVANCED_BLOG

    /**
     * Matches BLOG only, so an ADVANCED_BLOG folder is not a post folder here.
     */
    val isPostFolder: Boolean
        get() = folderType == FolderType.BLOG

    /**
     * MENU is neither preset nor counted by isNotBuiltIn, and any value outside FolderType makes
     * both false.
     */
    val isPreSet: Boolean
        get() = folderType == FolderType.EXPLORE ||
                folderType == FolderType.LATEST_BLOG ||
                folderType == FolderType.LATEST_CHAT

    object ContentViewPermissionType {
        const val OPEN = 1
        const val RESTRICTED = 2
    }

    /**
     * Each field is nullable, and null is kept distinct from an empty list when parcelled.
     */
    data class FolderContentPermission(
        val permissionType: Int? = null,
        val allowedMembershipLevels: List<Int>? = null,
        val allowedUids: List<Long>? = null,
        val allowedMemberTitleIds: List<Long>? = null,
    ) : Parcelable {
        /**
         * Each field is a flag int (1 present, 0 null) followed by its value, with lists adding
         * their size first. Example: permissionType 2, allowedMembershipLevels [3, 5], the rest
         * null, writes 1, 2, 1, 2, 3, 5, 0, 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            permissionType?.also {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: dest.writeInt(0)
            allowedMembershipLevels?.also { list ->
                dest.writeInt(1)
                dest.writeInt(list.size)
                list.forEach { dest.writeInt(it) }
            } ?: dest.writeInt(0)
            allowedUids?.also { list ->
                dest.writeInt(1)
                dest.writeInt(list.size)
                list.forEach { dest.writeLong(it) }
            } ?: dest.writeInt(0)
            allowedMemberTitleIds?.also { list ->
                dest.writeInt(1)
                dest.writeInt(list.size)
                list.forEach { dest.writeLong(it) }
            } ?: dest.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FolderContentPermission> = Creator()
        }

        class Creator : Parcelable.Creator<FolderContentPermission> {
            override fun createFromParcel(parcel: Parcel): FolderContentPermission {
                // Kotlin evaluates these named arguments in the order written, so this order must
                // match writeToParcel. Any non-zero flag counts as present.
                return FolderContentPermission(
                    permissionType = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    allowedMembershipLevels = parcel.readInt().takeIf { it != 0 }?.let {
                        // The size read from the parcel decides how many ints follow.
                        List(parcel.readInt()) { parcel.readInt() }
                    },
                    allowedUids = parcel.readInt().takeIf { it != 0 }?.let {
                        List(parcel.readInt()) { parcel.readLong() }
                    },
                    allowedMemberTitleIds = parcel.readInt().takeIf { it != 0 }?.let {
                        List(parcel.readInt()) { parcel.readLong() }
                    },
                )
            }

            /**
             * Returns an all-null array of the requested size for the Parcelable framework to
             * fill.
             */
            override fun newArray(size: Int): Array<FolderContentPermission?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present); lists also by their size.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Creator.createFromParcel reads by position, so adding, removing or reordering a write
        // here needs the same change there and in the constructor.
        dest.writeLong(folderId)
        dest.writeLong(circleId)
        // writeString and readString handle null themselves, so name and description carry no
        // extra flag.
        dest.writeString(name)
        // Written inline by the background's own writeToParcel with no class name, and read back
        // directly through CircleBackground.CREATOR.
        background?.also {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeInt(contentType)
        // writeParcelable records the class and handles null itself, so cover and icon need no
        // flag.
        dest.writeParcelable(cover, flags)
        dest.writeString(description)
        dest.writeParcelable(icon, flags)
        dest.writeInt(folderType)
        folderLayout?.also {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        folderItemIdList?.also { list ->
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { dest.writeLong(it) }
        } ?: dest.writeInt(0)
        folderItems?.also { list ->
            dest.writeInt(1)
            dest.writeInt(list.size)
            // Items are written inline without class names and must be read back with
            // CircleFolderItem.CREATOR.
            list.forEach { it.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        dest.writeInt(permission)
        // Read back through kotlinx.parcelize's parcelableCreator for Circle.Extensions, so its
        // writer and that creator must agree.
        extensions?.also {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeInt(status)
        dest.writeLong(uid)
        contentViewPermission?.also {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        contentSubmitPermission?.also {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        allowedViewMemberTitleList?.also { list ->
            dest.writeInt(1)
            dest.writeInt(list.size)
            // Unlike folderItems, each member title and user goes through writeParcelable and is
            // read back with readParcelable using CircleFolder's class loader.
            list.forEach { dest.writeParcelable(it, flags) }
        } ?: dest.writeInt(0)
        allowedViewUserList?.also { list ->
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { dest.writeParcelable(it, flags) }
        } ?: dest.writeInt(0)
        allowedSubmitMemberTitleList?.also { list ->
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { dest.writeParcelable(it, flags) }
        } ?: dest.writeInt(0)
        allowedSubmitUserList?.also { list ->
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { dest.writeParcelable(it, flags) }
        } ?: dest.writeInt(0)
        requiredMembershipLevel?.also {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        contentViewPermissionType?.also {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        isViewable?.also {
            dest.writeInt(1)
            // A present Boolean takes two ints, the flag and then 1 or 0, so null, false and true
            // stay distinct.
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        isSubmittable?.also {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    /**
     * 0 declares that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * These values feed isNotBuiltIn, isPostFolder and isPreSet.
     */
    object FolderType {
        const val MENU = 1
        const val GENERIC = 2
        const val EXPLORE = 3
        const val LATEST_CHAT = 4
        const val LATEST_BLOG = 5
        const val BLOG = 6
        const val ADVANCED_BLOG = 7
        const val CHAT = 8
    }

    /**
     * OPEN is the default for the permission field and for copyForBundle.
     */
    object Permission {
        const val OPEN = 1
        const val READ_ONLY = 2
        const val HIDDEN = 3
    }

    class Reorder(
        val orderedItemIds: List<Long> = emptyList(),
    )

    val copyForBundle: CircleFolder
        get() {
            // Keeps folderId, circleId, name, icon, folderType and status, resets every other
            // field to its default, and swaps extensions for a new Circle.Extensions built from
            // the current contentStatus. Example: a folder whose extensions is null gets
            // Extensions(1).
            return copy(
                background = null,
                contentType = 0,
                cover = null,
                description = null,
                folderLayout = null,
                folderItemIdList = null,
                folderItems = null,
                permission = Permission.OPEN,
                uid = 0,
                contentViewPermission = null,
                contentSubmitPermission = null,
                allowedViewMemberTitleList = null,
                allowedViewUserList = null,
                allowedSubmitMemberTitleList = null,
                allowedSubmitUserList = null,
                extensions = Circle.Extensions(contentStatus),
                requiredMembershipLevel = null,
                contentViewPermissionType = null,
                isViewable = null,
                isSubmittable = null,
            )
        }

    companion object {
        /**
         * Nothing in this class checks these limits against name or description.
         */
        const val MAX_TITLE_LENGTH = 50
        const val MAX_TAGLINE_LENGTH = 200

        @JvmField
        val CREATOR: Parcelable.Creator<CircleFolder> = Creator()
    }

    class Creator : Parcelable.Creator<CircleFolder> {
        override fun createFromParcel(parcel: Parcel): CircleFolder {
            // Arguments are positional and read in order, so each one must sit at the constructor
            // position its writeToParcel counterpart fills.
            return CircleFolder(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() != 0) CircleBackground.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readParcelable<Media?>(CircleFolder::class.java.classLoader),
                parcel.readString(),
                parcel.readParcelable<Media?>(CircleFolder::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The count comes first, then that many longs.
                    List(parcel.readInt()) { parcel.readLong() }
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    List(parcel.readInt()) { CircleFolderItem.CREATOR.createFromParcel(parcel) }
                },
                parcel.readInt(),
                if (parcel.readInt() != 0) parcelableCreator<Circle.Extensions>().createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    FolderContentPermission.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    FolderContentPermission.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    List(parcel.readInt()) {
                        parcel.readParcelable<CircleMemberTitle>(CircleFolder::class.java.classLoader)
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    List(parcel.readInt()) { parcel.readParcelable<User>(CircleFolder::class.java.classLoader) }
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    List(parcel.readInt()) {
                        parcel.readParcelable<CircleMemberTitle>(CircleFolder::class.java.classLoader)
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    List(parcel.readInt()) { parcel.readParcelable<User>(CircleFolder::class.java.classLoader) }
                },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            )
        }

        /**
         * Returns an all-null array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<CircleFolder?> {
            return arrayOfNulls(size)
        }
    }
}
