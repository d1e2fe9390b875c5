package com.zenlevo.hermes.view

import android.view.View

/**
 * Gives the left and right sides the same padding; top and bottom keep theirs.
 */
fun View.setPaddingHorizontal(padding: Int) {
    setPadding(padding, paddingTop, padding, paddingBottom)
}
