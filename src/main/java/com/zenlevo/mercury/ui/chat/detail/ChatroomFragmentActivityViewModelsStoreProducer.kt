/*
 * Hands back the activity's ViewModelStore, so stored view models live as long as the activity,
 * not this fragment.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ChatroomFragmentActivityViewModelsStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
