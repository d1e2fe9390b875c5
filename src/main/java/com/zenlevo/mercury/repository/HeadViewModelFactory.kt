/*
 * Builds a HeadViewModel for each create request from the page size, the head count, and the
 * loader and filter of a producer that producerFactory makes from arg1 and arg2 with dep as
 * receiver.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.model.IListPayload

class HeadViewModelFactory(
    fragment: Fragment,
    private val producerFactory: RepoDep.(Any, Any) -> HeadViewModelProducer<*, *, *, *>,
    private val dep: RepoDep,
    private val arg1: Any,
    private val arg2: Any,
    private val pageSize: Int,
    private val headCount: Int
): AbstractSavedStateViewModelFactory(fragment, null) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The cast fixes the type arguments so loader and filter fit HeadViewModel; the producer
        // is rebuilt on each create.
        @Suppress("UNCHECKED_CAST")
        val producer = dep.producerFactory(arg1, arg2) as HeadViewModelProducer<Any?, IListPayload<Any?>, Any, Any>
        return HeadViewModel(
            pageSize, headCount,
            producer.loader,
            producer.filter
        ) as T
    }
}
