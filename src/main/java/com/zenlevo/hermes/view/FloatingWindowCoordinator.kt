/*
 * Keeps a weakly held list of canvases and merges their floating window rectangles into one list.
 * addCanvas adds a canvas at once if its owner is already started, or at the owner's next onStart,
 * and removes it on onDestroy.
 */
package com.zenlevo.hermes.view

import android.graphics.RectF
import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.zenlevo.hermes.utils.WeakRefList

class FloatingWindowCoordinator {

    val canvasList = WeakRefList<Canvas>()


    fun getAllFloatingWindowRects(
        exclude : View? = null
    ): List<RectF> {
        // Pairs are compared by their view key, so an excluded view drops only its own rectangles.
        return canvasList
            .getElements()
            .flatMap { it.floatingWindows }
            .filter { it.first != exclude }
            .map { it.second }
    }


    fun addCanvas(canvas: Canvas, lifecycleOwner: LifecycleOwner) {
        // Stops a registered canvas from getting a second observer.
        if (canvasList.contains(canvas)) return
        // A destroyed owner is below INITIALIZED, so it is ignored.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return

        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            canvasList.add(canvas)
        }

        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onStart(owner: LifecycleOwner) {
                // onStart can run again after onStop, which leaves the canvas listed, so this
                // check avoids a duplicate.
                if (!canvasList.contains(canvas)) {
                    canvasList.add(canvas)
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                canvasList.remove(canvas)
            }

            override fun onCreate(owner: LifecycleOwner) {
            }

            override fun onResume(owner: LifecycleOwner) {
            }

            override fun onPause(owner: LifecycleOwner) {
            }

            override fun onStop(owner: LifecycleOwner) {
            }
        })
    }

    interface Canvas {

        val floatingWindows : List<Pair<View, RectF>>

    }

}
