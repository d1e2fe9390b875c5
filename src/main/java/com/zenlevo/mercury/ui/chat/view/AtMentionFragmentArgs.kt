/*
 * Holds the one required argument, scope, of a navigation destination, and moves it to and from a
 * Bundle or a SavedStateHandle under the key "scope". toBundle and toSavedStateHandle write the
 * value, and fromBundle and fromSavedStateHandle rebuild the args from it. Every path first checks
 * by reflection whether AtMentionScope is Parcelable or Serializable and throws
 * UnsupportedOperationException if it is neither. The readers throw IllegalArgumentException when
 * the key is missing or holds null, so the writer and reader must use the same key.
 */
package com.zenlevo.mercury.ui.chat.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AtMentionFragmentArgs(
  val scope: AtMentionScope
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored as a
    // Parcelable. The test looks at the declared class, not at the runtime value.
    if (Parcelable::class.java.isAssignableFrom(AtMentionScope::class.java)) {
      result.putParcelable("scope", this.scope as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AtMentionScope::class.java)) {
      result.putSerializable("scope", this.scope as Serializable)
    } else {
      throw UnsupportedOperationException(AtMentionScope::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AtMentionScope::class.java)) {
      result.set("scope", this.scope as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AtMentionScope::class.java)) {
      result.set("scope", this.scope as Serializable)
    } else {
      throw UnsupportedOperationException(AtMentionScope::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AtMentionFragmentArgs {
      // Setting the class loader lets the bundle unparcel the scope class with this app's loader
      // when get is called.
      bundle.setClassLoader(AtMentionFragmentArgs::class.java.classLoader)
      val __scope : AtMentionScope?
      if (bundle.containsKey("scope")) {
        if (Parcelable::class.java.isAssignableFrom(AtMentionScope::class.java) ||
            Serializable::class.java.isAssignableFrom(AtMentionScope::class.java)) {
          // A stored value of another type fails this cast with ClassCastException. A null value
          // passes the nullable cast and is rejected below.
          __scope = bundle.get("scope") as AtMentionScope?
        } else {
          throw UnsupportedOperationException(AtMentionScope::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is still refused, because the constructor takes a
        // non-null scope.
        if (__scope == null) {
          throw IllegalArgumentException("Argument \"scope\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scope\" is missing and does not have an android:defaultValue")
      }
      return AtMentionFragmentArgs(__scope)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AtMentionFragmentArgs {
      // This mirrors fromBundle, but no class loader is set, and the value is read through the
      // handle's typed get.
      val __scope : AtMentionScope?
      if (savedStateHandle.contains("scope")) {
        if (Parcelable::class.java.isAssignableFrom(AtMentionScope::class.java) ||
            Serializable::class.java.isAssignableFrom(AtMentionScope::class.java)) {
          __scope = savedStateHandle.get<AtMentionScope?>("scope")
        } else {
          throw UnsupportedOperationException(AtMentionScope::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__scope == null) {
          throw IllegalArgumentException("Argument \"scope\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scope\" is missing and does not have an android:defaultValue")
      }
      return AtMentionFragmentArgs(__scope)
    }
  }
}
