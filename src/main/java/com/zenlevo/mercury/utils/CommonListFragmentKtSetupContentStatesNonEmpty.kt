/*
 * Predicate that is true when the paged list's size is above zero and false when it is empty.
 */
package com.zenlevo.mercury.utils

import androidx.paging.PagedList

object CommonListFragmentKtSetupContentStatesNonEmpty : kotlin.Function1<PagedList<*>, kotlin.Boolean> {
        override fun invoke(it: PagedList<*>): kotlin.Boolean =
                !it.isEmpty()
}
