/*
 * Wraps creation of the reacting-user list view-model factory in a function object for the detail
 * fragment.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.repository.getRepoDep

class CommonReactionDetailListFactoryProvider(
    private val owner: Fragment,
    private val pageSize: Int,
    private val fragment: CommonReactionDetailFragment,
) :
    () -> ViewModelProvider.Factory {
    /**
     * safeArgs is read on each call, not at construction.
     */
    override fun invoke(): ViewModelProvider.Factory =
        CommonReactionDetailListViewModelFactory(owner, owner.getRepoDep(), fragment.safeArgs, pageSize)
}
