/*
 * Keeps weak references so listed objects can still be garbage collected; add and remove also drop
 * entries whose referents are already cleared.
 */
package com.zenlevo.hermes.utils

import java.lang.ref.WeakReference

class WeakRefList<T> {
    private val _impl = arrayListOf<WeakReference<T>>()
    
    fun add(obj: T) {
        _impl.removeAll { it.get() == null }
        _impl.add(WeakReference(obj))
    }
    
    fun contains(obj: T): Boolean = _impl.any { it.get() == obj }
    
    fun getElements() = _impl.mapNotNull { it.get() }
    
    fun remove(obj: T) {
        _impl.removeAll { it.get() == null || it.get() == obj }
    }
}
