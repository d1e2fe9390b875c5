/*
 * Carries the seven arguments of a web-view screen and converts them to and from a Bundle and a
 * SavedStateHandle, using each property's name as its key. The two writers store every field
 * unconditionally, and the two companion readers rebuild the object from the same keys, so a value
 * written by toBundle reads back through fromBundle and one from toSavedStateHandle through
 * fromSavedStateHandle. Readers check the five string arguments in declaration order and throw
 * IllegalArgumentException at the first one that is absent or null; the two flags fall back to
 * true when their key is absent.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every string property is non-null, and both flags default to true here as well as in the
 * readers, so SafeWebViewFragmentArgs(url, oid, otype, threadId, originUrl) equals an object read
 * from a bundle holding only those five keys.
 */
data class SafeWebViewFragmentArgs(
  val url: String,
  val oid: String,
  val otype: String,
  val threadId: String,
  val originUrl: String,
  val showBanner: Boolean = true,
  val showHistoryBar: Boolean = true
) : NavArgs {
  /**
   * The flags are stored even when they are true, so a bundle made here never takes the readers'
   * default path.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putString("oid", this.oid)
    result.putString("otype", this.otype)
    result.putString("threadId", this.threadId)
    result.putString("originUrl", this.originUrl)
    result.putBoolean("showBanner", this.showBanner)
    result.putBoolean("showHistoryBar", this.showHistoryBar)
    return result
  }

  /**
   * Uses the same keys as toBundle, so the two reader methods share one key set.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this.url)
    result.set("oid", this.oid)
    result.set("otype", this.otype)
    result.set("threadId", this.threadId)
    result.set("originUrl", this.originUrl)
    result.set("showBanner", this.showBanner)
    result.set("showHistoryBar", this.showHistoryBar)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SafeWebViewFragmentArgs {
      // Gives the bundle this class's loader for unparcelling its contents before any key is read.
      bundle.setClassLoader(SafeWebViewFragmentArgs::class.java.classLoader)
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __oid : String?
      if (bundle.containsKey("oid")) {
        __oid = bundle.getString("oid")
        if (__oid == null) {
          throw IllegalArgumentException("Argument \"oid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"oid\" is missing and does not have an android:defaultValue")
      }
      val __otype : String?
      if (bundle.containsKey("otype")) {
        __otype = bundle.getString("otype")
        if (__otype == null) {
          throw IllegalArgumentException("Argument \"otype\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"otype\" is missing and does not have an android:defaultValue")
      }
      val __threadId : String?
      if (bundle.containsKey("threadId")) {
        __threadId = bundle.getString("threadId")
        if (__threadId == null) {
          throw IllegalArgumentException("Argument \"threadId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
      }
      val __originUrl : String?
      if (bundle.containsKey("originUrl")) {
        __originUrl = bundle.getString("originUrl")
        if (__originUrl == null) {
          throw IllegalArgumentException("Argument \"originUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"originUrl\" is missing and does not have an android:defaultValue")
      }
      val __showBanner : Boolean
      // Bundle.getBoolean returns false when the key maps to null or to a non-boolean value, so
      // only an absent key yields true; for example, a stored false stays false, while a bundle
      // without the key gives true.
      if (bundle.containsKey("showBanner")) {
        __showBanner = bundle.getBoolean("showBanner")
      } else {
        __showBanner = true
      }
      val __showHistoryBar : Boolean
      if (bundle.containsKey("showHistoryBar")) {
        __showHistoryBar = bundle.getBoolean("showHistoryBar")
      } else {
        __showHistoryBar = true
      }
      return SafeWebViewFragmentArgs(__url, __oid, __otype, __threadId, __originUrl, __showBanner, __showHistoryBar)
    }

    /**
     * Follows the same order and defaults as fromBundle, reading through the handle's generic get.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SafeWebViewFragmentArgs {
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __oid : String?
      if (savedStateHandle.contains("oid")) {
        __oid = savedStateHandle["oid"]
        if (__oid == null) {
          throw IllegalArgumentException("Argument \"oid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"oid\" is missing and does not have an android:defaultValue")
      }
      val __otype : String?
      if (savedStateHandle.contains("otype")) {
        __otype = savedStateHandle["otype"]
        if (__otype == null) {
          throw IllegalArgumentException("Argument \"otype\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"otype\" is missing and does not have an android:defaultValue")
      }
      val __threadId : String?
      if (savedStateHandle.contains("threadId")) {
        __threadId = savedStateHandle["threadId"]
        if (__threadId == null) {
          throw IllegalArgumentException("Argument \"threadId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
      }
      val __originUrl : String?
      if (savedStateHandle.contains("originUrl")) {
        __originUrl = savedStateHandle["originUrl"]
        if (__originUrl == null) {
          throw IllegalArgumentException("Argument \"originUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"originUrl\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because the handle's get can return null for a present key; unlike
      // fromBundle, a stored null flag throws instead of becoming false, while an absent key still
      // gives true.
      val __showBanner : Boolean?
      if (savedStateHandle.contains("showBanner")) {
        __showBanner = savedStateHandle["showBanner"]
        if (__showBanner == null) {
          throw IllegalArgumentException("Argument \"showBanner\" of type boolean does not support null values")
        }
      } else {
        __showBanner = true
      }
      val __showHistoryBar : Boolean?
      if (savedStateHandle.contains("showHistoryBar")) {
        __showHistoryBar = savedStateHandle["showHistoryBar"]
        if (__showHistoryBar == null) {
          throw IllegalArgumentException("Argument \"showHistoryBar\" of type boolean does not support null values")
        }
      } else {
        __showHistoryBar = true
      }
      // By now every nullable local has passed its check, so smart casts let them pass as non-null
      // constructor arguments.
      return SafeWebViewFragmentArgs(__url, __oid, __otype, __threadId, __originUrl, __showBanner, __showHistoryBar)
    }
  }
}
