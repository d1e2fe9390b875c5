/*
 * Null-safe extension that gives a bubble's text color, or white when the bubble is null.
 */
@file:JvmName("ChatBubbleKt")

package com.zenlevo.mercurymodel

fun ChatBubble?.textColor() : String
{
    if (this == null) return "#FFFFFF"
    return safeTextColor
}
