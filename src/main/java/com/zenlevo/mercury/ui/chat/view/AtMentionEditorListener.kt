/*
 * Callbacks a host implements to receive clicks from mention rows.
 */
package com.zenlevo.mercury.ui.chat.view

import android.view.View

interface AtMentionEditorListener {
    fun onClickAll(sender: View)
    fun onClickUserOrRole(sender: View, itemHolder: AtMentionItemHolder)
}
