/*
 * Does nothing when called, yet can still be invoked from coroutines.
 */
package com.zenlevo.mercury.ui.common

suspend fun noOpAction() {
    // No-op
}
