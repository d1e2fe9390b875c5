package com.zenlevo.mercury.utils

import app.livedata.PagedListBase

/**
 * Predicate that returns false for an empty paged list.
 */
object CommonListFragmentKtSetupPagedList2NonEmpty : kotlin.Function1<PagedListBase, kotlin.Boolean> {
        override fun invoke(it: PagedListBase): kotlin.Boolean =
                !it.isEmpty()
}
