package com.zenlevo.mercury.ui.common

import androidx.lifecycle.ViewModel

class SmallNoteViewModel : ViewModel() {
    val ids: MutableList<Long> = mutableListOf()
    private var _task: DialogHosts.DialogHost? = null
    val task: DialogHosts.DialogHost?
        get() = _task

    /**
     * Replaces any earlier task; task reads null until this is first called.
     */
    fun updateTask(task: DialogHosts.DialogHost) {
        this._task = task
    }
}
