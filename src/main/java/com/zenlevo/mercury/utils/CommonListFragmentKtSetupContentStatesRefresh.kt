/*
 * Wraps a list view model as a no-argument callback that asks it to refresh when invoked.
 */
package com.zenlevo.mercury.utils

import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel

class CommonListFragmentKtSetupContentStatesRefresh(private val viewModel: ListViewModel<*, *, *>)
        : kotlin.Function0<kotlin.Unit> {
        override final fun invoke(): kotlin.Unit =
                viewModel.refresh()

}
