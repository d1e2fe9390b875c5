/*
 * A host that owns a RichEditText and its TextColorViewModel and handles color choices from option
 * items. supportH0 defaults to false.
 */
package com.zenlevo.mercurystyle.richtextwidget

import android.view.View
import com.zenlevo.mercurystyle.fragment.ColorTextOptionHolder
import com.zenlevo.mercurystyle.richtext.RichEditText
import com.zenlevo.mercurystyle.richtext.TextColorViewModel

interface RichEditTextContainer {
    fun supportH0() = false
    val textColorViewModel: TextColorViewModel
    fun chooseColor(sender: View, itemHolder: ColorTextOptionHolder)
    val richEditText: RichEditText
}
