/*
 * Holds the playlist screen's navigation arguments: a required thread id and a fromDialog flag
 * that defaults to false. The arguments convert to and from a Bundle and a SavedStateHandle under
 * the same two keys, "threadId" and "fromDialog". Both factories throw IllegalArgumentException
 * when threadId is absent, and fall back to false when fromDialog is absent.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ManagePlayListFragmentArgs(
    val threadId: Long,
    val fromDialog: Boolean = false
) : NavArgs {
    @Suppress("CanBeVal")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putLong("threadId", this.threadId)
        __result.putBoolean("fromDialog", this.fromDialog)
        return __result
    }

    @Suppress("CanBeVal")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("threadId", this.threadId)
        __result.set("fromDialog", this.fromDialog)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManagePlayListFragmentArgs {
            bundle.classLoader = ManagePlayListFragmentArgs::class.java.classLoader
            val __threadId : Long
            // The key is checked first because Bundle.getLong returns 0 for a missing key, so
            // without the check a missing id would silently become thread 0.
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getLong("threadId")
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __fromDialog : Boolean
            if (bundle.containsKey("fromDialog")) {
                __fromDialog = bundle.getBoolean("fromDialog")
            } else {
                // This matches the constructor default, so a bundle without the flag and a direct
                // constructor call agree.
                __fromDialog =  false
            }
            return ManagePlayListFragmentArgs(__threadId, __fromDialog)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ManagePlayListFragmentArgs {
            val __threadId : Long?
            if (savedStateHandle.contains("threadId")) {
                __threadId = savedStateHandle["threadId"]
                // A key that is present but stores null is rejected separately from a missing key,
                // since neither field is nullable.
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __fromDialog : Boolean?
            if (savedStateHandle.contains("fromDialog")) {
                __fromDialog = savedStateHandle["fromDialog"]
                if (__fromDialog == null) {
                    throw IllegalArgumentException("Argument \"fromDialog\" of type boolean does not support null values")
                }
            } else {
                __fromDialog =  false
            }
            return ManagePlayListFragmentArgs(__threadId, __fromDialog)
        }
    }
}
