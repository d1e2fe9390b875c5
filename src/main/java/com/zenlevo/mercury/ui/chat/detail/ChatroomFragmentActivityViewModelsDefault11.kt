/*
 * Picks CreationExtras for building a view model: the caller's producer wins when given, otherwise
 * the host activity's default extras are used.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ChatroomFragmentActivityViewModelsDefault11(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }

        // Reached when extrasProducer is null; requireActivity throws unless the fragment is
        // attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }

}
