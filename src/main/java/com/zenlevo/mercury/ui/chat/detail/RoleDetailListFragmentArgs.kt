/*
 * Holds the navigation arguments for the role detail list and converts them to and from a Bundle
 * and a SavedStateHandle, using the same string keys in every direction. threadId and roleId are
 * required and have no defaults. canTake and both NoPlayerRoles flags default to false, scrollable
 * defaults to true, and titleString defaults to null. The two from methods apply these defaults
 * when a key is absent, so a round trip through toBundle or toSavedStateHandle gives back an equal
 * object.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Being a data class, equality and copy compare all seven fields, which is what makes the round
 * trips described above produce an equal instance.
 */
public data class RoleDetailListFragmentArgs(
  public val threadId: Long,
  public val roleId: Long,
  public val canTake: Boolean = false,
  public val isJustShowNoPlayerRoles: Boolean = false,
  public val isPriorityShowNoPlayerRoles: Boolean = false,
  public val titleString: String? = null,
  public val scrollable: Boolean = true,
) : NavArgs {
  /**
   * Every field is written, including a null titleString, so fromBundle finds each key in a bundle
   * made here and never needs its defaults.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("threadId", this.threadId)
    result.putLong("roleId", this.roleId)
    result.putBoolean("canTake", this.canTake)
    result.putBoolean("isJustShowNoPlayerRoles", this.isJustShowNoPlayerRoles)
    result.putBoolean("isPriorityShowNoPlayerRoles", this.isPriorityShowNoPlayerRoles)
    result.putString("titleString", this.titleString)
    result.putBoolean("scrollable", this.scrollable)
    return result
  }

  /**
   * Every key is set, even when titleString is null, so fromSavedStateHandle sees each key as
   * present and never applies a default to a handle made here.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("threadId", threadId)
    result.set("roleId", roleId)
    result.set("canTake", canTake)
    result.set("isJustShowNoPlayerRoles", isJustShowNoPlayerRoles)
    result.set("isPriorityShowNoPlayerRoles", isPriorityShowNoPlayerRoles)
    result.set("titleString", titleString)
    result.set("scrollable", scrollable)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RoleDetailListFragmentArgs {
      // The class loader is set before the first containsKey call, because that call may unparcel
      // the bundle's contents.
      bundle.classLoader = RoleDetailListFragmentArgs::class.java.classLoader
      val __threadId : Long
      // A missing id throws instead of defaulting. A present key always yields a Long, because
      // getLong returns 0 when the stored value is not a long.
      if (bundle.containsKey("threadId")) {
        __threadId = bundle.getLong("threadId")
      } else {
        throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
      }
      val __roleId : Long
      if (bundle.containsKey("roleId")) {
        __roleId = bundle.getLong("roleId")
      } else {
        throw IllegalArgumentException("Required argument \"roleId\" is missing and does not have an android:defaultValue")
      }
      val __canTake : Boolean
      // An absent flag falls back to the same default as the constructor, so fromBundle of an
      // empty-flag bundle equals the constructor called with only the two ids.
      if (bundle.containsKey("canTake")) {
        __canTake = bundle.getBoolean("canTake")
      } else {
        __canTake = false
      }
      val __isJustShowNoPlayerRoles : Boolean
      if (bundle.containsKey("isJustShowNoPlayerRoles")) {
        __isJustShowNoPlayerRoles = bundle.getBoolean("isJustShowNoPlayerRoles")
      } else {
        __isJustShowNoPlayerRoles = false
      }
      val __isPriorityShowNoPlayerRoles : Boolean
      if (bundle.containsKey("isPriorityShowNoPlayerRoles")) {
        __isPriorityShowNoPlayerRoles = bundle.getBoolean("isPriorityShowNoPlayerRoles")
      } else {
        __isPriorityShowNoPlayerRoles = false
      }
      val __titleString : String?
      if (bundle.containsKey("titleString")) {
        // getString can return null here when the key was stored with a null value, which the
        // nullable field accepts.
        __titleString = bundle.getString("titleString")
      } else {
        __titleString = null
      }
      val __scrollable : Boolean
      if (bundle.containsKey("scrollable")) {
        __scrollable = bundle.getBoolean("scrollable")
      } else {
        // scrollable is the only boolean whose absent default is true.
        __scrollable = true
      }
      return RoleDetailListFragmentArgs(__threadId, __roleId, __canTake, __isJustShowNoPlayerRoles,
          __isPriorityShowNoPlayerRoles, __titleString, __scrollable)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RoleDetailListFragmentArgs {
      // Values are read as nullable, so a key that is present but maps to null is rejected with
      // its own message, separate from the message for a missing key.
      val __threadId : Long?
      if (savedStateHandle.contains("threadId")) {
        __threadId = savedStateHandle.get<Long?>("threadId")
        if (__threadId == null) {
          throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
      }
      val __roleId : Long?
      if (savedStateHandle.contains("roleId")) {
        __roleId = savedStateHandle.get<Long?>("roleId")
        if (__roleId == null) {
          throw IllegalArgumentException("Argument \"roleId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roleId\" is missing and does not have an android:defaultValue")
      }
      val __canTake : Boolean?
      if (savedStateHandle.contains("canTake")) {
        __canTake = savedStateHandle.get<Boolean?>("canTake")
        if (__canTake == null) {
          throw IllegalArgumentException("Argument \"canTake\" of type boolean does not support null values")
        }
      } else {
        __canTake = false
      }
      val __isJustShowNoPlayerRoles : Boolean?
      if (savedStateHandle.contains("isJustShowNoPlayerRoles")) {
        __isJustShowNoPlayerRoles =
            savedStateHandle.get<Boolean?>("isJustShowNoPlayerRoles")
        if (__isJustShowNoPlayerRoles == null) {
          throw IllegalArgumentException("Argument \"isJustShowNoPlayerRoles\" of type boolean does not support null values")
        }
      } else {
        __isJustShowNoPlayerRoles = false
      }
      val __isPriorityShowNoPlayerRoles : Boolean?
      if (savedStateHandle.contains("isPriorityShowNoPlayerRoles")) {
        __isPriorityShowNoPlayerRoles =
            savedStateHandle.get<Boolean?>("isPriorityShowNoPlayerRoles")
        if (__isPriorityShowNoPlayerRoles == null) {
          throw IllegalArgumentException("Argument \"isPriorityShowNoPlayerRoles\" of type boolean does not support null values")
        }
      } else {
        __isPriorityShowNoPlayerRoles = false
      }
      val __titleString : String?
      if (savedStateHandle.contains("titleString")) {
        // Unlike every other field here, titleString accepts null whether the key is absent or
        // holds a null value.
        __titleString = savedStateHandle.get<String?>("titleString")
      } else {
        __titleString = null
      }
      val __scrollable : Boolean?
      if (savedStateHandle.contains("scrollable")) {
        __scrollable = savedStateHandle.get<Boolean?>("scrollable")
        if (__scrollable == null) {
          throw IllegalArgumentException("Argument \"scrollable\" of type boolean does not support null values")
        }
      } else {
        // This default matches the constructor's, so a handle without the key still yields a
        // scrollable list.
        __scrollable = true
      }
      // The locals are smart-cast to non-null here, because every path that left one of them null
      // has already thrown.
      return RoleDetailListFragmentArgs(__threadId, __roleId, __canTake, __isJustShowNoPlayerRoles,
          __isPriorityShowNoPlayerRoles, __titleString, __scrollable)
    }
  }
}
