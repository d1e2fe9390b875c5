/*
 * Supplies a ViewModel factory on demand: each call reads the host's repoDep and the player
 * fragment's safeArgs, then bundles them with the loader into a new ValueViewModelFactory.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.repoDep

class ValueViewModelFactoryProvider(
    private val host: Fragment,
    private val loader: (Fragment, RepoDep, ScreeningRoomVideoPlayerFragmentArgs) -> ViewModel,
    private val fragment: ScreeningRoomVideoPlayerFragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val repoDep = host.repoDep
        // The arguments are read on every call rather than captured at construction.
        val args = fragment.safeArgs
        return ValueViewModelFactory(host, loader, repoDep, args)
    }
}
