/*
 * Carries the two values a count-down dialog needs, a thread id and a start time, from one
 * navigation destination to the next. The sender calls toBundle or toSavedStateHandle, which store
 * them under the keys "threadId" and "startTime". The receiver rebuilds the object with fromBundle
 * or fromSavedStateHandle, which read those same keys back. Both readers treat each key as
 * required and throw IllegalArgumentException when one is absent, so the writer's key strings and
 * the readers' key strings must stay identical.
 */
package com.zenlevo.mercury.ui.chat.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SilentActivityCountDownDialogArgs(
  val threadId: Long,
  val startTime: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("threadId", this.threadId)
    result.putInt("startTime", this.startTime)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("threadId", this.threadId)
    result.set("startTime", this.startTime)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SilentActivityCountDownDialogArgs {
      // Sets the class loader before any read so the bundle can unparcel its contents with this
      // app's classes rather than a default loader.
      bundle.setClassLoader(SilentActivityCountDownDialogArgs::class.java.classLoader)
      val __threadId : Long
      if (bundle.containsKey("threadId")) {
        __threadId = bundle.getLong("threadId")
      } else {
        throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
      }
      val __startTime : Int
      if (bundle.containsKey("startTime")) {
        __startTime = bundle.getInt("startTime")
      } else {
        throw IllegalArgumentException("Required argument \"startTime\" is missing and does not have an android:defaultValue")
      }
      return SilentActivityCountDownDialogArgs(__threadId, __startTime)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SilentActivityCountDownDialogArgs {
      // Nullable because reading from SavedStateHandle can yield null; a key that is present but
      // holds null is rejected below with its own message rather than being given a default.
      val __threadId : Long?
      if (savedStateHandle.contains("threadId")) {
        __threadId = savedStateHandle["threadId"]
        if (__threadId == null) {
          throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
      }
      val __startTime : Int?
      if (savedStateHandle.contains("startTime")) {
        __startTime = savedStateHandle["startTime"]
        if (__startTime == null) {
          throw IllegalArgumentException("Argument \"startTime\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"startTime\" is missing and does not have an android:defaultValue")
      }
      return SilentActivityCountDownDialogArgs(__threadId, __startTime)
    }
  }
}
