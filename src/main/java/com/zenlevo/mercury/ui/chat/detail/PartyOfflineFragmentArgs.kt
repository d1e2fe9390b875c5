/*
 * Holds the single navigation argument threadId for PartyOfflineFragment and converts it to and
 * from a Bundle and a SavedStateHandle under the key "thread_id". Both readers demand that the key
 * be present and throw IllegalArgumentException when it is absent, since the argument has no
 * default value.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PartyOfflineFragmentArgs(
  val threadId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("thread_id", this.threadId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("thread_id", threadId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PartyOfflineFragmentArgs {
      // Sets the class loader before the Bundle is read.
      bundle.setClassLoader(PartyOfflineFragmentArgs::class.java.classLoader)
      val __threadId : Long
      if (bundle.containsKey("thread_id")) {
        __threadId = bundle.getLong("thread_id")
      } else {
        throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
      }
      return PartyOfflineFragmentArgs(__threadId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PartyOfflineFragmentArgs {
      val __threadId : Long?
      if (savedStateHandle.contains("thread_id")) {
        // A SavedStateHandle can hold null under a present key, so null is rejected separately
        // from a missing key.
        __threadId = savedStateHandle["thread_id"]
        if (__threadId == null) {
          throw IllegalArgumentException("Argument \"thread_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
      }
      return PartyOfflineFragmentArgs(__threadId)
    }
  }
}
