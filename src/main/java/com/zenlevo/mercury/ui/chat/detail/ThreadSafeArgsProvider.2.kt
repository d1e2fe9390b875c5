package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

class ThreadSafeArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // A fragment without arguments gets an empty Bundle, so this never returns null.
        return fragment.arguments ?: Bundle()
    }
}
