/*
 * Carries the single required integer argument "type" for the consumable billing screen and
 * converts it to and from a Bundle or a SavedStateHandle under that one key. Both factory methods
 * throw IllegalArgumentException when the key is absent, because no default value exists.
 */
package com.zenlevo.mercury.ui.wallet

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConsumableBillingFragmentArgs(
  val type: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("type", this.type)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("type", this.type)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConsumableBillingFragmentArgs {
      // The class loader is set before reading so the Bundle can unparcel its contents with this
      // app's classes.
      bundle.classLoader = ConsumableBillingFragmentArgs::class.java.classLoader
      val __type : Int
      if (bundle.containsKey("type")) {
        __type = bundle.getInt("type")
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return ConsumableBillingFragmentArgs(__type)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ConsumableBillingFragmentArgs {
      val __type : Int?
      if (savedStateHandle.contains("type")) {
        // The value is read as Int?, so a key that is present but holds null must be rejected
        // separately before the args object is built.
        __type = savedStateHandle["type"]
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return ConsumableBillingFragmentArgs(__type)
    }
  }
}
