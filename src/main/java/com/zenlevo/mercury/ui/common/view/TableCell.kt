/*
 * Sets the holder's isLoading flag and returns a Finalizable whose finalize() clears it again.
 */
package com.zenlevo.mercury.ui.common.view

import com.zenlevo.hermes.utils.Finalizable

fun TableSwitchCellHolder.showSpinner(): Finalizable {
    this.isLoading.value = true
    return object : Finalizable {
        override fun finalize() {
        this@showSpinner.isLoading.value = false
    } }
}
