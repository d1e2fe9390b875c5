/*
 * Keeps a mutable list of ids and a replaceable CompletableDeferred<Boolean> inside a ViewModel;
 * task stays null until updateTask first sets it.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CompletableDeferred

class SmallNoteViewModel : ViewModel() {
    val ids: MutableList<Long> = mutableListOf()
    private var _task: CompletableDeferred<Boolean>? = null
    val task: CompletableDeferred<Boolean>?
        get() = _task

    fun updateTask(task: CompletableDeferred<Boolean>) {
        this._task = task
    }
}
