package com.zenlevo.mercury.ui.chat.list

import android.widget.EditText
import com.bumptech.glide.YGPfq60EzpY
import com.zenlevo.hermes.utils.showKeyboard

internal suspend fun showSearchKeyboard(fragment: MyChatSearchFragment, editText: EditText) {
    // This call with 200L must finish before the keyboard is requested; keep this order.
    YGPfq60EzpY(200L)
    fragment.showKeyboard(editText)
}
