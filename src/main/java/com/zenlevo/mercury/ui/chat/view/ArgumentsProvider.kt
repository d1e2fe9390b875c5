/*
 * Supplies the fragment's arguments, or a new empty Bundle when it has none.
 */
package com.zenlevo.mercury.ui.chat.view

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke() = fragment.arguments ?: Bundle()
}
