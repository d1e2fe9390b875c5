/*
 * Navigation arguments for the voice record screen, converted to and from a Bundle or a
 * SavedStateHandle under the keys subdir, arg1 and title. Missing keys fall back to the
 * constructor defaults of null, 0 and null. File implements Serializable but not Parcelable, so
 * subdir always takes the Serializable branches, and the UnsupportedOperationException branches
 * cannot be reached for File.
 */
package com.zenlevo.mercury.ui.voice

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.File

data class VoiceRecordFragmentArgs(
    val subdir: File? = null,
    val arg1: Int = 0,
    val title: String? = null
) : NavArgs {
    /**
     * Every key is written, nulls included, so fromBundle finds each key present and reads a null
     * title or subdir back as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // False for File, so the next branch stores subdir with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
            result.putParcelable("subdir", this.subdir as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(File::class.java)) {
            result.putSerializable("subdir", this.subdir as java.io.Serializable?)
        }
        result.putInt("arg1", this.arg1)
        result.putString("title", this.title)
        return result
    }

    /**
     * Same keys and values as toBundle, so fromSavedStateHandle reads them back unchanged.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
            result.set("subdir", this.subdir as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(File::class.java)) {
            result.set("subdir", this.subdir as java.io.Serializable?)
        }
        result.set("arg1", this.arg1)
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoiceRecordFragmentArgs {
            // Setting the class loader lets the bundle turn stored values back into objects with
            // this code's classes.
            bundle.classLoader = VoiceRecordFragmentArgs::class.java.classLoader
            val __subdir : File?
            if (bundle.containsKey("subdir")) {
                if (Parcelable::class.java.isAssignableFrom(File::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(File::class.java)) {
                    // The cast allows null, so a subdir stored as null reads back as null.
                    __subdir = bundle.get("subdir") as File?
                } else {
                    throw UnsupportedOperationException(File::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
                }
            } else {
                __subdir = null
            }
            val __arg1 : Int
            if (bundle.containsKey("arg1")) {
                // getInt returns 0 when the stored value is not an int, the same as the default.
                __arg1 = bundle.getInt("arg1")
            } else {
                __arg1 = 0
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            return VoiceRecordFragmentArgs(__subdir, __arg1, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VoiceRecordFragmentArgs {
            val __subdir : File?
            if (savedStateHandle.contains("subdir")) {
                if (Parcelable::class.java.isAssignableFrom(File::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(File::class.java)) {
                    __subdir = savedStateHandle.get<File?>("subdir")
                } else {
                    throw UnsupportedOperationException(File::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
                }
            } else {
                __subdir = null
            }
            // Typed Int? so that a key stored as null can be caught: a handle with arg1 set to
            // null throws IllegalArgumentException, while one without arg1 gives 0.
            val __arg1 : Int?
            if (savedStateHandle.contains("arg1")) {
                __arg1 = savedStateHandle["arg1"]
                if (__arg1 == null) {
                    throw IllegalArgumentException("Argument \"arg1\" of type" +
                        " integer does not support null values")
                }
            } else {
                __arg1 = 0
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                __title = null
            }
            // The 0 fallback never applies, because a null arg1 has already thrown above.
            return VoiceRecordFragmentArgs(__subdir, __arg1 ?: 0, __title)
        }
    }
}
