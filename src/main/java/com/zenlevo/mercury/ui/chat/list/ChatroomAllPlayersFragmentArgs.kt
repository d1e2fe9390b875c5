/*
 * Carries a thread id and an activity type to the chatroom players screen. toBundle and
 * toSavedStateHandle write them under "thread_id" and "activityType", and fromBundle and
 * fromSavedStateHandle read the same keys back. The thread id key uses an underscore, unlike the
 * property name and unlike the "threadId" key in the dialog arguments, so it must not be renamed
 * on only one side. Each reader treats both keys as required and throws IllegalArgumentException
 * when either is missing, so callers must supply both.
 */
package com.zenlevo.mercury.ui.chat.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatroomAllPlayersFragmentArgs(
  val threadId: Long,
  val activityType: Int
) : NavArgs {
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
    fun fromBundle(bundle: Bundle): ChatroomAllPlayersFragmentArgs {
      // The class loader is set before reading so the bundle can unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(ChatroomAllPlayersFragmentArgs::class.java.classLoader)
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
      return ChatroomAllPlayersFragmentArgs(__threadId, __activityType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatroomAllPlayersFragmentArgs {
      val __threadId : Long?
      if (savedStateHandle.contains("thread_id")) {
        __threadId = savedStateHandle["thread_id"]
        // A key that is present but holds null gets a separate error from the missing-key case,
        // because the non-null Long property cannot hold null.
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
      return ChatroomAllPlayersFragmentArgs(__threadId, __activityType)
    }
  }
}
