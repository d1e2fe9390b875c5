/*
 * Builds a new ChatroomFragmentViewModelFactory on every invocation from the fragment and a view
 * model constructor that takes a SavedStateHandle.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChatroomFragmentVmFactoryProvider(
    private val fragment: Fragment,
    private val vmCtr: (SavedStateHandle) -> ViewModel,
    private val chatroomFragment: ChatroomFragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // chatroomFragment is passed twice, filling two separate parameters of that factory.
        return ChatroomFragmentViewModelFactory(fragment, vmCtr, chatroomFragment, chatroomFragment)
    }

}
