/*
 * Holds the arguments for an add-link dialog as navigation arguments and converts them to and from
 * a Bundle or a SavedStateHandle under the same nine string keys. Each reader falls back to the
 * constructor's defaults when a key is absent: null strings, titleHidden false, allowTitleEmpty
 * true and titleLimit -1. Each writer stores all nine keys, so a write followed by a read gives
 * back an equal object. Only the SavedStateHandle reader rejects a key that is present with a null
 * value, and only for the Boolean and Int keys.
 */
package com.zenlevo.mercury.ui.post.compose

import androidx.navigation.NavArgs

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

data class AddLinkFragmentArgs(
    val title: String? = null,
    val link: String? = null,
    val titleHidden: Boolean = false,
    val dialogTitle: String? = null,
    val firstHint: String? = null,
    val secondHint: String? = null,
    val buttonText: String? = null,
    val allowTitleEmpty: Boolean = true,
    val titleLimit: Int = -1
) : NavArgs {
    /**
     * Null strings are still stored under their keys, so fromBundle finds the key and reads null,
     * which matches its absent-key default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("link", this.link)
        result.putBoolean("titleHidden", this.titleHidden)
        result.putString("dialogTitle", this.dialogTitle)
        result.putString("firstHint", this.firstHint)
        result.putString("secondHint", this.secondHint)
        result.putString("buttonText", this.buttonText)
        result.putBoolean("allowTitleEmpty", this.allowTitleEmpty)
        result.putInt("titleLimit", this.titleLimit)
        return result
    }

    /**
     * Uses the same keys as toBundle; the Boolean and Int values are stored boxed in the handle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = this.title
        result["link"] = this.link
        result["titleHidden"] = this.titleHidden
        result["dialogTitle"] = this.dialogTitle
        result["firstHint"] = this.firstHint
        result["secondHint"] = this.secondHint
        result["buttonText"] = this.buttonText
        result["allowTitleEmpty"] = this.allowTitleEmpty
        result["titleLimit"] = this.titleLimit
        return result
    }

    companion object {
        /**
         * Each key is checked with containsKey before it is read, because getBoolean and getInt on
         * a missing key return false and 0. Without the check, titleLimit would become 0 instead
         * of -1, and allowTitleEmpty would become false instead of true.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddLinkFragmentArgs {
            bundle.setClassLoader(AddLinkFragmentArgs::class.java.classLoader)
            var title = if (bundle.containsKey("title")) bundle.getString("title") else null
            val link = if (bundle.containsKey("link")) bundle.getString("link") else null
            val titleHidden = if (bundle.containsKey("titleHidden")) bundle.getBoolean("titleHidden") else false
            val dialogTitle = if (bundle.containsKey("dialogTitle")) bundle.getString("dialogTitle") else null
            val firstHint = if (bundle.containsKey("firstHint")) bundle.getString("firstHint") else null
            var secondHint = if (bundle.containsKey("secondHint")) bundle.getString("secondHint") else null
            val buttonText = if (bundle.containsKey("buttonText")) bundle.getString("buttonText") else null
            // A missing key gives true, and a present key gives its stored value; for example, a
            // stored false gives !true || false, which is false.
            val allowTitleEmpty = !bundle.containsKey("allowTitleEmpty") || bundle.getBoolean("allowTitleEmpty")
            // -1 is the default written when no limit is supplied, and it is kept distinct from a
            // stored 0.
            val titleLimit = if (bundle.containsKey("titleLimit")) bundle.getInt("titleLimit") else -1
            return AddLinkFragmentArgs(title, link, titleHidden, dialogTitle, firstHint, secondHint, buttonText, allowTitleEmpty, titleLimit)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddLinkFragmentArgs {
            // These vals have no initializer; each is assigned exactly once in the if or else
            // branch below, which the compiler checks.
            val title: String?
            val link: String?
            val titleHidden: Boolean
            val allowTitleEmpty: Boolean
            val titleLimit: Int
            if (savedStateHandle.contains("title")) {
                title = savedStateHandle["title"] as String?
            } else {
                title = null as String?
            }

            if (savedStateHandle.contains("link")) {
                link = savedStateHandle["link"] as String?
            } else {
                link = null as String?
            }

            if (savedStateHandle.contains("titleHidden")) {
                // The key may be present with a null value; a Boolean cannot hold null, so that
                // case throws rather than falling back to false.
                titleHidden = savedStateHandle["titleHidden"] ?: throw IllegalArgumentException("Argument \"titleHidden\" of type boolean does not support null values")
            } else {
                titleHidden = false
            }

            val dialogTitle: String?
            if (savedStateHandle.contains("dialogTitle")) {
                dialogTitle = savedStateHandle["dialogTitle"] as String?
            } else {
                dialogTitle = null as String?
            }

            val firstHint: String?
            if (savedStateHandle.contains("firstHint")) {
                firstHint = savedStateHandle["firstHint"] as String?
            } else {
                firstHint = null as String?
            }

            val secondHint: String?
            if (savedStateHandle.contains("secondHint")) {
                secondHint = savedStateHandle["secondHint"] as String?
            } else {
                secondHint = null as String?
            }

            val buttonText: String?
            if (savedStateHandle.contains("buttonText")) {
                buttonText = savedStateHandle["buttonText"] as String?
            } else {
                buttonText = null as String?
            }

            if (savedStateHandle.contains("allowTitleEmpty")) {
                // As with titleHidden, a present key with a null value throws instead of using the
                // absent-key default of true.
                allowTitleEmpty = savedStateHandle["allowTitleEmpty"] ?: throw IllegalArgumentException("Argument \"allowTitleEmpty\" of type boolean does not support null values")
            } else {
                allowTitleEmpty = true
            }

            if (savedStateHandle.contains("titleLimit")) {
                // A present key with a null value throws; only an absent key gives -1.
                titleLimit = savedStateHandle["titleLimit"] ?: throw IllegalArgumentException("Argument \"titleLimit\" of type integer does not support null values")
            } else {
                titleLimit = -1
            }
            return AddLinkFragmentArgs(title, link, titleHidden, dialogTitle, firstHint, secondHint, buttonText, allowTitleEmpty, titleLimit)
        }
    }
}
