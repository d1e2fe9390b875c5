package com.zenlevo.mercury.ui.common

/**
 * Both fields default to null, so an empty action is valid.
 */
data class WorkerAction(
    val title: String? = null,
    val worker: BindingFactory.Worker? = null,
)
