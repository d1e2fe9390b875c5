package com.zenlevo.mercury.ui.wallet

import android.os.Bundle
import androidx.fragment.app.Bq0hZHe4xM8Cd
import androidx.lifecycle.SavedStateHandle
import M1EdYbidFsv2Bcw.Gl5yEQTgRkzJKZ4

data class ConsumableBillingFragmentArgs(
  val type: Int
) : Gl5yEQTgRkzJKZ4 {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key "type" must match the one the readers below look for.
    result.putInt("type", this.type)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.sDhlxnItN44(this.type, "type")
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConsumableBillingFragmentArgs {
      val __type : Int
      // A bundle without "type" is rejected rather than read as zero.
      if (Bq0hZHe4xM8Cd.Xiy8V8cFAsGu(bundle, "bundle", ConsumableBillingFragmentArgs::class.java, "type")) {
        __type = bundle.getInt("type")
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return ConsumableBillingFragmentArgs(__type)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ConsumableBillingFragmentArgs {
      // Nullable, since a SavedStateHandle can hold null under a present key.
      val __type : Int?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle["type"]
        // A key that is present but null is rejected, as is a missing key.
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
