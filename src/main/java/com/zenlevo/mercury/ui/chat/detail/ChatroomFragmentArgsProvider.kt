/*
 * Supplies the fragment's current arguments, or a new empty Bundle when none are set.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

class ChatroomFragmentArgsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle = fragment.arguments ?: Bundle()

}
