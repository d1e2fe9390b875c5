/*
 * An EditText that strips typed or pasted newlines, and spaces when shouldBanSpaceKey is set, and
 * reports each removal through a callback. Each constructor binds the same text watcher, so every
 * way of creating the view filters input.
 */
package com.zenlevo.mercury.ui.post.compose

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.zenlevo.mercurystyle.richtext.MonitorPasteEditText

class EditTextBanEnterKey : MonitorPasteEditText {
    constructor(context: Context) : super(context) {
        bindTextWatcher()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindTextWatcher()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        bindTextWatcher()
    }

    var onEnterKey: (() -> Unit)? = null
    var onSpaceKey: (() -> Unit)? = null
    var shouldBanSpaceKey: Boolean = false

    private fun bindTextWatcher() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Scans from the end and removes only the last newline or banned space. For
                // "ab\nc" it meets 'c', then deletes the '\n' at index 2, giving "abc". Editing
                // the Editable here makes Android call this watcher again, so the remaining
                // matches are removed one per call, with one callback each.
                for (index in (s.length-1) downTo 0) {
                    val char = s[index]

                    if (char == '\n') {
                        s.delete(index, index + 1)
                        onEnterKey?.invoke()

                        break
                    } else if (shouldBanSpaceKey && char == ' ') {
                        s.delete(index, index + 1)
                        onSpaceKey?.invoke()

                        break
                    }
                }
            }
        })
    }
}
