/*
 * Function reference that binds an already inflated chatroom fragment view to its generated
 * binding.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.databinding.FragmentChatroomBinding

private val ChatroomBindingFactory: (view: View) -> FragmentChatroomBinding =
    FragmentChatroomBinding::bind
