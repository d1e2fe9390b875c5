package com.zenlevo.hermes.utils

import android.view.View

/**
 * One scale factor for both axes: setting it sets scaleX and scaleY, reading it gives scaleX.
 */
var View.scale: Float
    get() = scaleX
    set(value) {
        scaleX = value
        scaleY = value
    }
