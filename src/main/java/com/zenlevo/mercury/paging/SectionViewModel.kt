package com.zenlevo.mercury.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.repository.RepoDep

/**
 * Creates a ViewModel that is scoped to this fragment and uses the [RepoDep]
 * dependencies
 *
 * the viewModelBuilder is a function that takes in a [RepoDep]
 * to create the appropriate ViewModel
 */
inline fun <
        ItemT,
        reified ListPayloadT : IListPayload<ItemT>,
        reified ArgT1,
        reified ArgT2,
        reified ArgT3
        >
        /**
         * Three-argument overload: each argument arrives as a producer lambda, and the builder
         * gets the three values with RepoDep as its receiver. keyPrefix is null unless given.
         */
        Fragment.sectionViewModel(
    noinline arg1Producer: () -> ArgT1,
    noinline arg2Producer: () -> ArgT2,
    noinline arg3Producer: () -> ArgT3,
    keyPrefix: String? = null,
    noinline viewModelBuilder: RepoDep.(arg1: ArgT1, arg2: ArgT2, arg3: ArgT3) -> ViewModel
): Lazy<ViewModel> {
    TODO()
}

/**
 * @see sectionViewModel
 */

@Suppress("unused")
inline fun <
        ItemT,
        reified ListPayloadT : IListPayload<ItemT>,
        reified ArgT1,
        reified ArgT2
        >
        /**
         * Two-argument form of the overload above. arg1Producer and arg2Producer feed the
         * builder's arg1 and arg2, in that order.
         */
        Fragment.sectionViewModel(
    noinline arg1Producer: () -> ArgT1,
    noinline arg2Producer: () -> ArgT2,
    keyPrefix: String? = null,
    noinline viewModelBuilder: RepoDep.(arg1: ArgT1, arg2: ArgT2) -> ViewModel
): Lazy<ViewModel> {
    TODO()
}

/**
 * @see sectionViewModel
 */

@Suppress("unused")
inline fun <ItemT, reified ListPayloadT : IListPayload<ItemT>, reified ArgT1> Fragment.sectionViewModel(
    noinline arg1Producer: () -> ArgT1,
    keyPrefix: String? = null,
    noinline viewModelBuilder: RepoDep.(arg1: ArgT1) -> ViewModel
): Lazy<ViewModel> {
    TODO()
}

/**
 * @see sectionViewModel
 */

@Suppress("unused")
inline fun <ItemT, reified ListPayloadT : IListPayload<ItemT>> Fragment.sectionViewModel(
    keyPrefix: String? = null,
    noinline viewModelBuilder: RepoDep.() -> ViewModel
): Lazy<ViewModel> {
    TODO()
}
