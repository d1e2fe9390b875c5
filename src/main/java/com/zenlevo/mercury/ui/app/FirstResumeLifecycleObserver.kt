/*
 * Runs a subclass hook only once, on the first resume the observed lifecycle delivers. Every other
 * lifecycle callback does nothing.
 */
package com.zenlevo.mercury.ui.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class FirstResumeLifecycleObserver : DefaultLifecycleObserver {
    /**
     * Never reset, so this instance fires at most once, even across several lifecycles.
     */
    private var resumedBefore = false

    abstract fun onFirstResume()

    override fun onCreate(owner: LifecycleOwner) {
        // Do nothing
    }

    override fun onPause(owner: LifecycleOwner) {
        // Do nothing
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!resumedBefore) {
            // Set before the hook runs, so a resume triggered from onFirstResume does not call it
            // twice.
            resumedBefore = true
            onFirstResume()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Do nothing
    }

    override fun onStop(owner: LifecycleOwner) {
        // Do nothing
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Do nothing
    }
}
