package com.zenlevo.hermes.nav

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.util.UUID

/**
 * Per-fragment state that outlives the fragment's views: its unique id, creation, resume and
 * view-creation times, and the ids of tasks already run.
 */
internal class NavFragmentViewModel(state: SavedStateHandle) : ViewModel() {
    /**
     * Kept in SavedStateHandle so the id and creation time survive process recreation. They are
     * generated only when no saved value exists.
     */
    val fragmentUniqueId = state.get<String>("fragmentUniqueId") ?: UUID.randomUUID().toString()
        .also { state["fragmentUniqueId"] = it }

    val createdTime = state.get<Long>("createdTime") ?: System.currentTimeMillis()
        .also { state["createdTime"] = it }

    val resumedTime = MutableLiveData<Long?>()

    val viewCreatedTime = MutableLiveData<Long?>()

    private val doneTaskIds = state.get<ArrayList<String>>("doneTaskIds") ?: ArrayList<String>()
        .also { state["doneTaskIds"] = it }

    fun taskHasDone(taskId: String): Boolean = taskId in doneTaskIds

    fun setTaskHasDone(taskId: String) {
        doneTaskIds.add(taskId)
    }
}
