/*
 * Holds the page's two navigation arguments, errorType and message, and converts them to and from
 * a Bundle or a SavedStateHandle under those same string keys. Reading a source that lacks a key
 * gives the constructor default: -1 for errorType, null for message. An empty source therefore
 * produces the default error view.
 */
package com.zenlevo.mercury.ui.post.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UnavailablePageFragmentArgs(
  val errorType: Int = -1,
  val message: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("errorType", this.errorType)
    result.putString("message", this.message)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("errorType", this.errorType)
    result.set("message", this.message)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UnavailablePageFragmentArgs {
      // The class loader is set before any read so the bundle unparcels with this class's loader.
      bundle.classLoader = UnavailablePageFragmentArgs::class.java.classLoader
      val __errorType : Int
      // The key check matters because getInt returns 0 for a missing key, which would turn an
      // absent argument into code 0 instead of the -1 default.
      if (bundle.containsKey("errorType")) {
        __errorType = bundle.getInt("errorType")
      } else {
        __errorType = -1
      }
      val __message : String?
      if (bundle.containsKey("message")) {
        // A key stored with a null value reads back as null, which message accepts.
        __message = bundle.getString("message")
      } else {
        __message = null
      }
      return UnavailablePageFragmentArgs(__errorType, __message)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UnavailablePageFragmentArgs {
      val __errorType : Int?
      if (savedStateHandle.contains("errorType")) {
        // A present errorType key holding null is rejected below, because errorType is a non-null
        // Int; message has no such check.
        __errorType = savedStateHandle.get("errorType")
        if (__errorType == null) {
          throw IllegalArgumentException("Argument \"errorType\" of type integer does not support null values")
        }
      } else {
        __errorType = -1
      }
      val __message : String?
      if (savedStateHandle.contains("message")) {
        __message = savedStateHandle.get("message")
      } else {
        __message = null
      }
      return UnavailablePageFragmentArgs(__errorType, __message)
    }
  }
}
