/*
 * Holds the six navigation arguments for a web-view fragment and converts them to and from a
 * Bundle or a SavedStateHandle. The two writers store every field under fixed string keys, and the
 * two static readers look those same keys up again, so a key renamed on one side breaks the round
 * trip. Only "path" is required; both readers throw IllegalArgumentException when it is absent or
 * null. The Refer fields go in as Parcelable when that class implements it, else as Serializable,
 * and the readers accept either.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The defaults here ("push", null, false) are repeated by hand in both readers, so a change to one
 * must be made in all three places.
 */
data class BridgeWebViewFragmentArgs(val path: String, val mode: String = "push", val refer: WebHostData.Refer? = null, val layerRefer: WebHostData.Refer? = null, val group: String? = null, val closeButtonDisabled: Boolean = false) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("path", this.path)
    result.putString("mode", this.mode)
    // The test is on the Refer class, not on the value, so the same branch runs on every call; a
    // null refer is still written under the key, and readers then get null back. If Refer
    // implements neither interface, no "refer" key is written at all.
    if (Parcelable::class.java.isAssignableFrom(WebHostData.Refer::class.java)) {
      result.putParcelable("refer", this.refer as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(WebHostData.Refer::class.java)) {
      result.putSerializable("refer", this.refer as java.io.Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(WebHostData.Refer::class.java)) {
      result.putParcelable("layerRefer", this.layerRefer as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(WebHostData.Refer::class.java)) {
      result.putSerializable("layerRefer", this.layerRefer as java.io.Serializable?)
    }
    // A null group is stored as a present key with a null value, which fromBundle reads back as
    // null, the same result as a missing key.
    result.putString("group", this.group)
    result.putBoolean("closeButtonDisabled", this.closeButtonDisabled)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Values go in unconverted under the same keys toBundle uses, so either form can be read by
    // the matching reader.
    result["path"] = this.path
    result["mode"] = this.mode
    if (Parcelable::class.java.isAssignableFrom(WebHostData.Refer::class.java)) {
      result["refer"] = this.refer
    } else if (Serializable::class.java.isAssignableFrom(WebHostData.Refer::class.java)) {
      result["refer"] = this.refer as Serializable?
    }
    if (Parcelable::class.java.isAssignableFrom(WebHostData.Refer::class.java)) {
      result["layerRefer"] = this.layerRefer
    } else if (Serializable::class.java.isAssignableFrom(WebHostData.Refer::class.java)) {
      result["layerRefer"] = this.layerRefer as Serializable?
    }
    result["group"] = this.group
    result["closeButtonDisabled"] = this.closeButtonDisabled
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BridgeWebViewFragmentArgs {
      // Setting the loader before any read lets the bundle rebuild Parcelable Refer values with
      // this app's classes.
      bundle.classLoader = BridgeWebViewFragmentArgs::class.java.classLoader
      val __path : String?
      if (bundle.containsKey("path")) {
        __path = bundle.getString("path")
        if (__path == null) {
          throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
      }
      val  __mode : String?
      if (bundle.containsKey("mode")) {
        __mode = bundle.getString("mode")
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The default applies only when the key is missing; a present "mode" of null throws
        // instead of falling back to "push".
        __mode = "push"
      }
      val  __refer : WebHostData.Refer?
      if (bundle.containsKey("refer")) {
        // The interface check runs only when the key exists, so a bundle without "refer" yields
        // null even if Refer implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(WebHostData.Refer::class.java) || Serializable::class.java.isAssignableFrom(WebHostData.Refer::class.java)) {
          __refer = bundle.get("refer") as WebHostData.Refer?
        } else {
          throw UnsupportedOperationException(WebHostData.Refer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __refer = null
      }
      val  __layerRefer : WebHostData.Refer?
      if (bundle.containsKey("layerRefer")) {
        if (Parcelable::class.java.isAssignableFrom(WebHostData.Refer::class.java) || Serializable::class.java.isAssignableFrom(WebHostData.Refer::class.java)) {
          __layerRefer = bundle.get("layerRefer") as WebHostData.Refer?
        } else {
          throw UnsupportedOperationException(WebHostData.Refer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __layerRefer = null
      }
      val  __group : String?
      if (bundle.containsKey("group")) {
        __group = bundle.getString("group")
      } else {
        __group = null
      }
      val  __closeButtonDisabled : Boolean
      if (bundle.containsKey("closeButtonDisabled")) {
        // Bundle.getBoolean returns false when the stored value is not a Boolean, so a mistyped
        // entry reads as false rather than failing.
        __closeButtonDisabled = bundle.getBoolean("closeButtonDisabled")
      } else {
        __closeButtonDisabled = false
      }
      return BridgeWebViewFragmentArgs(__path, __mode, __refer, __layerRefer, __group, __closeButtonDisabled)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BridgeWebViewFragmentArgs {
      val __path : String?
      if (savedStateHandle.contains("path")) {
        __path = savedStateHandle["path"]
        if (__path == null) {
          throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
      }
      val  __mode : String?
      if (savedStateHandle.contains("mode")) {
        __mode = savedStateHandle["mode"]
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
        }
      } else {
        __mode = "push"
      }
      val  __refer : WebHostData.Refer?
      if (savedStateHandle.contains("refer")) {
        if (Parcelable::class.java.isAssignableFrom(WebHostData.Refer::class.java) || Serializable::class.java.isAssignableFrom(WebHostData.Refer::class.java)) {
          __refer = savedStateHandle["refer"]
        } else {
          throw UnsupportedOperationException(WebHostData.Refer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __refer = null
      }
      val  __layerRefer : WebHostData.Refer?
      if (savedStateHandle.contains("layerRefer")) {
        if (Parcelable::class.java.isAssignableFrom(WebHostData.Refer::class.java) || Serializable::class.java.isAssignableFrom(WebHostData.Refer::class.java)) {
          __layerRefer = savedStateHandle["layerRefer"]
        } else {
          throw UnsupportedOperationException(WebHostData.Refer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __layerRefer = null
      }
      val  __group : String?
      if (savedStateHandle.contains("group")) {
        __group = savedStateHandle["group"]
      } else {
        __group = null
      }
      val  __closeButtonDisabled : Boolean?
      if (savedStateHandle.contains("closeButtonDisabled")) {
        __closeButtonDisabled = savedStateHandle["closeButtonDisabled"]
        if (__closeButtonDisabled == null) {
          throw IllegalArgumentException("Argument \"closeButtonDisabled\" of type boolean does not support null values")
        }
      } else {
        __closeButtonDisabled = false
      }
      return BridgeWebViewFragmentArgs(__path, __mode, __refer, __layerRefer, __group, __closeButtonDisabled)
    }
  }
}
