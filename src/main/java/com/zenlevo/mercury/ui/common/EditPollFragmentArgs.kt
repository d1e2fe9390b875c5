/*
 * Holds the one required editPoll navigation argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "editPoll". Each direction checks at runtime whether EditPoll is
 * Parcelable or Serializable and throws UnsupportedOperationException when it is neither. Reading
 * throws IllegalArgumentException when the key is absent or maps to null, so a built instance
 * always holds a non-null poll.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zenlevo.mercury.model.EditPoll
import java.io.Serializable

data class EditPollFragmentArgs(
  val editPoll: EditPoll
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that is both goes through putParcelable.
    if (Parcelable::class.java.isAssignableFrom(EditPoll::class.java)) {
      result.putParcelable("editPoll", this.editPoll as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditPoll::class.java)) {
      result.putSerializable("editPoll", this.editPoll as Serializable)
    } else {
      throw UnsupportedOperationException(EditPoll::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and type order as toBundle, but writes into a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(EditPoll::class.java)) {
      result.set("editPoll", this.editPoll as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditPoll::class.java)) {
      result.set("editPoll", this.editPoll as Serializable)
    } else {
      throw UnsupportedOperationException(EditPoll::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditPollFragmentArgs {
      // The stored EditPoll is then read back through this class's class loader.
      bundle.setClassLoader(EditPollFragmentArgs::class.java.classLoader)
      val __editPoll : EditPoll?
      if (bundle.containsKey("editPoll")) {
        if (Parcelable::class.java.isAssignableFrom(EditPoll::class.java) ||
            Serializable::class.java.isAssignableFrom(EditPoll::class.java)) {
          // The check only guards the declared type; a wrong-typed value under the key fails the
          // cast with ClassCastException.
          __editPoll = bundle.get("editPoll") as EditPoll?
        } else {
          throw UnsupportedOperationException(EditPoll::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected separately from a missing key.
        if (__editPoll == null) {
          throw IllegalArgumentException("Argument \"editPoll\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"editPoll\" is missing and does not have an android:defaultValue")
      }
      return EditPollFragmentArgs(__editPoll)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditPollFragmentArgs {
      val __editPoll : EditPoll?
      if (savedStateHandle.contains("editPoll")) {
        if (Parcelable::class.java.isAssignableFrom(EditPoll::class.java) ||
            Serializable::class.java.isAssignableFrom(EditPoll::class.java)) {
          // The indexed get takes its type from __editPoll, so no cast is written.
          __editPoll = savedStateHandle["editPoll"]
        } else {
          throw UnsupportedOperationException(EditPoll::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__editPoll == null) {
          throw IllegalArgumentException("Argument \"editPoll\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"editPoll\" is missing and does not have an android:defaultValue")
      }
      return EditPollFragmentArgs(__editPoll)
    }
  }
}
