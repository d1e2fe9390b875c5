package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

// Supplies the fragment's arguments, or an empty bundle when none are set.
class ArgumentsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // Never returns null; a new empty bundle is made each call without arguments.
        return fragment.arguments ?: Bundle()
    }
}
