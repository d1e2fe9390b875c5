/*
 * Carries the bridge prompt's navigation arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the keys "path", "refer", "layerRefer" and "group". The two writers and
 * the two readers mirror each other, so args written by toBundle come back equal from fromBundle,
 * and likewise for the handle pair. Only path is required; the other three fall back to null when
 * their key is absent. Refer is stored as Parcelable when its class implements Parcelable,
 * otherwise as Serializable, decided at run time by reflection.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zenlevo.mercury.ui.common.jsbridge.WebHostData.Refer
import java.io.Serializable

/**
 * path has no default, so both readers throw when it is missing or null; each nullable field
 * defaults to null.
 */
data class BridgeWebViewPromptFragmentArgs(
    val path: String,
    val refer: Refer? = null,
    val layerRefer: Refer? = null,
    val group: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("path", this.path)
        // The Parcelable check wins when Refer implements both interfaces; if it implements
        // neither, no "refer" key is written, and fromBundle then yields null for it rather than
        // throwing.
        if (Parcelable::class.java.isAssignableFrom(Refer::class.java)) {
            result.putParcelable("refer", this.refer as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Refer::class.java)) {
            result.putSerializable("refer", this.refer as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Refer::class.java)) {
            result.putParcelable("layerRefer", this.layerRefer as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Refer::class.java)) {
            result.putSerializable("layerRefer", this.layerRefer as Serializable?)
        }
        // A null group is still written, so the key exists and reading it back gives null.
        result.putString("group", this.group)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("path", this.path)
        if (Parcelable::class.java.isAssignableFrom(Refer::class.java)) {
            result.set("refer", this.refer as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Refer::class.java)) {
            result.set("refer", this.refer as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Refer::class.java)) {
            result.set("layerRefer", this.layerRefer as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Refer::class.java)) {
            result.set("layerRefer", this.layerRefer as Serializable?)
        }
        result.set("group", this.group)
        return result
    }

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): BridgeWebViewPromptFragmentArgs {
            // Without this loader the framework may fail to find the Refer class when unparcelling
            // the values read below.
            bundle.setClassLoader(BridgeWebViewPromptFragmentArgs::class.java.classLoader)
            // A present key holding null and a missing key both throw, each with its own message;
            // for example, a bundle holding only path = "home" yields args("home", null, null,
            // null).
            val __path : String?
            if (bundle.containsKey("path")) {
                __path = bundle.getString("path")
                if (__path == null) {
                    throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
            }
            val __refer : Refer?
            if (bundle.containsKey("refer")) {
                // The UnsupportedOperationException is reached only when the key exists but Refer
                // is neither Parcelable nor Serializable; a missing key simply gives null.
                if (Parcelable::class.java.isAssignableFrom(Refer::class.java) ||
                        Serializable::class.java.isAssignableFrom(Refer::class.java)) {
                    __refer = bundle.get("refer") as Refer?
                } else {
                    throw UnsupportedOperationException(Refer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __refer = null
            }
            val __layerRefer : Refer?
            if (bundle.containsKey("layerRefer")) {
                if (Parcelable::class.java.isAssignableFrom(Refer::class.java) ||
                        Serializable::class.java.isAssignableFrom(Refer::class.java)) {
                    __layerRefer = bundle.get("layerRefer") as Refer?
                } else {
                    throw UnsupportedOperationException(Refer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __layerRefer = null
            }
            val __group : String?
            if (bundle.containsKey("group")) {
                // getString returns null if the stored value is not a String.
                __group = bundle.getString("group")
            } else {
                __group = null
            }
            return BridgeWebViewPromptFragmentArgs(__path, __refer, __layerRefer, __group)
        }

        /**
         * Applies the rules of fromBundle key for key to a SavedStateHandle, such as one filled by
         * toSavedStateHandle.
         */
        @JvmStatic fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BridgeWebViewPromptFragmentArgs {
            val __path : String?
            if (savedStateHandle.contains("path")) {
                // The generic get takes its type from the declared String?, so no explicit cast is
                // written.
                __path = savedStateHandle["path"]
                if (__path == null) {
                    throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
            }
            val __refer : Refer?
            if (savedStateHandle.contains("refer")) {
                if (Parcelable::class.java.isAssignableFrom(Refer::class.java) ||
                        Serializable::class.java.isAssignableFrom(Refer::class.java)) {
                    __refer = savedStateHandle["refer"]
                } else {
                    throw UnsupportedOperationException(Refer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __refer = null
            }
            val __layerRefer : Refer?
            if (savedStateHandle.contains("layerRefer")) {
                if (Parcelable::class.java.isAssignableFrom(Refer::class.java) ||
                        Serializable::class.java.isAssignableFrom(Refer::class.java)) {
                    __layerRefer = savedStateHandle["layerRefer"]
                } else {
                    throw UnsupportedOperationException(Refer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __layerRefer = null
            }
            val __group : String?
            if (savedStateHandle.contains("group")) {
                __group = savedStateHandle["group"]
            } else {
                __group = null
            }
            return BridgeWebViewPromptFragmentArgs(__path, __refer, __layerRefer, __group)
        }
    }
}
