/*
 * Carries the four navigation arguments of the forward screen and converts them to and from a
 * Bundle and a SavedStateHandle. Each field is stored under its own property name, so the two
 * from-methods read back exactly the keys the two to-methods write. Reading throws
 * IllegalArgumentException when a key is missing or when a stored value is null. MiniChat must be
 * Parcelable or Serializable, and this is checked at run time.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.zenlevo.mercury.model.MiniChat
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * Implements NavArgs, and all four fields are required with no defaults.
 */
data class MessageForwardFragmentArgs(

    val shareObjectId: Long,

    val shareObjectSecondId: Long,

    val shareObjectType: Int,

    val miniChat: MiniChat

) : NavArgs {

    /**
     * Both factories build the fields in constructor order and stop at the first missing or null
     * one. For example, a Bundle without shareObjectType throws before miniChat is looked at.
     */
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageForwardFragmentArgs {
            // Sets the class loader so the Bundle can rebuild the MiniChat object it holds.
            bundle.classLoader = MessageForwardFragmentArgs::class.java.classLoader

            return MessageForwardFragmentArgs(
                shareObjectId = if (bundle.containsKey(MessageForwardFragmentArgs::shareObjectId.name)) {
                    bundle.getLong(MessageForwardFragmentArgs::shareObjectId.name)
                } else {
                    throw IllegalArgumentException("Required argument \"shareObjectId\" is missing and does not have an android:defaultValue")
                },
                shareObjectSecondId = if (bundle.containsKey(MessageForwardFragmentArgs::shareObjectSecondId.name)) {
                    bundle.getLong(MessageForwardFragmentArgs::shareObjectSecondId.name)
                } else {
                    throw IllegalArgumentException("Required argument \"shareObjectSecondId\" is missing and does not have an android:defaultValue")
                },
                shareObjectType = if (bundle.containsKey(MessageForwardFragmentArgs::shareObjectType.name)) {
                    bundle.getInt(MessageForwardFragmentArgs::shareObjectType.name)
                } else {
                    throw IllegalArgumentException("Required argument \"shareObjectType\" is missing and does not have an android:defaultValue")
                },
                miniChat = if (bundle.containsKey(MessageForwardFragmentArgs::miniChat.name)) {
                    // Checks MiniChat's class rather than the stored value, so a MiniChat that is
                    // neither Parcelable nor Serializable makes reading fail with
                    // UnsupportedOperationException even when the key exists.
                    if (Parcelable::class.java.isAssignableFrom(MiniChat::class.java) || Serializable::class.java.isAssignableFrom(MiniChat::class.java)) {
                        // A key that is present but holds null falls through to the elvis and
                        // throws IllegalArgumentException.
                        bundle[MessageForwardFragmentArgs::miniChat.name] as MiniChat?
                    } else {
                        throw UnsupportedOperationException(MiniChat::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } ?: throw IllegalArgumentException("Argument \"miniChat\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"miniChat\" is missing and does not have an android:defaultValue")
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageForwardFragmentArgs {
            // Unlike the Bundle path, the handle's get returns a nullable value for every field,
            // so each field ends in an elvis that throws when the key was stored with null.
            return MessageForwardFragmentArgs(
                shareObjectId = if (savedStateHandle.contains(MessageForwardFragmentArgs::shareObjectId.name)) {
                    savedStateHandle[MessageForwardFragmentArgs::shareObjectId.name]
                } else {
                    throw IllegalArgumentException("Required argument \"shareObjectId\" is missing and does not have an android:defaultValue")
                } ?: throw IllegalArgumentException("Argument \"shareObjectId\" of type long does not support null values"),
                shareObjectSecondId = if (savedStateHandle.contains(MessageForwardFragmentArgs::shareObjectSecondId.name)) {
                    savedStateHandle[MessageForwardFragmentArgs::shareObjectSecondId.name]
                } else {
                    throw IllegalArgumentException("Required argument \"shareObjectSecondId\" is missing and does not have an android:defaultValue")
                } ?: throw IllegalArgumentException("Argument \"shareObjectSecondId\" of type long does not support null values"),
                shareObjectType = if (savedStateHandle.contains(MessageForwardFragmentArgs::shareObjectType.name)) {
                    savedStateHandle[MessageForwardFragmentArgs::shareObjectType.name]
                } else {
                    throw IllegalArgumentException("Required argument \"shareObjectType\" is missing and does not have an android:defaultValue")
                } ?: throw IllegalArgumentException("Argument \"shareObjectType\" of type integer does not support null values"),
                miniChat = if (savedStateHandle.contains(MessageForwardFragmentArgs::miniChat.name)) {
                    if (Parcelable::class.java.isAssignableFrom(MiniChat::class.java) || Serializable::class.java.isAssignableFrom(MiniChat::class.java)) {
                        savedStateHandle[MessageForwardFragmentArgs::miniChat.name]
                    } else {
                        throw UnsupportedOperationException(MiniChat::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"miniChat\" is missing and does not have an android:defaultValue")
                } ?: throw IllegalArgumentException("Argument \"miniChat\" is marked as non-null but was passed a null value")
            )
        }
    }

    /**
     * Writes the numbers directly and writes MiniChat as Parcelable when it is one, otherwise as
     * Serializable, so Parcelable wins if it is both.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong(MessageForwardFragmentArgs::shareObjectId.name, this.shareObjectId)
        result.putLong(MessageForwardFragmentArgs::shareObjectSecondId.name, this.shareObjectSecondId)
        result.putInt(MessageForwardFragmentArgs::shareObjectType.name, this.shareObjectType)
        // A Parcelable MiniChat goes through putParcelable, and fromBundle reads it back with the
        // plain get operator under the same key.
        if (Parcelable::class.java.isAssignableFrom(MiniChat::class.java)) {
            result.putParcelable(MessageForwardFragmentArgs::miniChat.name, this.miniChat as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MiniChat::class.java)) {
            result.putSerializable(MessageForwardFragmentArgs::miniChat.name, this.miniChat as Serializable)
        } else {
            throw UnsupportedOperationException(MiniChat::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle, storing the same keys in a new SavedStateHandle so that
     * fromSavedStateHandle can read them back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result[MessageForwardFragmentArgs::shareObjectId.name] = this.shareObjectId
        result[MessageForwardFragmentArgs::shareObjectSecondId.name] = this.shareObjectSecondId
        result[MessageForwardFragmentArgs::shareObjectType.name] = this.shareObjectType
        if (Parcelable::class.java.isAssignableFrom(MiniChat::class.java)) {
            result[MessageForwardFragmentArgs::miniChat.name] = this.miniChat as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(MiniChat::class.java)) {
            result[MessageForwardFragmentArgs::miniChat.name] = this.miniChat as Serializable
        } else {
            throw UnsupportedOperationException(MiniChat::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
