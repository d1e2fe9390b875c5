/*
 * Builds a view-model factory when it is invoked. Each call gets the fragment's repository
 * dependency and the chat fragment's thread id, then passes both with the loader to
 * RtcFragmentValueViewModelFactory.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercurymodel.User

class RtcValueViewModelFactoryProvider(
        private val owner: Fragment,
        private val loader: suspend RepoDep.(Any?) -> ListPayload<out User>,
        private val rtcFragment: RtcFragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val dep = owner.getRepoDep()

        // The thread id is read on each invocation rather than at construction, so the factory
        // gets whatever id the fragment holds at that moment.
        val first = rtcFragment.threadId
        return RtcFragmentValueViewModelFactory(owner, loader, dep, first)
    }
}
