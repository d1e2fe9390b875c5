/*
 * Carries the three required Long navigation arguments of the reaction detail screen and converts
 * them to and from a Bundle or a SavedStateHandle. Writers and readers use the same three key
 * strings, so a round trip returns equal args. Every reader throws IllegalArgumentException for an
 * absent key rather than supplying a default.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReactionDetailFragmentArgs(
  val threadId: Long,
  val messageId: Long,
  val stickerId: Long,
) : NavArgs {
  /**
   * Writes each field under its property name; for example, threadId 5 is stored as the long
   * "threadId" = 5, which fromBundle reads back unchanged.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("threadId", this.threadId)
    result.putLong("messageId", this.messageId)
    result.putLong("stickerId", this.stickerId)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle can rebuild equal args from the
   * result.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("threadId", this.threadId)
    result.set("messageId", this.messageId)
    result.set("stickerId", this.stickerId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReactionDetailFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.setClassLoader(ReactionDetailFragmentArgs::class.java.classLoader)
      val __threadId : Long
      // containsKey is checked because getLong returns 0 for an absent key, which could not be
      // told apart from a real 0.
      if (bundle.containsKey("threadId")) {
        __threadId = bundle.getLong("threadId")
      } else {
        throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
      }
      val __messageId : Long
      if (bundle.containsKey("messageId")) {
        __messageId = bundle.getLong("messageId")
      } else {
        throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
      }
      val __stickerId : Long
      if (bundle.containsKey("stickerId")) {
        __stickerId = bundle.getLong("stickerId")
      } else {
        throw IllegalArgumentException("Required argument \"stickerId\" is missing and does not have an android:defaultValue")
      }
      return ReactionDetailFragmentArgs(__threadId, __messageId, __stickerId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReactionDetailFragmentArgs {
      val __threadId : Long?
      if (savedStateHandle.contains("threadId")) {
        // A key that is present but holds null is rejected, because the Long field cannot hold
        // null.
        __threadId = savedStateHandle["threadId"]
        if (__threadId == null) {
          throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
      }
      val __messageId : Long?
      if (savedStateHandle.contains("messageId")) {
        __messageId = savedStateHandle["messageId"]
        if (__messageId == null) {
          throw IllegalArgumentException("Argument \"messageId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
      }
      val __stickerId : Long?
      if (savedStateHandle.contains("stickerId")) {
        __stickerId = savedStateHandle["stickerId"]
        if (__stickerId == null) {
          throw IllegalArgumentException("Argument \"stickerId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stickerId\" is missing and does not have an android:defaultValue")
      }
      // All three locals are known to be non-null here, so they pass as Long to the constructor.
      return ReactionDetailFragmentArgs(__threadId, __messageId, __stickerId)
    }
  }
}
