/*
 * Stores arbitrary objects under Int keys and creates them lazily.
 */
package com.zenlevo.hermes.nav

interface AssociatedObjectsContainer {
    /**
     * Calls objectProvider and stores its result only when the stored value is null, because T is
     * erased and the cast never rejects a value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> requireAssociatedObject(
        key: Int,
        objectProvider: () -> T,
    ): T = (getAssociatedObject(key) as? T) ?: objectProvider().also { setAssociatedObject(key, it) }

    fun setAssociatedObject(key: Int, value: Any?)

    fun getAssociatedObject(key: Int): Any?
}
