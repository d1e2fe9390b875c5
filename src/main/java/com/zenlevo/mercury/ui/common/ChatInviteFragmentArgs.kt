/*
 * Holds the dialog's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "userId", "uuid" and "matchRate". Every argument is required and
 * none has a default. Both readers throw IllegalArgumentException when a key is absent or uuid is
 * null. The handle reader also throws when userId or matchRate is null.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ChatInviteFragmentArgs(
  public val userId: Long,
  public val uuid: String,
  public val matchRate: Float
) : NavArgs {
  /**
   * Writes each value under the key fromBundle reads, so fromBundle(args.toBundle()) rebuilds an
   * equal instance. Renaming a key on one side alone breaks that round trip.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("userId", this.userId)
    result.putString("uuid", this.uuid)
    result.putFloat("matchRate", this.matchRate)
    return result
  }

  /**
   * Uses the same keys as fromSavedStateHandle, so reading the result back gives an equal
   * instance.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userId", this.userId)
    result.set("uuid", this.uuid)
    result.set("matchRate", this.matchRate)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChatInviteFragmentArgs {
      // The class loader is set before any read, since Bundle uses it when unparceling its
      // contents.
      bundle.setClassLoader(ChatInviteFragmentArgs::class.java.getClassLoader())
      val __userId : Long
      // Bundle.getLong returns 0 for an absent key, so presence is checked first. Without this
      // check a missing userId would silently become 0 instead of failing.
      if (bundle.containsKey("userId")) {
        __userId = bundle.getLong("userId")
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __uuid : String?
      if (bundle.containsKey("uuid")) {
        __uuid = bundle.getString("uuid")
        // A present key can still hold null, because putString accepts null. That value is
        // rejected because uuid is declared non-null.
        if (__uuid == null) {
          throw IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
      }
      val __matchRate : Float
      if (bundle.containsKey("matchRate")) {
        // getFloat also falls back to 0 for an absent key. The containsKey test above keeps a
        // missing rate from being read as 0.
        __matchRate = bundle.getFloat("matchRate")
      } else {
        throw IllegalArgumentException("Required argument \"matchRate\" is missing and does not have an android:defaultValue")
      }
      return ChatInviteFragmentArgs(__userId, __uuid, __matchRate)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatInviteFragmentArgs {
      val __userId : Long?
      if (savedStateHandle.contains("userId")) {
        __userId = savedStateHandle.get<Long?>("userId")
        // A handle key can map to null even when the field is a primitive. userId and matchRate
        // therefore need a null check here that the Bundle path does not.
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __uuid : String?
      if (savedStateHandle.contains("uuid")) {
        __uuid = savedStateHandle.get<String?>("uuid")
        if (__uuid == null) {
          throw IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
      }
      val __matchRate : Float?
      if (savedStateHandle.contains("matchRate")) {
        __matchRate = savedStateHandle.get<Float?>("matchRate")
        if (__matchRate == null) {
          throw IllegalArgumentException("Argument \"matchRate\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"matchRate\" is missing and does not have an android:defaultValue")
      }
      return ChatInviteFragmentArgs(__userId, __uuid, __matchRate)
    }
  }
}
