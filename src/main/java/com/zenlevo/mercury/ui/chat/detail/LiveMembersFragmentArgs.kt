/*
 * Navigation arguments for the live members screen: a thread id and an activity type, both
 * required. They are written to a Bundle or SavedStateHandle under the keys thread_id and
 * activityType, and the companion factories read them back under the same keys, throwing
 * IllegalArgumentException when either key is absent. Renaming a key on one side only makes every
 * later read fail.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LiveMembersFragmentArgs(
  val threadId: Long,
  val activityType: Int
) : NavArgs {
  /**
   * Example: threadId 5 and activityType 2 give a Bundle with thread_id = 5L and activityType = 2.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("thread_id", this.threadId)
    result.putInt("activityType", this.activityType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("thread_id", this.threadId)
    result.set("activityType", this.activityType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LiveMembersFragmentArgs {
      // Sets the class loader before any read so the bundle can unparcel its contents with this
      // class's loader.
      bundle.classLoader = LiveMembersFragmentArgs::class.java.classLoader
      val __threadId : Long
      if (bundle.containsKey("thread_id")) {
        __threadId = bundle.getLong("thread_id")
      } else {
        throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
      }
      val __activityType : Int
      if (bundle.containsKey("activityType")) {
        __activityType = bundle.getInt("activityType")
      } else {
        throw IllegalArgumentException("Required argument \"activityType\" is missing and does not have an android:defaultValue")
      }
      return LiveMembersFragmentArgs(__threadId, __activityType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LiveMembersFragmentArgs {
      val __threadId : Long?
      if (savedStateHandle.contains("thread_id")) {
        // A SavedStateHandle can hold an explicit null under a present key, so presence and
        // non-null are checked apart; either failure throws before the args are built.
        __threadId = savedStateHandle["thread_id"]
        if (__threadId == null) {
          throw IllegalArgumentException("Argument \"thread_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
      }
      val __activityType : Int?
      if (savedStateHandle.contains("activityType")) {
        __activityType = savedStateHandle["activityType"]
        if (__activityType == null) {
          throw IllegalArgumentException("Argument \"activityType\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activityType\" is missing and does not have an android:defaultValue")
      }
      return LiveMembersFragmentArgs(__threadId, __activityType)
    }
  }
}
