/*
 * Carries the same two required arguments, a thread id and an activity type, for the chatroom
 * players invite screen. toBundle and toSavedStateHandle write them under "thread_id" and
 * "activityType". fromBundle and fromSavedStateHandle read them back under those keys and rebuild
 * the data class. Each reader rejects a missing key, and the handle reader also rejects a null
 * value, by throwing IllegalArgumentException.
 */
package com.zenlevo.mercury.ui.chat.list

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatroomPlayersInviteFragmentArgs(
  val threadId: Long,
  val activityType: Int
) : NavArgs {
  @SuppressLint("RestrictedApi")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("thread_id", this.threadId)
    result.putInt("activityType", this.activityType)
    return result
  }

  @SuppressLint("RestrictedApi")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("thread_id", this.threadId)
    result.set("activityType", this.activityType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatroomPlayersInviteFragmentArgs {
      // The bundle's class loader is assigned before reading so that any parcelled value it holds
      // unpacks with this app's classes.
      bundle.classLoader = ChatroomPlayersInviteFragmentArgs::class.java.classLoader
      val __threadId : Long
      if (bundle.containsKey("thread_id")) {
        __threadId = bundle.getLong("thread_id")
      } else {
        throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
      }
      val __activityType : Int
      // getInt yields 0 when the key is absent, so checking presence first keeps a genuine
      // activity type of 0 apart from a missing one.
      if (bundle.containsKey("activityType")) {
        __activityType = bundle.getInt("activityType")
      } else {
        throw IllegalArgumentException("Required argument \"activityType\" is missing and does not have an android:defaultValue")
      }
      return ChatroomPlayersInviteFragmentArgs(__threadId, __activityType)
    }

    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatroomPlayersInviteFragmentArgs {
      val __threadId : Long?
      if (savedStateHandle.contains("thread_id")) {
        // A present key may still map to null, so presence alone is not enough and the null check
        // below rejects that case.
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
      // For example, a handle holding thread_id = 42L and activityType = 3 yields
      // ChatroomPlayersInviteFragmentArgs(42, 3). A handle without activityType throws before this
      // point.
      return ChatroomPlayersInviteFragmentArgs(__threadId, __activityType)
    }
  }
}
