package com.zenlevo.hermes.nav

/**
 * Allows activity to specify its render depth
 */
interface ActivityWithDepthOrder {

    /**
     * Nullable, so an activity may leave its depth unspecified.
     */
    val depthOrder: Int?

}
