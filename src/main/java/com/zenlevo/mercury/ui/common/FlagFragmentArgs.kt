/*
 * Carries the arguments of a flag screen (the object spec, the author id, optional extensions and
 * an appeal switch) and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "objectSpec", "authorId", "extensions" and "isAppeal". The two writers and the two readers
 * mirror each other, so a key renamed in one must be renamed in all four. Readers treat objectSpec
 * and authorId as required and throw IllegalArgumentException when either is absent. A missing
 * extensions reads as null and a missing isAppeal as false. Every Parcelable or Serializable check
 * is made on the declared class, not on the runtime value.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zenlevo.mercury.model.Flag
import com.zenlevo.mercury.model.ObjectSpec
import java.io.Serializable

data class FlagFragmentArgs(
  val objectSpec: ObjectSpec,
  val authorId: Long,
  val extensions: Flag.Extensions? = null,
  val isAppeal: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch is chosen from the declared class of ObjectSpec, so the same branch runs on every
    // call; if ObjectSpec implements neither interface, every call throws here before anything is
    // stored.
    if (Parcelable::class.java.isAssignableFrom(ObjectSpec::class.java)) {
      result.putParcelable("objectSpec", this.objectSpec as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ObjectSpec::class.java)) {
      result.putSerializable("objectSpec", this.objectSpec as Serializable)
    } else {
      throw UnsupportedOperationException(ObjectSpec::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putLong("authorId", this.authorId)
    // Unlike objectSpec, extensions has no throwing branch: if Flag.Extensions fits neither
    // interface, the key is not written and fromBundle later reads it back as null. A null
    // extensions is still written under the key, so containsKey reports it as present.
    if (Parcelable::class.java.isAssignableFrom(Flag.Extensions::class.java)) {
      result.putParcelable("extensions", this.extensions)
    } else if (Serializable::class.java.isAssignableFrom(Flag.Extensions::class.java)) {
      result.putSerializable("extensions", this.extensions as Serializable?)
    }
    result.putBoolean("isAppeal", this.isAppeal)
    return result
  }

  /**
   * Builds the same four entries as toBundle in a SavedStateHandle, in the shape
   * fromSavedStateHandle expects.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ObjectSpec::class.java)) {
      result.set("objectSpec", this.objectSpec as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ObjectSpec::class.java)) {
      result.set("objectSpec", this.objectSpec as Serializable)
    } else {
      throw UnsupportedOperationException(ObjectSpec::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("authorId", this.authorId)
    if (Parcelable::class.java.isAssignableFrom(Flag.Extensions::class.java)) {
      result.set("extensions", this.extensions)
    } else if (Serializable::class.java.isAssignableFrom(Flag.Extensions::class.java)) {
      result.set("extensions", this.extensions as Serializable?)
    }
    result.set("isAppeal", this.isAppeal)
    return result
  }

  public companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlagFragmentArgs {
      // Setting the class loader before any read lets the Bundle unparcel objectSpec and
      // extensions with this app's classes.
      bundle.classLoader = FlagFragmentArgs::class.java.classLoader
      val __objectSpec : ObjectSpec?
      if (bundle.containsKey("objectSpec")) {
        if (Parcelable::class.java.isAssignableFrom(ObjectSpec::class.java) ||
            Serializable::class.java.isAssignableFrom(ObjectSpec::class.java)) {
          // A key that is present but holds null fails on the next line; a non-null value of
          // another type fails this cast with ClassCastException.
          __objectSpec = bundle.get("objectSpec") as ObjectSpec?
          if (__objectSpec == null) {
            throw IllegalArgumentException("Argument \"objectSpec\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ObjectSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"objectSpec\" is missing and does not have an android:defaultValue")
      }
      val __authorId : Long
      if (bundle.containsKey("authorId")) {
        // The containsKey check above is what tells a missing id apart from a stored 0, since
        // getLong would return 0 in both cases.
        __authorId = bundle.getLong("authorId")
      } else {
        throw IllegalArgumentException("Required argument \"authorId\" is missing and does not have an android:defaultValue")
      }
      val __extensions : Flag.Extensions?
      if (bundle.containsKey("extensions")) {
        if (Parcelable::class.java.isAssignableFrom(Flag.Extensions::class.java) ||
            Serializable::class.java.isAssignableFrom(Flag.Extensions::class.java)) {
          // Unlike objectSpec, a stored null is accepted here, which gives the same result as an
          // absent key.
          __extensions = bundle.get("extensions") as Flag.Extensions?
        } else {
          throw UnsupportedOperationException(Flag.Extensions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __extensions = null
      }
      val __isAppeal : Boolean
      if (bundle.containsKey("isAppeal")) {
        __isAppeal = bundle.getBoolean("isAppeal")
      } else {
        // Falls back to false, matching the constructor default, so a Bundle without this key
        // yields the same object as leaving isAppeal out.
        __isAppeal = false
      }
      return FlagFragmentArgs(__objectSpec, __authorId, __extensions, __isAppeal)
    }

    /**
     * Reads the same keys as fromBundle, but a stored null for authorId or isAppeal is rejected
     * here, because get returns a nullable boxed value instead of a primitive default.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FlagFragmentArgs {
      val __objectSpec : ObjectSpec?
      if (savedStateHandle.contains("objectSpec")) {
        if (Parcelable::class.java.isAssignableFrom(ObjectSpec::class.java) ||
            Serializable::class.java.isAssignableFrom(ObjectSpec::class.java)) {
          __objectSpec = savedStateHandle.get("objectSpec")
          if (__objectSpec == null) {
            throw IllegalArgumentException("Argument \"objectSpec\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ObjectSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"objectSpec\" is missing and does not have an android:defaultValue")
      }
      val __authorId : Long?
      if (savedStateHandle.contains("authorId")) {
        __authorId = savedStateHandle.get("authorId")
        if (__authorId == null) {
          throw IllegalArgumentException("Argument \"authorId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"authorId\" is missing and does not have an android:defaultValue")
      }
      val __extensions : Flag.Extensions?
      if (savedStateHandle.contains("extensions")) {
        if (Parcelable::class.java.isAssignableFrom(Flag.Extensions::class.java) ||
            Serializable::class.java.isAssignableFrom(Flag.Extensions::class.java)) {
          __extensions = savedStateHandle.get("extensions")
        } else {
          throw UnsupportedOperationException(Flag.Extensions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __extensions = null
      }
      val __isAppeal : Boolean?
      if (savedStateHandle.contains("isAppeal")) {
        __isAppeal = savedStateHandle.get("isAppeal")
        if (__isAppeal == null) {
          throw IllegalArgumentException("Argument \"isAppeal\" of type boolean does not support null values")
        }
      } else {
        __isAppeal = false
      }
      // For example, a handle holding only objectSpec and authorId 42 yields authorId 42,
      // extensions null and isAppeal false.
      return FlagFragmentArgs(__objectSpec, __authorId, __extensions, __isAppeal)
    }
  }
}
