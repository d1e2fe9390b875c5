/*
 * Returns the fragment it was constructed with on every call.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment

class ChatroomFragmentSelfProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment

}
