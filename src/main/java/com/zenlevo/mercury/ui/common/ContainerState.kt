/*
 * Holds integer state codes 0 to 2: normal, abandoning and abandoned.
 */
package com.zenlevo.mercury.ui.common

/**
 * Container State
 */

object ContainerState {
    const val STATE_NORMAL = 0
    const val STATE_ABANDONING = 1
    const val STATE_ABANDONED = 2
}
