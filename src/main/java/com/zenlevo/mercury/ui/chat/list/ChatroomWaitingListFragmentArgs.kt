/*
 * Carries the two required navigation arguments for the chatroom waiting list screen and converts
 * them between a Bundle, a SavedStateHandle and a typed object. Writers and readers share the keys
 * "thread_id" and "activityType", so renaming a key in one method without its counterpart makes
 * reading throw. Both from methods throw IllegalArgumentException when either key is absent, since
 * neither argument has a default.
 */
package com.zenlevo.mercury.ui.chat.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatroomWaitingListFragmentArgs(
    val threadId: Long,
    val activityType: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("thread_id", this.threadId)
        result.putInt("activityType", this.activityType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("thread_id", threadId)
        result.set("activityType", activityType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatroomWaitingListFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = ChatroomWaitingListFragmentArgs::class.java.classLoader
            val __threadId : Long
            // The key is checked first because getLong returns 0 for a missing key, which would
            // otherwise pass unnoticed as a thread id.
            if (bundle.containsKey("thread_id")) {
                __threadId = bundle.getLong("thread_id")
            } else {
                throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
            }
            val __activityType : Int
            if (bundle.containsKey("activityType")) {
                __activityType = bundle.getInt("activityType")
            } else {
                throw IllegalArgumentException("Required argument \"activityType\" is missing and does not have an android:defaultValue")
            }
            return ChatroomWaitingListFragmentArgs(__threadId, __activityType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChatroomWaitingListFragmentArgs {
            val __threadId : Long?
            if (savedStateHandle.contains("thread_id")) {
                __threadId = savedStateHandle["thread_id"]
                // A SavedStateHandle can hold an explicit null under a present key, which the
                // non-null constructor parameters cannot accept.
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"thread_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
            }
            val __activityType : Int?
            if (savedStateHandle.contains("activityType")) {
                __activityType = savedStateHandle["activityType"]
                if (__activityType == null) {
                    throw IllegalArgumentException("Argument \"activityType\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activityType\" is missing and does not have an android:defaultValue")
            }
            return ChatroomWaitingListFragmentArgs(__threadId, __activityType)
        }
    }
}
