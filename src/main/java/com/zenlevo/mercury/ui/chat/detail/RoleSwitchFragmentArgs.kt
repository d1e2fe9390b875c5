/*
 * Holds the threadId navigation argument and converts it to and from a Bundle or SavedStateHandle
 * under the key "threadId". Both readers throw IllegalArgumentException when the key is missing,
 * because the argument has no default.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RoleSwitchFragmentArgs(
  val threadId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("threadId", this.threadId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("threadId", this.threadId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RoleSwitchFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(RoleSwitchFragmentArgs::class.java.classLoader)
      val __threadId : Long
      if (bundle.containsKey("threadId")) {
        // The key is checked first because getLong alone would give 0 for a missing key rather
        // than failing.
        __threadId = bundle.getLong("threadId")
      } else {
        throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
      }
      return RoleSwitchFragmentArgs(__threadId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RoleSwitchFragmentArgs {
      // This is nullable because the handle can hold an explicit null under the key, and that case
      // is rejected below.
      val __threadId : Long?
      if (savedStateHandle.contains("threadId")) {
        __threadId = savedStateHandle["threadId"]
        if (__threadId == null) {
          throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
      }
      return RoleSwitchFragmentArgs(__threadId)
    }
  }
}
