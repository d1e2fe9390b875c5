package com.zenlevo.mercury.ui.common.view

/**
 * Plain value holder. The color string is not parsed here.
 */
class ShadowInfo(
    /** The x offset for the shadow. */
    val x: Int,

    /** The y offset for the shadow. */
    val y: Int,

    /** A color for the shadow. */
    val color: String,

    /** The radius to blur the shadow by. */
    val radius: Int
)
