/*
 * Carries the navigation arguments for the invite-members screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys objectId, objectType and internalType. objectId and
 * objectType are required, and reading either one when it is absent throws
 * IllegalArgumentException. internalType falls back to 0 when it is absent. Writing with toBundle
 * and reading back with fromBundle returns equal values, and the same holds for the
 * SavedStateHandle pair.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InviteMembersFragmentArgs(
  val objectId: Long,
  val objectType: Int,
  val internalType: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("objectId", this.objectId)
    result.putInt("objectType", this.objectType)
    result.putInt("internalType", this.internalType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("objectId", this.objectId)
    result.set("objectType", this.objectType)
    result.set("internalType", this.internalType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InviteMembersFragmentArgs {
      bundle.setClassLoader(InviteMembersFragmentArgs::class.java.classLoader)
      val __objectId : Long
      if (bundle.containsKey("objectId")) {
        // getLong would quietly return 0 for a missing key, so containsKey decides between a real
        // value and the error.
        __objectId = bundle.getLong("objectId")
      } else {
        throw IllegalArgumentException("Required argument \"objectId\" is missing and does not have an android:defaultValue")
      }
      val __objectType : Int
      if (bundle.containsKey("objectType")) {
        __objectType = bundle.getInt("objectType")
      } else {
        throw IllegalArgumentException("Required argument \"objectType\" is missing and does not have an android:defaultValue")
      }
      val __internalType : Int
      if (bundle.containsKey("internalType")) {
        __internalType = bundle.getInt("internalType")
      } else {
        // An absent internalType becomes 0, which matches the constructor default.
        __internalType = 0
      }
      return InviteMembersFragmentArgs(__objectId, __objectType, __internalType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InviteMembersFragmentArgs {
      val __objectId : Long?
      if (savedStateHandle.contains("objectId")) {
        // The handle lookup is nullable, so a key that is present but holds null is rejected with
        // its own message rather than passed on.
        __objectId = savedStateHandle["objectId"]
        if (__objectId == null) {
          throw IllegalArgumentException("Argument \"objectId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"objectId\" is missing and does not have an android:defaultValue")
      }
      val __objectType : Int?
      if (savedStateHandle.contains("objectType")) {
        __objectType = savedStateHandle["objectType"]
        if (__objectType == null) {
          throw IllegalArgumentException("Argument \"objectType\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"objectType\" is missing and does not have an android:defaultValue")
      }
      val __internalType : Int?
      if (savedStateHandle.contains("internalType")) {
        __internalType = savedStateHandle["internalType"]
        if (__internalType == null) {
          throw IllegalArgumentException("Argument \"internalType\" of type integer does not support null values")
        }
      } else {
        // As in fromBundle, an absent internalType becomes 0, while a present null still throws
        // above.
        __internalType = 0
      }
      return InviteMembersFragmentArgs(__objectId, __objectType, __internalType)
    }
  }
}
