/*
 * Single callback run when OnRecycledHandlerSet.onRecycled fires.
 */
package com.zenlevo.hermes.viewmodel

interface OnRecycledHandler {
    fun onRecycled()
}
