/*
 * Parcelable settings for applying a chat bubble color, with flags and ids nullable so they can be
 * left unset.
 */
package com.zenlevo.mercurymodel

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can travel in Bundles and Intents.
 */
@Parcelize
data class ChatBubbleApply(
    val applyAllThreads: Boolean? = null,
    val asDefault: Boolean? = null,
    val bubbleColor: String = "",
    val threadId: Long? = null,
    val bubbleId: Long? = null
) : Parcelable
