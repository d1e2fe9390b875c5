/*
 * Holds the three required navigation arguments of a destination and converts them to and from a
 * Bundle or a SavedStateHandle. Each reader looks up every key by name and throws
 * IllegalArgumentException as soon as one is absent, because none has a default value. The writers
 * store the same three keys with matching types. As a result, toBundle output reads back equal
 * through fromBundle, and toSavedStateHandle output reads back equal through fromSavedStateHandle.
 */
package com.zenlevo.mercury.ui.chat.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyChatSearchFragmentArgs(
    val shareObjectId: Long,
    val shareObjectSecondId: Long,
    val shareObjectType: Int
) : NavArgs{
    companion object {
        
        @JvmStatic
        fun fromBundle(bundle:Bundle) : MyChatSearchFragmentArgs {
            bundle.setClassLoader(MyChatSearchFragmentArgs::class.java.getClassLoader())
            val __shareObjectId : Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // could not be told apart from a stored id of 0; shareObjectSecondId below follows the
            // same rule.
            if (bundle.containsKey("shareObjectId") == true) {
                __shareObjectId = bundle.getLong("shareObjectId")
            } else {
                throw IllegalArgumentException("Required argument \"shareObjectId\" is missing and does not have an android:defaultValue")
            }
            val __shareObjectSecondId : Long
            if (bundle.containsKey("shareObjectSecondId") == true) {
                __shareObjectSecondId = bundle.getLong("shareObjectSecondId")
            } else {
                throw IllegalArgumentException("Required argument \"shareObjectSecondId\" is missing and does not have an android:defaultValue")
            }
            val __shareObjectType : Int
            if (bundle.containsKey("shareObjectType") == true) {
                // getInt likewise returns 0 when the key is absent, so presence is checked before
                // reading.
                __shareObjectType = bundle.getInt("shareObjectType")
            } else {
                throw IllegalArgumentException("Required argument \"shareObjectType\" is missing and does not have an android:defaultValue")
            }
            return MyChatSearchFragmentArgs(__shareObjectId, __shareObjectSecondId, __shareObjectType)
        }
        
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle:SavedStateHandle) : MyChatSearchFragmentArgs {
            // These locals are nullable because the handle can hold a null under a key that is
            // present; that case gets its own error, separate from a missing key.
            val __shareObjectId : Long?
            if (savedStateHandle.contains("shareObjectId") == true) {
                __shareObjectId = savedStateHandle.get<Long?>("shareObjectId")
                if (__shareObjectId == null) {
                    throw IllegalArgumentException("Argument \"shareObjectId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shareObjectId\" is missing and does not have an android:defaultValue")
            }
            val __shareObjectSecondId : Long?
            if (savedStateHandle.contains("shareObjectSecondId") == true) {
                __shareObjectSecondId = savedStateHandle.get<Long?>("shareObjectSecondId")
                if (__shareObjectSecondId == null) {
                    throw IllegalArgumentException("Argument \"shareObjectSecondId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shareObjectSecondId\" is missing and does not have an android:defaultValue")
            }
            val __shareObjectType : Int?
            if (savedStateHandle.contains("shareObjectType") == true) {
                __shareObjectType = savedStateHandle.get<Int?>("shareObjectType")
                if (__shareObjectType == null) {
                    throw IllegalArgumentException("Argument \"shareObjectType\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shareObjectType\" is missing and does not have an android:defaultValue")
            }
            // Each null check above throws, so smart casts let these locals pass as non-null Long
            // and Int.
            return MyChatSearchFragmentArgs(__shareObjectId, __shareObjectSecondId, __shareObjectType)
        }
    }
    
    fun toBundle() : Bundle {
        val __result = Bundle()
        // putLong and putInt mirror the getLong and getInt reads in fromBundle, which keeps each
        // value's type across the round trip.
        __result.putLong("shareObjectId", this.shareObjectId)
        __result.putLong("shareObjectSecondId", this.shareObjectSecondId)
        __result.putInt("shareObjectType", this.shareObjectType)
        return __result
    }
    
    fun toSavedStateHandle() : SavedStateHandle {
        // Builds a fresh handle holding only these three entries, which fromSavedStateHandle reads
        // back.
        val __result = SavedStateHandle()
        __result.set("shareObjectId", this.shareObjectId)
        __result.set("shareObjectSecondId", this.shareObjectSecondId)
        __result.set("shareObjectType", this.shareObjectType)
        return __result
    }
}
