package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment

class ChatroomFragmentConstructKeyedVMDefault2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        // Returns the captured fragment as is, with no check that it is attached.
        return fragment
    }

}
