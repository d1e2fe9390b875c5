/*
 * Carries the one required navigation argument, url, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "url". Both readers throw IllegalArgumentException when the key
 * is missing and when it is present but null, so every instance they return holds a non-null url.
 */
package com.zenlevo.mercury.ui.onboardingnew

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthWebViewFragmentArgs(
  val url: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this.url)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AuthWebViewFragmentArgs {
      // The class loader is set before reading so that Bundle contents unparcel with this app's
      // classes.
      bundle.setClassLoader(AuthWebViewFragmentArgs::class.java.classLoader)
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return AuthWebViewFragmentArgs(__url)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthWebViewFragmentArgs {
      val __url : String?
      if (savedStateHandle.contains("url")) {
        // The generic getter reads the value as String?, and a key stored with a null value still
        // passes the contains check above.
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return AuthWebViewFragmentArgs(__url)
    }
  }
}
