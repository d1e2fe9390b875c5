/*
 * Drives a lifecycle from item visibility calls rather than from a host: it starts CREATED, goes
 * to RESUMED on becomeVisible, returns to CREATED on becomeInvisible and ends with destroy.
 */
package com.zenlevo.hermes.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ListItemViewVisibilityLifecycleOwner : LifecycleOwner {
    val lifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    init {
        // Runs at construction, so the registry is CREATED before any visibility call.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    fun becomeInvisible() {
        // Pauses only from RESUMED, so the following stop lands in CREATED.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    fun becomeVisible() {
        // Start is skipped when already resumed, so repeated calls just re-send resume.
        if (!lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    fun destroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
