/*
 * Converts the voice call invite screen's arguments to and from a Bundle or a SavedStateHandle,
 * using the keys icon, title and avatar on both paths. Writing stores all three fields, nulls
 * included. Reading treats an absent or null icon or avatar as null. A missing title, or one
 * holding null, throws IllegalArgumentException.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zenlevo.mercurymodel.Media

/**
 * Arguments of [VoiceCallInviteFragment]: the caller's icon, the title line and the avatar frame.
 * Both media may be null.
 */
data class VoiceCallInviteFragmentArgs(
  val icon: Media?,
  val title: String,
  val avatar: Media?
) : NavArgs {
  /**
   * A null icon or avatar is still written under its key, and fromBundle reads it back as null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelable("icon", this.icon)
    result.putString("title", this.title)
    result.putParcelable("avatar", this.avatar)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("icon", this.icon)
    result.set("title", this.title)
    result.set("avatar", this.avatar)
    return result
  }

  companion object {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): VoiceCallInviteFragmentArgs {
      // The class loader is set before any read, so that getParcelable can rebuild the Media
      // values from the app's own classes.
      bundle.setClassLoader(VoiceCallInviteFragmentArgs::class.java.classLoader)
      val __icon : Media? = if (bundle.containsKey("icon")) bundle.getParcelable("icon") else null
      // Title has no default. An absent key and a key holding null both throw, each with its own
      // message.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __avatar : Media? = if (bundle.containsKey("avatar")) bundle.getParcelable("avatar") else null
      return VoiceCallInviteFragmentArgs(__icon, __title, __avatar)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VoiceCallInviteFragmentArgs {
      // The handle follows the same rules as fromBundle: media fall back to null, and title must
      // be present and non-null.
      val __icon : Media? = if (savedStateHandle.contains("icon")) savedStateHandle["icon"] else null
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __avatar : Media? = if (savedStateHandle.contains("avatar")) savedStateHandle["avatar"] else null
      return VoiceCallInviteFragmentArgs(__icon, __title, __avatar)
    }
  }
}
