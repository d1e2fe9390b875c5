/*
 * Counts overlapping transitions and publishes whether any are still in progress.
 */
package com.zenlevo.hermes.nav

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenlevo.hermes.utils.asLiveData

class TransitionStateViewModel: ViewModel() {
    private var transitionCount = 0
    private val _isTransitioning = MutableLiveData<Boolean>(false)
    val isTransitioning = _isTransitioning.asLiveData()

    fun clearTransition() {
        // This resets the count however many starts are outstanding.
        transitionCount = 0
        _isTransitioning.value = false
    }

    fun endTransition() {
        // Extra end calls are clamped at zero, so an unbalanced end cannot make the count
        // negative.
        transitionCount = maxOf(transitionCount - 1, 0)
        _isTransitioning.value = transitionCount > 0
    }
    fun startTransition() { _isTransitioning.value = ++transitionCount > 0 }
}
