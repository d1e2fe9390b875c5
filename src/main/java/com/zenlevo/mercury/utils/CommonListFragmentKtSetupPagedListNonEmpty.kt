package com.zenlevo.mercury.utils

import app.livedata.PagedListBase

/**
 * Predicate that returns false for an empty paged list.
 */
object CommonListFragmentKtSetupPagedListNonEmpty : kotlin.Function1<PagedListBase, kotlin.Boolean> {
        override fun invoke(it: PagedListBase): kotlin.Boolean =
                !it.isEmpty()
}
