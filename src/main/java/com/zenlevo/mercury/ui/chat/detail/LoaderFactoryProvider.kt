/*
 * Builds, each time it is invoked, a LoaderViewModelFactory that combines the fragment's
 * repository dependency, the given loader and the stage fragment's current arguments.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.model.Player
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.getRepoDep

// Builds the view model factory from the fragment's repository and the stage arguments.
class LoaderFactoryProvider(
    private val fragment: Fragment,
    private val loader: suspend (RepoDep, args: Any?) -> List<Player>,
    private val stageFragment: StageFragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // safeArgs is read on every invoke rather than at construction, so the factory gets the
        // arguments the stage fragment holds at that moment; the loader receives them untyped, as
        // Any?.
        val dep = fragment.getRepoDep()
        val args = stageFragment.safeArgs
        return LoaderViewModelFactory(fragment, loader, dep, args)
    }
}
