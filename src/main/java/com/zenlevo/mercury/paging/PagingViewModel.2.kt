package com.zenlevo.mercury.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lqOac8VFaYSmPmrpDeSB39W3rbyU7
import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.getRepoDep

/**
 * If this PagingViewModel needs 5 data params to fetch data
 * This represents the overall viewModel holding them
 */
inline fun <reified ItemT : Any, reified ListPayloadT : IListPayload<out ItemT>, reified ArgT1, reified ArgT2, reified ArgT3, reified ArgT4, reified ArgT5> Fragment.pagingViewModel(
        noinline arg1Producer: () -> ArgT1, noinline arg2Producer: () -> ArgT2,
        noinline arg3Producer: () -> ArgT3, noinline arg4Producer: () -> ArgT4,
        noinline arg5Producer: () -> ArgT5,
        noinline viewModelBuilder: (RepoDep, ArgT1, ArgT2, ArgT3, ArgT4, ArgT5) -> PagingViewModel<ItemT, ListPayloadT> ): Lazy<PagingViewModel<ItemT, ListPayloadT>> {
    // Names the fragment receiver for the owner passed to the object below. The other overloads
    // reach the same fragment through this@pagingViewModel instead.
    val owner = this
    // This overload has no keyPrefix parameter and always passes null, like the 3-arg one. The 4-,
    // 2-, 1- and 0-arg overloads forward the caller's prefix. The fragment itself is given as
    // owner.
    return viewModels<PagingViewModel<ItemT, ListPayloadT>>(keyPrefix = null, ownerProducer = { this }) {
        val dep = getRepoDep()
        // The producers run here, after getRepoDep and in order 1 to 5, only when this block runs
        // and not when pagingViewModel is called. They may therefore depend on state that is ready
        // only by then. Each value is read once per run of this block and captured by create.
        val arg1 = arg1Producer()
        val arg2 = arg2Producer()
        val arg3 = arg3Producer()
        val arg4 = arg4Producer()
        val arg5 = arg5Producer()
        // key, modelClass and handle are not passed on, so viewModelBuilder alone decides which
        // instance is returned.
        object : lqOac8VFaYSmPmrpDeSB39W3rbyU7(owner) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                // The cast is unchecked because T is erased. If modelClass asks for a type other
                // than the one the builder returns, the failure shows up where the result is used,
                // not here.
                @Suppress("UNCHECKED_CAST")
                return viewModelBuilder(dep, arg1, arg2, arg3, arg4, arg5) as T
            }
        }
    }
}

/**
 * If this PagingViewModel needs 4 data params to fetch data
 * This represents the overall viewModel holding them
 */
inline fun <reified ItemT: Any, reified ListPayloadT: IListPayload<out ItemT>, reified ArgT1, reified ArgT2, reified ArgT3, reified ArgT4> Fragment.pagingViewModel(noinline arg1Producer: () -> ArgT1, noinline arg2Producer: () -> ArgT2,
                                                                                                                                                                noinline arg3Producer: () -> ArgT3, noinline arg4Producer: () -> ArgT4,
                                                                                                                                                                keyPrefix: String? = null, noinline viewModelBuilder: (RepoDep, ArgT1, ArgT2, ArgT3, ArgT4) -> PagingViewModel<ItemT, ListPayloadT> ) =
    viewModels<PagingViewModel<ItemT, ListPayloadT>>(keyPrefix = keyPrefix, ownerProducer = { this }) {
        val dep = getRepoDep()
        val arg1 = arg1Producer()
        val arg2 = arg2Producer()
        val arg3 = arg3Producer()
        val arg4 = arg4Producer()
        object : lqOac8VFaYSmPmrpDeSB39W3rbyU7(this@pagingViewModel) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelBuilder(dep, arg1, arg2, arg3, arg4) as T
            }
        }
    }

/**
 * If this PagingViewModel needs 3 data params to fetch data
 * This represents the overall viewModel holding them
 */
inline fun <reified ItemT: Any, reified ListPayloadT: IListPayload<out ItemT>, reified ArgT1, reified ArgT2, reified ArgT3> Fragment.pagingViewModel(noinline arg1Producer: () -> ArgT1, noinline arg2Producer: () -> ArgT2,
                                                                                                                                                                noinline arg3Producer: () -> ArgT3, noinline viewModelBuilder: (RepoDep, ArgT1, ArgT2, ArgT3) -> PagingViewModel<ItemT, ListPayloadT> ) =
    viewModels<PagingViewModel<ItemT, ListPayloadT>>(keyPrefix = null, ownerProducer = { this }) {
        // Like the 5-arg overload, this one always passes a null keyPrefix.
        val dep = getRepoDep()
        val arg1 = arg1Producer()
        val arg2 = arg2Producer()
        val arg3 = arg3Producer()
        object : lqOac8VFaYSmPmrpDeSB39W3rbyU7(this@pagingViewModel) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelBuilder(dep, arg1, arg2, arg3) as T
            }
        }
    }

/**
 * If this PagingViewModel needs 2 data params to fetch data
 * This represents the overall viewModel holding them
 */
inline fun <reified ItemT: Any, reified ListPayloadT: IListPayload<out ItemT>, reified ArgT1, reified ArgT2> Fragment.pagingViewModel(noinline arg1Producer: () -> ArgT1, noinline arg2Producer: () -> ArgT2,
                                                                                                                                            keyPrefix: String? = null, noinline viewModelBuilder: (RepoDep, ArgT1, ArgT2) -> PagingViewModel<ItemT, ListPayloadT> ) =
    viewModels<PagingViewModel<ItemT, ListPayloadT>>(keyPrefix = keyPrefix, ownerProducer = { this }) {
        val dep = getRepoDep()
        val arg1 = arg1Producer()
        val arg2 = arg2Producer()
        object : lqOac8VFaYSmPmrpDeSB39W3rbyU7(this@pagingViewModel) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelBuilder(dep, arg1, arg2) as T
            }
        }
    }

/**
 * If this PagingViewModel needs 1 data param to fetch data
 * This represents the overall viewModel holding them
 */
inline fun <reified ItemT: Any, reified ListPayloadT: IListPayload<out ItemT>, reified ArgT1> Fragment.pagingViewModel(noinline arg1Producer: () -> ArgT1, keyPrefix: String? = null,
                                                                                                                       noinline viewModelBuilder: (RepoDep, ArgT1) -> PagingViewModel<ItemT, ListPayloadT> ) =
    viewModels<PagingViewModel<ItemT, ListPayloadT>>(keyPrefix = keyPrefix, ownerProducer = { this }) {
        val dep = getRepoDep()
        val arg1 = arg1Producer()
        object : lqOac8VFaYSmPmrpDeSB39W3rbyU7(this@pagingViewModel) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelBuilder(dep, arg1) as T
            }
        }
    }

/**
 * If this PagingViewModel DOESN'T need any outside values to fetch data
 * This represents the overall viewModel holding them
 */
inline fun <reified ItemT: Any, reified ListPayloadT: IListPayload<out ItemT>> Fragment.pagingViewModel(keyPrefix: String? = null, noinline viewModelBuilder: (RepoDep) -> PagingViewModel<ItemT, ListPayloadT> ) =
    viewModels<PagingViewModel<ItemT, ListPayloadT>>(keyPrefix = keyPrefix, ownerProducer = { this }) {
        val dep = getRepoDep()
        object : lqOac8VFaYSmPmrpDeSB39W3rbyU7(this@pagingViewModel) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelBuilder(dep) as T
            }
        }
    }
