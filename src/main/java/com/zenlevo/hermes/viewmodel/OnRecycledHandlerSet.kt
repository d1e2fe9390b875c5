/*
 * Holds recycle handlers; a handler added twice is stored once.
 */
package com.zenlevo.hermes.viewmodel

open class OnRecycledHandlerSet {
    val handlers: MutableSet<OnRecycledHandler> = mutableSetOf()

    fun onRecycled() {
        // Iterates a copy, so a handler may change the set without breaking the loop.
        for (handler in handlers.toList()) {
            handler.onRecycled()
        }
    }
}
