/*
 * Write side of a handler set, passed to onBind so bind code can register recycle callbacks.
 */
package com.zenlevo.hermes.viewmodel

class OnRecycledHandlerCollector : OnRecycledHandlerSet() {
    fun addHandler(handler: OnRecycledHandler) {
        handlers.add(handler)
    }
}
