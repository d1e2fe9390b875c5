/*
 * Resolves CreationExtras for view model creation, preferring the optional producer and falling
 * back to the host activity's defaults.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ChatroomFragmentActivityViewModelsExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }

        // Used when no producer was passed; needs the fragment attached to an activity.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }

}
