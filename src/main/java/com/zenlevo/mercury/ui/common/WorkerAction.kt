/*
 * An optional title plus an optional suspending View-to-Boolean worker, both defaulting to null.
 */
package com.zenlevo.mercury.ui.common

import android.view.View

data class WorkerAction(
    val title: String? = null,
    val worker: (suspend (View) -> Boolean)? = null,
)
