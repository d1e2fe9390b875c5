/*
 * FakeMutableCollection keeps its elements in a private mutable list and forwards every collection
 * call to that list. It therefore keeps insertion order and accepts duplicates, but callers only
 * ever see the MutableCollection interface.
 */
package com.zenlevo.mercury.paging

class FakeMutableCollection<E> : MutableCollection<E> {
    private val delegate = mutableListOf<E>()
    override fun add(element: E) = delegate.add(element)
    override fun addAll(elements: Collection<E>) = delegate.addAll(elements)

    override fun clear() = delegate.clear()
    override fun contains(element: E) = delegate.contains(element)
    override fun containsAll(elements: Collection<E>) = delegate.containsAll(elements)
    override fun isEmpty() = delegate.isEmpty()
    /**
     * This returns the list's own iterator, so removing through it changes the stored elements.
     */
    override fun iterator() = delegate.iterator()
    override fun remove(element: E) = delegate.remove(element)
    override fun removeAll(elements: Collection<E>) = delegate.removeAll(elements)
    override fun retainAll(elements: Collection<E>) = delegate.retainAll(elements)
    override val size: Int get() = delegate.size
}
