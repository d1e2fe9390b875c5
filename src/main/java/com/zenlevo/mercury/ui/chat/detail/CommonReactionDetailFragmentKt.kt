@file:JvmName("CommonReactionDetailFragmentKt")

package com.zenlevo.mercury.ui.chat.detail

// Object types that count as posts.
fun Int.isPost() =
    when (this) {
        2, 26 -> true
        // Any type not listed, including 0 and negatives, is not a post.
        37 -> true
        else -> false
    }
