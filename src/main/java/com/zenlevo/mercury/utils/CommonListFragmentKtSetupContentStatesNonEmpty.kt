package com.zenlevo.mercury.utils

import app.livedata.PagedListBase

/**
 * Predicate that is true only when the paged list has at least one item.
 */
object CommonListFragmentKtSetupContentStatesNonEmpty : kotlin.Function1<PagedListBase, kotlin.Boolean> {
        override fun invoke(it: PagedListBase): kotlin.Boolean =
                !it.isEmpty()
}
