/*
 * Keeps floating windows for a lifecycle-aware context in step with a registry of tasks keyed by
 * window id. ensureAttached records a task and ensureDetached drops it, and attachPendingTasksIfOk
 * gives each recorded task a live session via attachFloatingView, but only when the subclass's
 * isReadyToAttach allows it. On stop only the sessions are torn down and the tasks remain, so
 * those windows come back on the next start or resume. floatingWindows reports each live session's
 * root view and frame to the coordinator.
 */
package com.zenlevo.hermes.view

import android.content.Context
import android.graphics.RectF
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.utils.PrefStore

abstract class FloatingWindowManager<ContextT>(
    val context: ContextT,
    val prefStore: PrefStore,
    private val coordinator: FloatingWindowCoordinator
) :
    FloatingWindowCoordinator.Canvas where ContextT : Context, ContextT : LifecycleOwner {
    /**
     * Holds live sessions by window id, and its keys are always taken from tasks.
     */
    private val attachingSessions: MutableMap<Int, AttachingSession> = mutableMapOf()

    private val tasks: MutableMap<Int, FloatingWindowTask> = mutableMapOf()

    // Attach pending windows whenever the context becomes active again and detach all of them when it stops
    init {
        context.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                attachPendingTasksIfOk()
            }

            override fun onStart(owner: LifecycleOwner) {
                attachPendingTasksIfOk()
            }

            override fun onStop(owner: LifecycleOwner) {
                attachingSessions.values.forEach { it.detach() }
                attachingSessions.clear()
            }

            override fun onCreate(owner: LifecycleOwner) {
                attachPendingTasksIfOk()
            }
        })
    }

    abstract fun isReadyToAttach(): Boolean

    fun attachPendingTasksIfOk() {
        if (!isReadyToAttach()) return
        tasks.forEach {
            if (!attachingSessions.containsKey(it.key)) {
                // Each window gets its own preference key built from its id, so window 3 uses
                // FLOATING_WINDOW_3.
                val attachingSession = context.attachFloatingView(
                    it.value,
                    prefStore,
                    PrefStore.Key("FLOATING_WINDOW_${it.key}"),
                    coordinator
                )
                attachingSessions[it.key] = attachingSession
            }
        }
    }

    fun ensureAttached(windowId: Int, task: FloatingWindowTask) {
        // A task already stored for this id is kept, so a second call with a different task does
        // not replace it.
        if (!tasks.containsKey(windowId)) {
            tasks[windowId] = task
        }
        attachPendingTasksIfOk()
    }

    fun ensureDetached(windowId: Int) {
        if (tasks.containsKey(windowId)) {
            tasks.remove(windowId)
        }
        attachingSessions.remove(windowId)?.detach()
    }

    override val floatingWindows: List<Pair<View, RectF>> get() {
        return if (isReadyToAttach()) {
            attachingSessions.entries.map {
                val window = it.value.views.root
                val frame = it.value.currentFrame.run { RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat()) }
                Pair(window, frame)
            }
        } else {
            listOf()
        }
    }
}
