/*
 * Defers building a HeadViewModelFactory until invoked; at that point it fetches the fragment's
 * RepoDep and calls each argument producer once, so their values stay fixed for that factory.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HeadViewModelFactoryProvider(
    private val fragment: Fragment,
    private val arg1Producer: () -> Any,
    private val arg2Producer: () -> Any,
    private val producerFactory: RepoDep.(Any, Any) -> HeadViewModelProducer<*, *, *, *>,
    private val pageSize: Int,
    private val headCount: Int
): () -> ViewModelProvider.Factory {
    override fun invoke() = HeadViewModelFactory(
        fragment,
        producerFactory,
        fragment.getRepoDep(),
        arg1Producer(),
        arg2Producer(),
        pageSize,
        headCount
    )
}
