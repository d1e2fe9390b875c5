/*
 * Holds the recording dialog's three navigation arguments and converts them to and from a Bundle
 * or a SavedStateHandle. Both directions use the same string keys, so a value written by toBundle
 * reads back through fromBundle. totalHeight and panelHeight are required. maxDuration falls back
 * to 5 when its key is absent, which matches the constructor default.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class RecordingDialogFragmentArgs(
  public val totalHeight: Int,
  public val panelHeight: Int,
  public val maxDuration: Long = 5,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("totalHeight", this.totalHeight)
    result.putInt("panelHeight", this.panelHeight)
    result.putLong("maxDuration", this.maxDuration)
    return result
  }

  /**
   * Writes the same keys as toBundle, with values boxed as Int and Long, so fromSavedStateHandle
   * can read them back under those types.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("totalHeight", this.totalHeight)
    result.set("panelHeight", this.panelHeight)
    result.set("maxDuration", this.maxDuration)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RecordingDialogFragmentArgs {
      // The class loader is set before any read, so the bundle unparcels its values with this
      // class's loader.
      bundle.classLoader = RecordingDialogFragmentArgs::class.java.classLoader
      val __totalHeight : Int
      // containsKey is checked first because getInt returns 0 for a missing key, and that would
      // hide an absent required argument.
      if (bundle.containsKey("totalHeight")) {
        __totalHeight = bundle.getInt("totalHeight")
      } else {
        throw IllegalArgumentException("Required argument \"totalHeight\" is missing and does not have an android:defaultValue")
      }
      val __panelHeight : Int
      if (bundle.containsKey("panelHeight")) {
        __panelHeight = bundle.getInt("panelHeight")
      } else {
        throw IllegalArgumentException("Required argument \"panelHeight\" is missing and does not have an android:defaultValue")
      }
      val __maxDuration : Long
      // A missing maxDuration is not an error; it takes the same default of 5 as the constructor.
      if (bundle.containsKey("maxDuration")) {
        __maxDuration = bundle.getLong("maxDuration")
      } else {
        __maxDuration = 5
      }
      return RecordingDialogFragmentArgs(__totalHeight, __panelHeight, __maxDuration)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RecordingDialogFragmentArgs {
      // Reads come back nullable because a SavedStateHandle can hold null under a present key, and
      // such a null is rejected rather than defaulted.
      val __totalHeight : Int?
      if (savedStateHandle.contains("totalHeight")) {
        __totalHeight = savedStateHandle["totalHeight"]
        if (__totalHeight == null) {
          throw IllegalArgumentException("Argument \"totalHeight\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"totalHeight\" is missing and does not have an android:defaultValue")
      }
      val __panelHeight : Int?
      if (savedStateHandle.contains("panelHeight")) {
        __panelHeight = savedStateHandle["panelHeight"]
        if (__panelHeight == null) {
          throw IllegalArgumentException("Argument \"panelHeight\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"panelHeight\" is missing and does not have an android:defaultValue")
      }
      val __maxDuration : Long?
      if (savedStateHandle.contains("maxDuration")) {
        __maxDuration = savedStateHandle["maxDuration"]
        if (__maxDuration == null) {
          throw IllegalArgumentException("Argument \"maxDuration\" of type long does not support null values")
        }
      } else {
        // Only an absent key gets the default; a key that is present but holds null has already
        // thrown above.
        __maxDuration = 5
      }
      return RecordingDialogFragmentArgs(__totalHeight, __panelHeight, __maxDuration)
    }
  }
}
