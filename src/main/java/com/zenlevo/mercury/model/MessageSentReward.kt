/*
 * Parcelable pairing of a coin count with a message count.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageSentReward(
    val numberOfCoins: Int,
    val numberOfMessages: Int,
) : Parcelable
