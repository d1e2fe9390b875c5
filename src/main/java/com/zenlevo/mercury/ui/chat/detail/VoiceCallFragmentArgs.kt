/*
 * Carries a required thread id for a navigation destination, converting to and from a Bundle or a
 * SavedStateHandle under the key "thread_id". Each from-method throws IllegalArgumentException
 * when the key is absent. A value written by the matching to-method reads back as an equal object.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VoiceCallFragmentArgs(
  val threadId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("thread_id", this.threadId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("thread_id", this.threadId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VoiceCallFragmentArgs {
      // Sets the loader the Bundle uses if it must unparcel its contents before reading.
      bundle.setClassLoader(VoiceCallFragmentArgs::class.java.classLoader)
      val __threadId : Long
      if (bundle.containsKey("thread_id")) {
        // The containsKey check above is what tells a stored 0 apart from a missing key, since
        // getLong alone returns 0 for both.
        __threadId = bundle.getLong("thread_id")
      } else {
        throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
      }
      return VoiceCallFragmentArgs(__threadId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VoiceCallFragmentArgs {
      val __threadId : Long?
      if (savedStateHandle.contains("thread_id")) {
        __threadId = savedStateHandle["thread_id"]
        // A key stored with a null value still passes contains, so null is rejected separately.
        if (__threadId == null) {
          throw IllegalArgumentException("Argument \"thread_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
      }
      return VoiceCallFragmentArgs(__threadId)
    }
  }
}
