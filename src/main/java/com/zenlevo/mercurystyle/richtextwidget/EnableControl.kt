/*
 * An observable enabled flag shared by rich-text item holders.
 */
package com.zenlevo.mercurystyle.richtextwidget

import androidx.lifecycle.LiveData

interface EnableControl {
    val isEnable: LiveData<Boolean>
}
