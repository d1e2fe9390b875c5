/*
 * Returns the wrapped fragment's arguments, or a new empty Bundle when it has none set.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

private class ScreeningRoomThreadSafeArgs(val thisThreadSafeArgs: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return thisThreadSafeArgs.arguments ?: Bundle()
    }
}
