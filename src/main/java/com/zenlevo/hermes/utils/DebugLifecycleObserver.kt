/*
 * Logs the six lifecycle callbacks of any LifecycleOwner it is registered with, writing each event
 * name at debug level through Timber, prefixed with a caller-supplied tag.
 */
package com.zenlevo.hermes.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

/**
 * The tag comes first in every message, so logs from several observed owners can be told apart.
 */
class DebugLifecycleObserver(val tag:String) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // Nothing is printed unless a Timber tree has been planted.
        Timber.d("$tag onCreate")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("$tag onDestroy")
    }

    override fun onPause(owner: LifecycleOwner) {
        Timber.d("$tag onPause")
    }

    override fun onResume(owner: LifecycleOwner) {
        Timber.d("$tag onResume")
    }

    override fun onStart(owner: LifecycleOwner) {
        Timber.d("$tag onStart")
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.d("$tag onStop")
    }
}
