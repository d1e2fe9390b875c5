/*
 * An action that can be given a title and ended; finalizing it also ends it.
 */
package com.zenlevo.hermes.utils

interface DelayableAction : Finalizable {
    fun setTitle(res: String)
    fun end()
    override fun finalize() {
        end()
    }
}
