/*
 * Works like the plain factory provider but builds the saved-state factory. Each invocation gets
 * the fragment's repository dependency and the chat fragment's current thread id, then builds
 * RtcValueViewModelSavedStateFactory from them and the loader.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercurymodel.User

class RtcValueViewModelSavedStateFactoryProvider(
        private val owner: Fragment,
        private val loader: suspend RepoDep.(Any?) -> ListPayload<out User>,
        private val rtcFragment: RtcFragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val dep = owner.getRepoDep()

        val first = rtcFragment.threadId
        return RtcValueViewModelSavedStateFactory(owner, loader, dep, first)
    }
}
