/*
 * Describes one page: a deferred fragment builder, its title and an optional id.
 */
package com.zenlevo.hermes.nav

data class PagedFragmentItem(
        val builder: () -> NavFragment,
        val title: String,
        val id: Long? = null
)
