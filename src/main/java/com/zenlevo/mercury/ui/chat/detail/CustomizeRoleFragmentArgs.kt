/*
 * Converts the customize-role screen's one required Role argument between a typed object and a
 * Bundle or SavedStateHandle, always under the key "role". toBundle and toSavedStateHandle write
 * the value, and fromBundle and fromSavedStateHandle read it back. The readers throw
 * IllegalArgumentException when the key is missing or holds null. Every path checks at runtime
 * whether Role implements Parcelable or Serializable and throws UnsupportedOperationException if
 * it implements neither.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zenlevo.mercury.model.Role
import java.io.Serializable

data class CustomizeRoleFragmentArgs(val role: Role) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a Role that implements both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Role::class.java)) {
      result.putParcelable("role",
          this.role as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Role::class.java)) {
      result.putSerializable("role", this.role as Serializable)
    } else {
      throw UnsupportedOperationException(Role::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Role::class.java)) {
      result.set("role", this.role as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Role::class.java)) {
      result.set("role", this.role as Serializable)
    } else {
      throw UnsupportedOperationException(Role::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CustomizeRoleFragmentArgs {
      // Setting the class loader lets a Parcelable Role be unmarshalled with this app's classes
      // rather than the framework's.
      bundle.setClassLoader(CustomizeRoleFragmentArgs::class.java.getClassLoader())
      val __role: Role?
      if (bundle.containsKey("role")) {
        if (Parcelable::class.java.isAssignableFrom(Role::class.java) || java.io.Serializable::class.java.isAssignableFrom(Role::class.java)) {
          // A plain get followed by a cast reads the value back whether toBundle stored it as
          // Parcelable or as Serializable.
          __role = bundle.get("role") as Role?
          if (__role == null) {
            throw IllegalArgumentException("Argument \"role\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Role::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"role\" is missing and does not have an android:defaultValue")
      }
      return CustomizeRoleFragmentArgs(__role)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CustomizeRoleFragmentArgs {
      val __role: Role?
      if (savedStateHandle.contains("role")) {
        if (Parcelable::class.java.isAssignableFrom(Role::class.java) || java.io.Serializable::class.java.isAssignableFrom(Role::class.java)) {
          // The stored object is cast to Role on read, and contains() can be true while the value
          // is null, which the next check rejects.
          __role = savedStateHandle.get<Role>("role")
          if (__role == null) {
            throw IllegalArgumentException("Argument \"role\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Role::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"role\" is missing and does not have an android:defaultValue")
      }
      return CustomizeRoleFragmentArgs(__role)
    }
  }
}
