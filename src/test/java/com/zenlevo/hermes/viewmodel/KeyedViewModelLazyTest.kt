package com.zenlevo.hermes.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class KeyedViewModelLazyTest {
    class Counter : ViewModel()

    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = Counter() as T
    }

    @Test
    fun oneStoreHoldsOneViewModelPerKey() {
        val store = ViewModelStore()
        val first = KeyedViewModelLazy({ "a" }, Counter::class, { store }, { factory }).value
        val again = KeyedViewModelLazy({ "a" }, Counter::class, { store }, { factory }).value
        val other = KeyedViewModelLazy({ "b" }, Counter::class, { store }, { factory }).value

        assertSame(first, again)
        assertNotSame(first, other)
    }
}
