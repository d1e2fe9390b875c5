/*
 * Carries the arguments for the role detail screen and converts them to and from a Bundle or a
 * SavedStateHandle under the same four keys: threadId, role, miniUser and viewOriginalContent. The
 * to-methods write every field. The from-methods require the threadId, role and miniUser keys to
 * be present and default viewOriginalContent to true when its key is absent. role and miniUser are
 * stored as Parcelable or Serializable depending on which interface their classes implement,
 * checked by reflection on each call. A class implementing neither leads to
 * UnsupportedOperationException.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercurymodel.MiniUser
import java.io.Serializable

/**
 * role and miniUser may be null; viewOriginalContent defaults to true, the same default the
 * readers apply when its key is missing.
 */
data class RoleDetailFragmentArgs(
    val threadId: Long,
    val role: Role?,
    val miniUser: MiniUser?,
    val viewOriginalContent: Boolean = true,
) : NavArgs {
    /**
     * Builds a new Bundle with all four keys; a null role or miniUser is still written, so
     * fromBundle later finds the key and reads null instead of throwing.
     */
    fun toBundle(): Bundle {
        val __outResult = Bundle()
        __outResult.putLong("threadId", this.threadId)
        // Parcelable is tested before Serializable, so a class implementing both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Role::class.java)) {
            __outResult.putParcelable("role", this.role as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Role::class.java)) {
            __outResult.putSerializable("role", this.role as Serializable?)
        } else {
            throw UnsupportedOperationException("${Role::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(MiniUser::class.java)) {
            __outResult.putParcelable("miniUser", this.miniUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MiniUser::class.java)) {
            __outResult.putSerializable("miniUser", this.miniUser as Serializable?)
        } else {
            throw UnsupportedOperationException("${MiniUser::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        __outResult.putBoolean("viewOriginalContent", this.viewOriginalContent)
        return __outResult
    }

    /**
     * Mirrors toBundle on a new SavedStateHandle, writing the same keys with the same
     * Parcelable-before-Serializable choice.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __outResult = SavedStateHandle()
        __outResult.set("threadId", this.threadId)
        if (Parcelable::class.java.isAssignableFrom(Role::class.java)) {
            __outResult.set("role", this.role)
        } else if (Serializable::class.java.isAssignableFrom(Role::class.java)) {
            __outResult.set("role", this.role as Serializable?)
        } else {
            throw UnsupportedOperationException("${Role::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(MiniUser::class.java)) {
            __outResult.set("miniUser", this.miniUser)
        } else if (Serializable::class.java.isAssignableFrom(MiniUser::class.java)) {
            __outResult.set("miniUser", this.miniUser as Serializable?)
        } else {
            throw UnsupportedOperationException("${MiniUser::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        __outResult.set("viewOriginalContent", this.viewOriginalContent)
        return __outResult
    }

    companion object {
        /**
         * Reads the arguments back from a Bundle; a missing threadId, role or miniUser key throws
         * IllegalArgumentException, while a present key holding null yields a null role or
         * miniUser.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoleDetailFragmentArgs {
            val __arguments = bundle
            // The class loader of this class is set before any read so that Parcelable values can
            // be unparceled with the app's own classes.
            __arguments.setClassLoader(RoleDetailFragmentArgs::class.java.classLoader)
            val __threadId : Long
            if (__arguments.containsKey("threadId")) {
                // getLong returns 0 when the stored value is null or not a long, so such a key
                // passes the check and yields threadId 0.
                __threadId = __arguments.getLong("threadId")
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __role : Role?
            if (__arguments.containsKey("role")) {
                if (Parcelable::class.java.isAssignableFrom(Role::class.java) ||
                        Serializable::class.java.isAssignableFrom(Role::class.java)) {
                    // The cast throws ClassCastException if the key holds some other type; a
                    // stored null passes through as null.
                    __role = __arguments.get("role") as Role?
                } else {
                    throw UnsupportedOperationException(Role::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"role\" is missing and does not have an android:defaultValue")
            }
            val __miniUser : MiniUser?
            if (__arguments.containsKey("miniUser")) {
                if (Parcelable::class.java.isAssignableFrom(MiniUser::class.java) ||
                        Serializable::class.java.isAssignableFrom(MiniUser::class.java)) {
                    __miniUser = __arguments.get("miniUser") as MiniUser?
                } else {
                    throw UnsupportedOperationException(MiniUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"miniUser\" is missing and does not have an android:defaultValue")
            }
            val __viewOriginalContent : Boolean
            // An absent key defaults to true; as with getLong, a present key holding null or a
            // non-boolean reads as false.
            if (__arguments.containsKey("viewOriginalContent")) {
                __viewOriginalContent = __arguments.getBoolean("viewOriginalContent")
            } else {
                __viewOriginalContent = true
            }
            return RoleDetailFragmentArgs(__threadId, __role, __miniUser, __viewOriginalContent)
        }

        /**
         * Follows the same rules as fromBundle, but values come untyped from the handle, so a
         * present threadId or viewOriginalContent holding null is rejected explicitly instead of
         * reading as a default.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RoleDetailFragmentArgs {
            val __threadId : Long?
            if (savedStateHandle.contains("threadId")) {
                __threadId = savedStateHandle["threadId"]
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __role : Role?
            if (savedStateHandle.contains("role")) {
                if (Parcelable::class.java.isAssignableFrom(Role::class.java) ||
                        Serializable::class.java.isAssignableFrom(Role::class.java)) {
                    // Unlike threadId, a null role is accepted here, since the property is
                    // nullable.
                    __role = savedStateHandle["role"]
                } else {
                    throw UnsupportedOperationException(Role::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"role\" is missing and does not have an android:defaultValue")
            }
            val __miniUser : MiniUser?
            if (savedStateHandle.contains("miniUser")) {
                if (Parcelable::class.java.isAssignableFrom(MiniUser::class.java) ||
                        Serializable::class.java.isAssignableFrom(MiniUser::class.java)) {
                    __miniUser = savedStateHandle["miniUser"]
                } else {
                    throw UnsupportedOperationException(MiniUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"miniUser\" is missing and does not have an android:defaultValue")
            }
            val __viewOriginalContent : Boolean?
            if (savedStateHandle.contains("viewOriginalContent")) {
                __viewOriginalContent = savedStateHandle["viewOriginalContent"]
                if (__viewOriginalContent == null) {
                    throw IllegalArgumentException("Argument \"viewOriginalContent\" of type boolean does not support null values")
                }
            } else {
                // An absent key gives the same default, true, as the constructor and fromBundle.
                __viewOriginalContent = true
            }
            // By this point threadId and viewOriginalContent are known to be non-null, so smart
            // casts let them pass as Long and Boolean.
            return RoleDetailFragmentArgs(__threadId, __role, __miniUser, __viewOriginalContent)
        }
    }
}
