package com.zenlevo.hermes.utils

import android.graphics.RectF
import android.view.View

/**
 * The view's frame in its parent with its translation applied (x and y include translationX/Y).
 */
fun View.getTranslateFrame(): RectF = RectF(x, y, x + width, y + height)
