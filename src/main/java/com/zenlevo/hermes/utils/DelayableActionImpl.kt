/*
 * Runs a start callback after a delay, and on end runs the end callback only if the start has
 * already run. Nulling the callbacks is the shared state: end() and the owner's destruction both
 * clear the start so a pending post does nothing, and end() clears the end callback so later calls
 * skip it.
 */
package com.zenlevo.hermes.utils

import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.util.UUID

/**
 * The DelayableAction starts after a delay, otherwise its inert
 * if it ends sooner, so be it
 */
class DelayableActionImpl(
    val lifecycleOwner: LifecycleOwner,
    delay: Long,
    startAction: () -> Unit,
    endAction: () -> Unit,
    val title: MutableLiveData<String>? = null) : DelayableAction{

    val token = "DelayableAction-"+ UUID.randomUUID()

    var hasStarted = false
    var _startAction: (() -> Unit)? = startAction
    var _endAction: (() -> Unit)? = endAction

    init {
        Handler().postDelayed({
            _startAction?.let {
                it()
                hasStarted = true
            }
        }, delay)

        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                _startAction = null
            }
        })
    }

    override fun setTitle(res: String) {
        title?.value = res
    }

    override fun end() {
        // If end() comes before the delay has passed, neither callback runs.
        if (hasStarted) {
            _endAction?.let { it() }
        }
        _startAction = null
        _endAction = null
    }
}
