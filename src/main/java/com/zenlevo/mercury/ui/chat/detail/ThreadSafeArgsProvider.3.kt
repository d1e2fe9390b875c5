package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

private class ThreadSafeArgsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Missing arguments yield an empty Bundle instead of null.
     */
    override fun invoke(): Bundle =
        fragment.arguments ?: Bundle()
}
