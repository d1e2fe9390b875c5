/*
 * Holds the chatroom screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Each conversion uses the same four string keys, so renaming a key on one side
 * breaks the round trip. thread_id is required, the two flags default to false, and inviteToken
 * defaults to null when its key is absent.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatroomFragmentArgs(
  val threadId: Long,
  val newCreated: Boolean = false,
  val clickFromCircle: Boolean = false,
  val inviteToken: String? = null
) : NavArgs {
  
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatroomFragmentArgs {
      // Setting the class loader lets the bundle's stored values be read with this class's loader.
      bundle.classLoader = ChatroomFragmentArgs::class.java.classLoader
      val __threadId : Long
      // The presence check is needed because getLong would silently return 0 for a missing key
      // instead of failing.
      if (bundle.containsKey("thread_id")) {
        __threadId = bundle.getLong("thread_id")
      } else {
        throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
      }
      val __newCreated : Boolean
      if (bundle.containsKey("new_created")) {
        __newCreated = bundle.getBoolean("new_created")
      } else {
        // This default matches the constructor default, so a bundle without the key and a direct
        // construction agree.
        __newCreated = false
      }
      val __clickFromCircle : Boolean
      if (bundle.containsKey("clickFromCircle")) {
        __clickFromCircle = bundle.getBoolean("clickFromCircle")
      } else {
        __clickFromCircle = false
      }
      val __inviteToken : String?
      if (bundle.containsKey("inviteToken")) {
        // The key can be present with a null value, because toBundle writes inviteToken even when
        // it is null.
        __inviteToken = bundle.getString("inviteToken")
      } else {
        __inviteToken = null
      }
      return ChatroomFragmentArgs(__threadId, __newCreated, __clickFromCircle, __inviteToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChatroomFragmentArgs {
      val __threadId : Long?
      if (savedStateHandle.contains("thread_id")) {
        __threadId = savedStateHandle["thread_id"]
        // A present key holding null is rejected for the non-null types, while an absent key
        // either fails or takes its default.
        if (__threadId == null) {
          throw IllegalArgumentException("Argument \"thread_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
      }
      val __newCreated : Boolean?
      if (savedStateHandle.contains("new_created")) {
        __newCreated = savedStateHandle["new_created"]
        if (__newCreated == null) {
          throw IllegalArgumentException("Argument \"new_created\" of type boolean does not support null values")
        }
      } else {
        __newCreated = false
      }
      val __clickFromCircle : Boolean?
      if (savedStateHandle.contains("clickFromCircle")) {
        __clickFromCircle = savedStateHandle["clickFromCircle"]
        if (__clickFromCircle == null) {
          throw IllegalArgumentException("Argument \"clickFromCircle\" of type boolean does not support null values")
        }
      } else {
        __clickFromCircle = false
      }
      val __inviteToken : String?
      if (savedStateHandle.contains("inviteToken")) {
        // Unlike the other three arguments, inviteToken accepts a stored null.
        __inviteToken = savedStateHandle["inviteToken"]
      } else {
        __inviteToken = null
      }
      return ChatroomFragmentArgs(__threadId, __newCreated, __clickFromCircle, __inviteToken)
    }
  }

  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putLong("thread_id", this.threadId)
    __result.putBoolean("new_created", this.newCreated)
    __result.putBoolean("clickFromCircle", this.clickFromCircle)
    // A null token still writes the key, and fromBundle reads it back as null.
    __result.putString("inviteToken", this.inviteToken)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["thread_id"] = this.threadId
    __result["new_created"] = this.newCreated
    __result["clickFromCircle"] = this.clickFromCircle
    // A null token is stored under its key here too, and fromSavedStateHandle accepts it.
    __result["inviteToken"] = this.inviteToken
    return __result
  }
}
