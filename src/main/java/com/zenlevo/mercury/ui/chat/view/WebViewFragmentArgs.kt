/*
 * Converts the web view screen's arguments to and from a Bundle or a SavedStateHandle under the
 * keys url and showHistoryBar. On both paths url is required, and an absent key or a null value
 * throws IllegalArgumentException. showHistoryBar falls back to true when its key is absent, which
 * matches the constructor default.
 */
package com.zenlevo.mercury.ui.chat.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of [WebViewFragment]: the page to open and whether the history bar shows.
 */
data class WebViewFragmentArgs(
  val url: String,
  val showHistoryBar: Boolean = true
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putBoolean("showHistoryBar", this.showHistoryBar)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this.url)
    result.set("showHistoryBar", this.showHistoryBar)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // The class loader is set before reading, as in the other args classes; both values here are
      // plain types.
      bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __showHistoryBar : Boolean
      // getBoolean cannot return null, so the Bundle path needs no null check. For example, a
      // bundle holding only url gives showHistoryBar true.
      if (bundle.containsKey("showHistoryBar")) {
        __showHistoryBar = bundle.getBoolean("showHistoryBar")
      } else {
        __showHistoryBar = true
      }
      return WebViewFragmentArgs(__url, __showHistoryBar)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      // A SavedStateHandle can hold null under the key. A Boolean field cannot take null, so that
      // case throws instead of defaulting. Only an absent key yields true.
      val __showHistoryBar : Boolean?
      if (savedStateHandle.contains("showHistoryBar")) {
        __showHistoryBar = savedStateHandle["showHistoryBar"]
        if (__showHistoryBar == null) {
          throw IllegalArgumentException("Argument \"showHistoryBar\" of type boolean does not support null values")
        }
      } else {
        __showHistoryBar = true
      }
      return WebViewFragmentArgs(__url, __showHistoryBar)
    }
  }
}
