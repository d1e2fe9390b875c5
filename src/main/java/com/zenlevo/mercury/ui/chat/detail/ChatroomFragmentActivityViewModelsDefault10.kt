/*
 * Gives the host activity's ViewModelStore, so view models are scoped to the activity.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ChatroomFragmentActivityViewModelsDefault10(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if called while the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }

}
