package com.zenlevo.hermes.nav

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.util.UUID

/**
 * Keeps a per-activity random id and creation time in SavedStateHandle, writing each only on first
 * creation so both survive process recreation.
 */
class NavActivityViewModel(state: SavedStateHandle) : ViewModel() {
    val activityUniqueId = state.get<String>("activityUniqueId") ?: UUID.randomUUID().toString()
                    .also { state["activityUniqueId"] = it }


    val createdTime = state.get<Long>("createdTime") ?: System.currentTimeMillis()
            .also { state["createdTime"] = it }
}
