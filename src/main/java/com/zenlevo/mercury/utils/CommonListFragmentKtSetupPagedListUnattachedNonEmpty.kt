/*
 * Predicate over a paged list: false when it is empty, otherwise true.
 */
package com.zenlevo.mercury.utils

import androidx.paging.PagedList

object CommonListFragmentKtSetupPagedListUnattachedNonEmpty : kotlin.Function1<PagedList<*>, kotlin.Boolean> {
        override fun invoke(it: PagedList<*>): kotlin.Boolean =
                !it.isEmpty()
}
