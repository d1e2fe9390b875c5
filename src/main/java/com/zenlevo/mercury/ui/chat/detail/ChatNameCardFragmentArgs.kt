/*
 * Holds the navigation arguments for a chat name-card screen and converts them to and from a
 * Bundle or a SavedStateHandle, using the keys "threadId", "targetId" and "title" in both
 * directions. The thread and target ids are required, so both readers throw
 * IllegalArgumentException when either key is absent. A missing title becomes null. Both writers
 * store the title even when it is null, so a round trip keeps the key present.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatNameCardFragmentArgs(
  val threadId: Long,
  val targetId: Long,
  val title: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("threadId", this.threadId)
    result.putLong("targetId", this.targetId)
    result.putString("title", this.title)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("threadId", this.threadId)
    result.set("targetId", this.targetId)
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatNameCardFragmentArgs {
      // Sets the class loader before any read, so that unparcelling the bundle uses this class's
      // loader.
      bundle.setClassLoader(ChatNameCardFragmentArgs::class.java.classLoader)
      val __threadId : Long
      if (bundle.containsKey("threadId")) {
        // The key was checked just above, so this returns the stored value rather than getLong's
        // default of 0.
        __threadId = bundle.getLong("threadId")
      } else {
        throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
      }
      val __targetId : Long
      if (bundle.containsKey("targetId")) {
        __targetId = bundle.getLong("targetId")
      } else {
        throw IllegalArgumentException("Required argument \"targetId\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        // A title key that is present but holds null also gives null here.
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      return ChatNameCardFragmentArgs(__threadId, __targetId, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatNameCardFragmentArgs {
      val __threadId : Long?
      if (savedStateHandle.contains("threadId")) {
        // A key stored with a null value passes contains(), so the null check below still rejects
        // it, because the ids are non-null Long values.
        __threadId = savedStateHandle["threadId"]
        if (__threadId == null) {
          throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
      }
      val __targetId : Long?
      if (savedStateHandle.contains("targetId")) {
        __targetId = savedStateHandle["targetId"]
        if (__targetId == null) {
          throw IllegalArgumentException("Argument \"targetId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"targetId\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        __title = null
      }
      return ChatNameCardFragmentArgs(__threadId, __targetId, __title)
    }
  }
}
