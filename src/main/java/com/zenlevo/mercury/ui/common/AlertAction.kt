/*
 * Bundles a title, color, two flags, an optional countdown and callbacks into one value.
 */
package com.zenlevo.mercury.ui.common

data class AlertAction(
    val title: String,
    val color: Int,
    val preferred: Boolean,
    val autoDismiss: Boolean,
    val countDown: Long? = null,
    val handler: () -> Unit,
    val doWhenTimeout: (() -> Unit)? = null
)
