/*
 * Groups fixed string keys in one object; each is a compile-time constant that is inlined wherever
 * it is used.
 */
package com.zenlevo.mercury.ui.common

object AlertAnchor {
    const val ACTIVITY = "activities"
    const val PREDICTION = "prediction"
    const val CIRCLES = "circles"
    const val POSTS = "posts"
    const val NOTICES = "notices"
    const val LIKES = "likes"
    const val FOLLOWERS = "followers"
}
