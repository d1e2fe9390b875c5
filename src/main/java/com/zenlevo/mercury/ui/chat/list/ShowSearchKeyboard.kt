/*
 * Waits 200 ms before showing the keyboard for the search field; because it suspends, it must be
 * called from a coroutine.
 */
package com.zenlevo.mercury.ui.chat.list

import android.widget.EditText
import kotlinx.coroutines.delay
import com.zenlevo.hermes.utils.showKeyboard

internal suspend fun showSearchKeyboard(fragment: MyChatSearchFragment, editText: EditText) {
    delay(200L)
    fragment.showKeyboard(editText)
}
