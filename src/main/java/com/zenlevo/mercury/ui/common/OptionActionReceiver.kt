/*
 * Callbacks for adding or deleting an option, tapping its image and entering a description; each
 * reports back a Boolean.
 */
package com.zenlevo.mercury.ui.common

import android.view.View
import android.widget.EditText

interface OptionActionReceiver {
    fun onAddOptionButtonClick():Boolean
    fun onImageClick(emptyImage: View, optionCellHolder: OptionCellHolder): Boolean
    fun onDescEnter(sender: EditText): Boolean
    fun onDeleteOptionButtonClick(moreButton: View, optionCellHolder: OptionCellHolder): Boolean
}
