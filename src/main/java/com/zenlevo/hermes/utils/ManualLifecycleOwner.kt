/*
 * A LifecycleOwner whose state moves only by explicit calls. Callers drive the registry onward
 * from CREATED with start, resume, pause, stop and destroy.
 */
package com.zenlevo.hermes.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ManualLifecycleOwner : LifecycleOwner {
	/**
	 * The registry is built lazily, so `this` is fully constructed first. The first access to
	 * lifecycle, or any event call, puts it in CREATED.
	 */
	private val lifecycleRegistry by lazy { LifecycleRegistry(this).also { it.handleLifecycleEvent(Lifecycle.Event.ON_CREATE) } }
	
	override val lifecycle: Lifecycle get() = lifecycleRegistry
	
	fun start() = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
	
	fun destroy() = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	
	fun pause() = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	fun resume() = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
	fun stop() = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
}
