/*
 * Holds fragment results per request key in a SavedStateHandle, as a map from task id to
 * Parcelable, and hands them to at most one listener per key. A result is delivered at once when
 * that listener's lifecycle is at least STARTED; otherwise it is kept until the listener's owner
 * next resumes. Delivered maps are cleared from the handle.
 */
package com.zenlevo.hermes.nav

import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.util.concurrent.ConcurrentHashMap

class FragmentResultStore(
  private val results: SavedStateHandle
) : ViewModel() {

  data class ResultListener(
    val lifecycle: Lifecycle,
    val callback: (Map<String, Parcelable>) -> Unit
  )

  /**
   * One listener per request key; a later registration for the same key replaces the earlier one.
   */
  private val resultListeners = ConcurrentHashMap<String, ResultListener>()

  fun setFragmentResultInternal(requestKey: String, taskId: String, result: Parcelable) {
    val existingListener = resultListeners[requestKey]
    val existingResults: Map<String, Parcelable> =
      results[requestKey] ?: emptyMap()
    /**
     * Merging keeps earlier pending results: pending {a=x} plus task b gives {a=x, b=y}, while a
     * repeated task id replaces its value.
     */
    val newResults = existingResults + (taskId to result)
    if (
      existingListener != null &&
      existingListener.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    ) {
      existingListener.callback(newResults)
      results[requestKey] = null
    } else {
      results[requestKey] = newResults
    }
  }

  fun setFragmentResultListenerInternal(
    requestKey: String,
    lifecycleOwner: LifecycleOwner,
    listener: (Map<String, Parcelable>) -> Unit
  ) {
    val lifecycle = lifecycleOwner.lifecycle
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
      // Already destroyed, lifecycleOwner won't call observers
      return
    }
    val observer =
      object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
          if (event == Lifecycle.Event.ON_RESUME) {
            // Results set while the owner was below STARTED are picked up here, then cleared so
            // they are not delivered twice.
            val result = results.get<Map<String, Parcelable>>(requestKey)
            if (result != null) {
              listener(result)
              results[requestKey] = null
            }
          }
          if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeObserver(this)
            resultListeners.remove(requestKey)
          }
        }
      }
    lifecycle.addObserver(observer)
    resultListeners[requestKey] = ResultListener(lifecycle, listener)
  }
}
