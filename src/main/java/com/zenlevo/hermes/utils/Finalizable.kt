package com.zenlevo.hermes.utils

/// do manual finalization
interface Finalizable {
    /**
     * Owners call this by hand to release what they hold.
     */
    fun finalize()
}
