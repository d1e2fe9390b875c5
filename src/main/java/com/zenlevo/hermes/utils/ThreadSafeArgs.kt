/*
 * Lazily builds navigation Args by reflection and caches the first result using double-checked
 * locking; threadSafeArgs supplies the fragment's arguments as the Bundle source.
 */
package com.zenlevo.hermes.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import kotlin.reflect.KClass

/**
 * Like navArgs(): reads the Args class through its static fromBundle, once, and may be read from
 * any thread.
 */
class ThreadSafeArgsLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle
) : Lazy<Args> {
    @Volatile
    private var cached: Args? = null

    override val value: Args
        get() = cached ?: synchronized(this) {
            // Checks the cache again under the lock, so two threads that both found it empty call
            // fromBundle only once.
            cached ?: run {
                val fromBundle = navArgsClass.java.getMethod("fromBundle", Bundle::class.java)
                @Suppress("UNCHECKED_CAST")
                (fromBundle.invoke(null, argumentProducer()) as Args).also { cached = it }
            }
        }

    override fun isInitialized(): Boolean = cached != null
}

inline fun <reified Args : NavArgs> Fragment.threadSafeArgs(): ThreadSafeArgsLazy<Args> =
    ThreadSafeArgsLazy(Args::class) {
        // Arguments are read at first access, so a fragment with no arguments throws then, not at
        // declaration.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
