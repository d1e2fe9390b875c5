package com.zenlevo.hermes.nav

interface ContentScrollable {
    fun scrollToTop(animated: Boolean)
    /**
     * Defaults to true.
     */
    fun canScrollToTop(): Boolean = true
}
