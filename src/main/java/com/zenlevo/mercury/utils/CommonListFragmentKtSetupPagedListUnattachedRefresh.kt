/*
 * No-argument callback that forwards every invocation to the captured list view model's refresh.
 */
package com.zenlevo.mercury.utils

import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel

class CommonListFragmentKtSetupPagedListUnattachedRefresh(private val viewModel: ListViewModel<*, *, *>) : kotlin.Function0<kotlin.Unit> {
        override final fun invoke(): kotlin.Unit =
                viewModel.refresh()
}
