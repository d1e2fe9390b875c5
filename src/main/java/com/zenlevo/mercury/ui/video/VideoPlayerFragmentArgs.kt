/*
 * Carries the arguments of the video player screen and converts them to and from the two Android
 * containers, Bundle and SavedStateHandle. Each container has a writer (toBundle,
 * toSavedStateHandle) and a reader (fromBundle, fromSavedStateHandle) that share one string key
 * per constructor property, so a value is always read back from the key it was written under. The
 * readers require eight values and throw IllegalArgumentException when any of them is absent,
 * while isDescription, title, media and showMenu fall back to false, null, null and true. For
 * title and media, a runtime check on whether their classes implement Parcelable or Serializable
 * decides how they are stored and whether reading them can go ahead.
 */
package com.zenlevo.mercury.ui.video

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.zenlevo.mercurymodel.CircleMemberTitle
import com.zenlevo.mercurymodel.Media
import java.io.Serializable

/**
 * Implements NavArgs so the navigation library can treat it as a destination's argument set. The
 * defaults declared here are repeated as literal fallbacks in both readers, so they must change
 * together: setting showMenu's default to false here would still leave fromBundle returning true
 * when the key is absent.
 */
data class VideoPlayerFragmentArgs(
    val uriString: String,
    val videoWidth: Int,
    val videoHeight: Int,
    val blogId: Long,
    val circleId: Long,
    val messageId: Long,
    val threadId: Long,
    val uid: Long,
    val isDescription: Boolean = false,
    val title: CircleMemberTitle? = null,
    val media: Media? = null,
    val showMenu: Boolean = true
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // A new handle is built on each call. The keys match the property names and are the exact
        // strings the readers look up, so renaming a key on one side makes a required value throw
        // and an optional one fall back to its default.
        val result = SavedStateHandle()
        result.set("uriString", this.uriString)
        result.set("videoWidth", this.videoWidth)
        result.set("videoHeight", this.videoHeight)
        result.set("blogId", this.blogId)
        result.set("circleId", this.circleId)
        result.set("isDescription", this.isDescription)
        // The test is on the class, not the instance, so the same branch runs on every call. If
        // CircleMemberTitle implements neither interface, no "title" entry is written at all. A
        // null title is still written, as a present key holding null, which the readers turn back
        // into a null title.
        if (Parcelable::class.java.isAssignableFrom(CircleMemberTitle::class.java)) {
            result.set("title", this.title as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CircleMemberTitle::class.java)) {
            result.set("title", this.title as Serializable?)
        }
        result.set("messageId", this.messageId)
        result.set("threadId", this.threadId)
        result.set("uid", this.uid)
        // Media follows the same rule as title: it is stored as Parcelable if possible, otherwise
        // as Serializable, and otherwise not stored.
        if (Parcelable::class.java.isAssignableFrom(Media::class.java)) {
            result.set("media", this.media as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Media::class.java)) {
            result.set("media", this.media as Serializable?)
        }
        result.set("showMenu", this.showMenu)
        return result
    }

    /**
     * Ints and Longs are stored with typed puts, so fromBundle's getInt and getLong find values of
     * the matching type. The order of the puts does not matter because Bundle is keyed.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("uriString", this.uriString)
        result.putInt("videoWidth", this.videoWidth)
        result.putInt("videoHeight", this.videoHeight)
        result.putLong("blogId", this.blogId)
        result.putLong("circleId", this.circleId)
        result.putBoolean("isDescription", this.isDescription)
        // Parcelable is tested first, so a class implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CircleMemberTitle::class.java)) {
            result.putParcelable("title", this.title as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CircleMemberTitle::class.java)) {
            result.putSerializable("title", this.title as Serializable?)
        }
        result.putLong("messageId", this.messageId)
        result.putLong("threadId", this.threadId)
        result.putLong("uid", this.uid)
        if (Parcelable::class.java.isAssignableFrom(Media::class.java)) {
            result.putParcelable("media", this.media as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Media::class.java)) {
            result.putSerializable("media", this.media as Serializable?)
        }
        result.putBoolean("showMenu", this.showMenu)
        return result
    }

    companion object {
        /**
         * Each key is tested with containsKey before it is read, because getInt and getLong return
         * 0 for a missing key and a real 0 id would otherwise look the same as a missing one.
         * Example: a Bundle with all eight required keys but no "showMenu" or "media" gives
         * showMenu true and media null, while one without "uid" throws IllegalArgumentException
         * naming uid.
         */
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {
            // The class loader is set before any lookup, because reading the Parcelable or
            // Serializable title and media needs a loader that can see those classes.
            bundle.classLoader = VideoPlayerFragmentArgs::class.java.classLoader
            val __uriString : String?
            if (bundle.containsKey("uriString")) {
                // A key can be present while holding null, so containsKey alone does not prove the
                // string is non-null.
                __uriString = bundle.getString("uriString")
                if (__uriString == null) {
                    throw IllegalArgumentException("Argument \"uriString\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uriString\" is missing and does not have an android:defaultValue")
            }
            val __videoWidth : Int
            if (bundle.containsKey("videoWidth")) {
                // containsKey only checks that the key is present, not its type: if the key holds
                // a value of another type, getInt returns 0.
                __videoWidth = bundle.getInt("videoWidth")
            } else {
                throw IllegalArgumentException("Required argument \"videoWidth\" is missing and does not have an android:defaultValue")
            }
            val __videoHeight : Int
            if (bundle.containsKey("videoHeight")) {
                __videoHeight = bundle.getInt("videoHeight")
            } else {
                throw IllegalArgumentException("Required argument \"videoHeight\" is missing and does not have an android:defaultValue")
            }
            val __blogId : Long
            if (bundle.containsKey("blogId")) {
                __blogId = bundle.getLong("blogId")
            } else {
                throw IllegalArgumentException("Required argument \"blogId\" is missing and does not have an android:defaultValue")
            }
            val __circleId : Long
            if (bundle.containsKey("circleId")) {
                __circleId = bundle.getLong("circleId")
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            val __isDescription : Boolean
            if (bundle.containsKey("isDescription")) {
                __isDescription = bundle.getBoolean("isDescription")
            } else {
                // This literal must stay equal to the constructor default of isDescription.
                __isDescription = false
            }
            val __title : CircleMemberTitle?
            if (bundle.containsKey("title")) {
                // If the key is present but the class implements neither interface, this throws
                // UnsupportedOperationException. toBundle writes no key in that case, so a Bundle
                // made by toBundle reaches the null branch instead.
                if (Parcelable::class.java.isAssignableFrom(CircleMemberTitle::class.java) ||
                            Serializable::class.java.isAssignableFrom(CircleMemberTitle::class.java)) {
                    // The value is read untyped and then cast. A stored null stays null, and a
                    // non-null value of another class fails with ClassCastException.
                    __title = bundle.get("title") as CircleMemberTitle?
                } else {
                    throw UnsupportedOperationException(CircleMemberTitle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __title = null
            }
            val __messageId : Long
            if (bundle.containsKey("messageId")) {
                __messageId = bundle.getLong("messageId")
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            val __threadId : Long
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getLong("threadId")
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __uid : Long
            if (bundle.containsKey("uid")) {
                __uid = bundle.getLong("uid")
            } else {
                throw IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue")
            }
            val __media : Media?
            if (bundle.containsKey("media")) {
                if (Parcelable::class.java.isAssignableFrom(Media::class.java) ||
                            Serializable::class.java.isAssignableFrom(Media::class.java)) {
                    __media = bundle.get("media") as Media?
                } else {
                    throw UnsupportedOperationException(Media::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __media = null
            }
            val __showMenu : Boolean
            if (bundle.containsKey("showMenu")) {
                __showMenu = bundle.getBoolean("showMenu")
            } else {
                // This literal must stay equal to the constructor default of showMenu.
                __showMenu = true
            }
            // Arguments are passed by position in constructor order, where messageId, threadId and
            // uid come before isDescription. This is not the order in which the keys are read.
            // Swapping two Long arguments would still compile but would silently mix up the ids.
            return VideoPlayerFragmentArgs(__uriString, __videoWidth, __videoHeight, __blogId,
                        __circleId, __messageId, __threadId, __uid, __isDescription, __title, __media,
                        __showMenu)
        }

        /**
         * Uses the same keys, required set and defaults as fromBundle. get returns a nullable
         * boxed value, so each primitive entry is also checked for a stored null, a case
         * fromBundle cannot meet because getInt and getLong never return null.
         */
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoPlayerFragmentArgs {
            val __uriString : String?
            if (savedStateHandle.contains("uriString")) {
                __uriString = savedStateHandle.get("uriString")
                if (__uriString == null) {
                    throw IllegalArgumentException("Argument \"uriString\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uriString\" is missing and does not have an android:defaultValue")
            }
            val __videoWidth : Int?
            if (savedStateHandle.contains("videoWidth")) {
                // Example: a handle where "videoWidth" was set to null passes contains and then
                // throws "does not support null values". A handle without the key throws the
                // "missing" message instead.
                __videoWidth = savedStateHandle.get("videoWidth")
                // Because every null branch throws, the Int? local is smart-cast to Int when it
                // reaches the non-null constructor parameter.
                if (__videoWidth == null) {
                    throw IllegalArgumentException("Argument \"videoWidth\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoWidth\" is missing and does not have an android:defaultValue")
            }
            val __videoHeight : Int?
            if (savedStateHandle.contains("videoHeight")) {
                __videoHeight = savedStateHandle.get("videoHeight")
                if (__videoHeight == null) {
                    throw IllegalArgumentException("Argument \"videoHeight\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoHeight\" is missing and does not have an android:defaultValue")
            }
            val __blogId : Long?
            if (savedStateHandle.contains("blogId")) {
                __blogId = savedStateHandle.get("blogId")
                if (__blogId == null) {
                    throw IllegalArgumentException("Argument \"blogId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"blogId\" is missing and does not have an android:defaultValue")
            }
            val __circleId : Long?
            if (savedStateHandle.contains("circleId")) {
                __circleId = savedStateHandle.get("circleId")
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            // Only an absent key falls back to false. A key that is present but holds null throws,
            // even though the property has a default.
            val __isDescription : Boolean?
            if (savedStateHandle.contains("isDescription")) {
                __isDescription = savedStateHandle.get("isDescription")
                if (__isDescription == null) {
                    throw IllegalArgumentException("Argument \"isDescription\" of type boolean does not support null values")
                }
            } else {
                __isDescription = false
            }
            // Unlike the primitives, a stored null is accepted here and simply gives a null title.
            val __title : CircleMemberTitle?
            if (savedStateHandle.contains("title")) {
                if (Parcelable::class.java.isAssignableFrom(CircleMemberTitle::class.java) ||
                            Serializable::class.java.isAssignableFrom(CircleMemberTitle::class.java)) {
                    // The type is inferred from the CircleMemberTitle? local, so no explicit cast
                    // appears here.
                    __title = savedStateHandle.get("title")
                } else {
                    throw UnsupportedOperationException(CircleMemberTitle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __title = null
            }
            val __messageId : Long?
            if (savedStateHandle.contains("messageId")) {
                __messageId = savedStateHandle.get("messageId")
                if (__messageId == null) {
                    throw IllegalArgumentException("Argument \"messageId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            val __threadId : Long?
            if (savedStateHandle.contains("threadId")) {
                __threadId = savedStateHandle.get("threadId")
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __uid : Long?
            if (savedStateHandle.contains("uid")) {
                __uid = savedStateHandle.get("uid")
                if (__uid == null) {
                    throw IllegalArgumentException("Argument \"uid\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue")
            }
            // Same handling as title: absent gives null, present with an unsupported class throws,
            // and a stored null is returned as null.
            val __media : Media?
            if (savedStateHandle.contains("media")) {
                if (Parcelable::class.java.isAssignableFrom(Media::class.java) ||
                            Serializable::class.java.isAssignableFrom(Media::class.java)) {
                    __media = savedStateHandle.get("media")
                } else {
                    throw UnsupportedOperationException(Media::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __media = null
            }
            val __showMenu : Boolean?
            if (savedStateHandle.contains("showMenu")) {
                __showMenu = savedStateHandle.get("showMenu")
                if (__showMenu == null) {
                    throw IllegalArgumentException("Argument \"showMenu\" of type boolean does not support null values")
                }
            } else {
                // This literal must stay equal to the constructor default of showMenu, as in
                // fromBundle.
                __showMenu = true
            }
            // Same positional order as fromBundle's constructor call. The smart-cast locals feed
            // the non-null Int, Long and Boolean parameters.
            return VideoPlayerFragmentArgs(__uriString, __videoWidth, __videoHeight, __blogId,
                        __circleId, __messageId, __threadId, __uid, __isDescription, __title, __media,
                        __showMenu)
        }
    }
}
