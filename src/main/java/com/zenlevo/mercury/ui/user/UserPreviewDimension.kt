/*
 * Holds the SMALL user preview size constant, whose value is 1.
 */
package com.zenlevo.mercury.ui.user

object UserPreviewDimension {

    const val SMALL = 1

}
