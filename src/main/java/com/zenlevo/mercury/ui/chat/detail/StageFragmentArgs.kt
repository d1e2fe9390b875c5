/*
 * Holds the stage's two navigation arguments, the thread id and the activity type, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "thread_id" and "activity_type".
 * Both are required: each reader throws IllegalArgumentException when a key is missing, and the
 * SavedStateHandle reader also when a key maps to null.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class StageFragmentArgs(
  public val threadId: Long,
  public val activityType: Int
) : NavArgs {
  /**
   * toBundle and fromBundle use the same keys, so a round trip gives equal arguments.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("thread_id", this.threadId)
    result.putInt("activity_type", this.activityType)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("thread_id", this.threadId)
    result.set("activity_type", this.activityType)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StageFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = StageFragmentArgs::class.java.classLoader
      val __threadId : Long
      // containsKey is checked first because getLong and getInt return 0 for a missing key, which
      // would look the same as a real 0.
      if (bundle.containsKey("thread_id")) {
        __threadId = bundle.getLong("thread_id")
      } else {
        throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
      }
      val __activityType : Int
      if (bundle.containsKey("activity_type")) {
        __activityType = bundle.getInt("activity_type")
      } else {
        throw IllegalArgumentException("Required argument \"activity_type\" is missing and does not have an android:defaultValue")
      }
      return StageFragmentArgs(__threadId, __activityType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StageFragmentArgs {
      val __threadId : Long?
      if (savedStateHandle.contains("thread_id")) {
        // The handle stores values untyped, so a key present with a null value is rejected
        // separately from a missing key.
        __threadId = savedStateHandle["thread_id"]
        if (__threadId == null) {
          throw IllegalArgumentException("Argument \"thread_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
      }
      val __activityType : Int?
      if (savedStateHandle.contains("activity_type")) {
        __activityType = savedStateHandle["activity_type"]
        if (__activityType == null) {
          throw IllegalArgumentException("Argument \"activity_type\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activity_type\" is missing and does not have an android:defaultValue")
      }
      return StageFragmentArgs(__threadId, __activityType)
    }
  }
}
