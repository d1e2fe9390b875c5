/*
 * Holds the thread id and activity type that the chatroom players screen needs, and converts them
 * to and from a Bundle or a SavedStateHandle. The write methods use the keys "thread_id" and
 * "activityType", and the read methods look up the same keys, so a key renamed on one side only
 * makes every later read throw. Neither argument has a default, so a missing key makes a factory
 * throw IllegalArgumentException instead of returning a partial object.
 */
package com.zenlevo.mercury.ui.chat.list

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatroomPlayersFragmentArgs(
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
    fun fromBundle(bundle: Bundle): ChatroomPlayersFragmentArgs {
      // The class loader is set before any read so that unparceling can resolve classes through
      // this app's class loader.
      bundle.classLoader = ChatroomPlayersFragmentArgs::class.java.classLoader
      val __threadId : Long
      // Presence is checked first because getLong returns 0 for an absent key, which could not be
      // told apart from a real thread id of 0.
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
      return ChatroomPlayersFragmentArgs(__threadId, __activityType)
    }

    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatroomPlayersFragmentArgs {
      // A SavedStateHandle can hold an explicit null under a present key, so the value is read as
      // nullable. An absent key and a null value each throw their own message.
      val __threadId : Long?
      if (savedStateHandle.contains("thread_id")) {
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
      // After the null checks above, smart casts let the nullable locals pass as non-null Long and
      // Int.
      return ChatroomPlayersFragmentArgs(__threadId, __activityType)
    }
  }
}
