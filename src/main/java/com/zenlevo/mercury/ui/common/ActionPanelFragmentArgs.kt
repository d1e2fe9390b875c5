/*
 * Carries the action panel's arguments: a nullable title, two required arrays of PanelActionUI and
 * an optional custom header. toBundle and toSavedStateHandle write them under the keys "title",
 * "headerObject", "upperActions" and "lowerActions", and fromBundle and fromSavedStateHandle read
 * the same keys back, so the key strings must stay identical in all four methods. The readers
 * throw IllegalArgumentException when a required key is missing or an action array is null, and
 * leave the header null when its key is absent.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ActionPanelFragmentArgs(
    val title: String?,
    val upperActions: Array<PanelActionUI>,
    val lowerActions: Array<PanelActionUI>,
    val headerObject: CustomHeaderObject? = null
) : NavArgs {
    /**
     * The casts below run only after the runtime check on CustomHeaderObject's type has passed, so
     * the warning about casts that cannot succeed is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        // The header is stored as a Parcelable when its class implements Parcelable, and otherwise
        // as a Serializable. If it implements neither, no "headerObject" key is written and
        // fromBundle leaves the header null. A null header is still written under the key.
        if (Parcelable::class.java.isAssignableFrom(CustomHeaderObject::class.java)) {
            result.putParcelable("headerObject", this.headerObject as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CustomHeaderObject::class.java)) {
            result.putSerializable("headerObject", this.headerObject as Serializable?)
        }
        // Both arrays go in as Parcelable arrays, which works because PanelActionUI is accepted
        // where Parcelable is expected.
        result.putParcelableArray("upperActions", this.upperActions)
        result.putParcelableArray("lowerActions", this.lowerActions)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys and the same header-type choice as toBundle, so fromSavedStateHandle
        // can read back what this writes.
        val result = SavedStateHandle()
        result.set("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(CustomHeaderObject::class.java)) {
            result.set("headerObject", this.headerObject as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CustomHeaderObject::class.java)) {
            result.set("headerObject", this.headerObject as Serializable?)
        }
        // The arrays are stored unchanged; fromSavedStateHandle reads them back as
        // Array<Parcelable> and casts each element.
        result.set("upperActions", this.upperActions)
        result.set("lowerActions", this.lowerActions)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActionPanelFragmentArgs {
            // Setting the class loader lets the bundle unmarshal this app's Parcelable classes,
            // such as PanelActionUI and the header.
            bundle.setClassLoader(ActionPanelFragmentArgs::class.java.classLoader)
            val `title` : String?
            if (bundle.containsKey("title")) {
                `title` = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            var `headerObject` : CustomHeaderObject? = null
            // The header is optional, and a missing key leaves it null. If the key exists but
            // CustomHeaderObject is neither Parcelable nor Serializable, reading throws
            // UnsupportedOperationException.
            if (bundle.containsKey("headerObject")) {
                if (Parcelable::class.java.isAssignableFrom(CustomHeaderObject::class.java) || Serializable::class.java.isAssignableFrom(CustomHeaderObject::class.java)) {
                    `headerObject` = bundle.get("headerObject") as CustomHeaderObject?
                } else {
                    throw UnsupportedOperationException(CustomHeaderObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val `upperActions` : Array<PanelActionUI>?
            if (bundle.containsKey("upperActions")) {
                // The stored Parcelable[] is copied into a new Array<PanelActionUI> one element at
                // a time, because it cannot be used directly as the typed array. An element of any
                // other type throws ClassCastException. For example, a stored array of 3 actions
                // becomes a typed array of size 3 in the same order.
                val __upperActions = bundle.getParcelableArray("upperActions")
                `upperActions` = if (__upperActions != null) {
                    Array<PanelActionUI>(__upperActions.size) { index -> __upperActions[index] as PanelActionUI }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"upperActions\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is rejected here, apart from the missing-key
            // case above.
            if (`upperActions` == null) {
                throw IllegalArgumentException("Argument \"upperActions\" is marked as non-null but was passed a null value.")
            }
            val `lowerActions` : Array<PanelActionUI>?
            if (bundle.containsKey("lowerActions")) {
                val __lowerActions = bundle.getParcelableArray("lowerActions")
                `lowerActions` = if (__lowerActions != null) {
                    Array<PanelActionUI>(__lowerActions.size) { index -> __lowerActions[index] as PanelActionUI }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"lowerActions\" is missing and does not have an android:defaultValue")
            }
            if (`lowerActions` == null) {
                throw IllegalArgumentException("Argument \"lowerActions\" is marked as non-null but was passed a null value.")
            }
            return ActionPanelFragmentArgs(`title`, `upperActions`, `lowerActions`, `headerObject`)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActionPanelFragmentArgs {
            // The key set is read once and used to tell a missing key apart from a key stored with
            // null.
            val savedValues = savedStateHandle.keys()
            val `title` : String?
            if (savedValues.contains("title")) {
                `title` = savedStateHandle.get("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            var `headerObject` : CustomHeaderObject? = null
            if (savedValues.contains("headerObject")) {
                if (Parcelable::class.java.isAssignableFrom(CustomHeaderObject::class.java) || Serializable::class.java.isAssignableFrom(CustomHeaderObject::class.java)) {
                    // Unlike fromBundle, the value comes from the handle's typed get, with no
                    // explicit cast.
                    `headerObject` = savedStateHandle.get("headerObject")
                } else {
                    throw UnsupportedOperationException(CustomHeaderObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val `upperActions` : Array<PanelActionUI>?
            if (savedValues.contains("upperActions")) {
                // Values are read as Array<Parcelable>, the type that both toSavedStateHandle and
                // a restored state can hold. Each element is then cast as in fromBundle.
                val __upperActions = savedStateHandle.get<Array<Parcelable>>("upperActions")
                `upperActions` = if (__upperActions != null) {
                    Array<PanelActionUI>(__upperActions.size) { index -> __upperActions[index] as PanelActionUI }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"upperActions\" is missing and does not have an android:defaultValue")
            }
            if (`upperActions` == null) {
                throw IllegalArgumentException("Argument \"upperActions\" is marked as non-null but was passed a null value")
            }
            val `lowerActions` : Array<PanelActionUI>?
            if (savedValues.contains("lowerActions")) {
                val __lowerActions = savedStateHandle.get<Array<Parcelable>>("lowerActions")
                `lowerActions` = if (__lowerActions != null) {
                    Array<PanelActionUI>(__lowerActions.size) { index -> __lowerActions[index] as PanelActionUI }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"lowerActions\" is missing and does not have an android:defaultValue")
            }
            if (`lowerActions` == null) {
                throw IllegalArgumentException("Argument \"lowerActions\" is marked as non-null but was passed a null value")
            }
            // The named arguments give the same result as the positional call at the end of
            // fromBundle.
            return ActionPanelFragmentArgs(title = `title`, upperActions =
                    `upperActions`, lowerActions = `lowerActions`, headerObject = `headerObject`)
        }
    }
}
