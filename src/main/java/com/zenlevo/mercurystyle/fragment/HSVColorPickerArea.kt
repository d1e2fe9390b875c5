/*
 * Integer ids for three picker area modes.
 */
package com.zenlevo.mercurystyle.fragment

object HSVColorPickerArea{

    const val FULL            = 0
    const val BACKGROUND_COLOR = 1
    const val THEME_COLOR      = 2
}
