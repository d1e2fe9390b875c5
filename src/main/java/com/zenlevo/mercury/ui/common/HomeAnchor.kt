/*
 * Holds fixed string keys grouped into circles, chat, moments and marketplace sections; since each
 * is a const val, its value is inlined wherever it is used.
 */
package com.zenlevo.mercury.ui.common

object HomeAnchor {

    // Circles

    const val CIRCLES_JOINED = "circles-joined"
    const val CIRCLES_MANAGING = "circles-managing"

    // Chat

    const val CHATS_ALL = "my-chats"

    // Moments

    const val DISCOVER = "discover"
    /**
     * All moments keys share the moments- prefix, which keeps them distinct from the other
     * sections' values.
     */
    const val MOMENTS_FOLLOWING = "moments-following"
    const val MOMENTS_LATEST = "moments-latest"
    const val MOMENTS_POPULAR = "moments-popular"
    const val MOMENTS_CIRCLE = "moments-circle"

    // Marketplace

    const val MARKET_PLACE = "marketplace"
    const val MARKETPLACE_LATEST = "marketplace-latest"

}
