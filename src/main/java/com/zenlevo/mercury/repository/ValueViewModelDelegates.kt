@file:Suppress("UNCHECKED_CAST")

package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zenlevo.hermes.utils.TypedValue
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.utils.viewmodel.list.ListRepository
import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel

/**
 * The view model delegates that fragments and activities declare their data with. Each view model
 * is kept in its owner's store under a key made of the view model class and the key given, so two
 * delegates of one owner share an instance only when their keys match. The factory, and with it
 * the RepoDep, is read when the view model is first fetched, not when the delegate is declared.
 */
@PublishedApi
internal fun <VM : ViewModel> keyedViewModelLazy(
    vmClass: Class<in VM>,
    key: String,
    ownerProducer: () -> ViewModelStoreOwner,
    factoryProducer: () -> ViewModelProvider.Factory,
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProvider(ownerProducer(), factoryProducer())["${vmClass.name}:$key", vmClass as Class<ViewModel>] as VM
}

/**
 * The value is R's class: one view model per value class in this fragment.
 */
inline fun <reified R : Any> Fragment.valueViewModel(
    refreshesOnInit: Boolean = true,
    noinline loader: suspend (RepoDep) -> R,
): Lazy<ValueViewModel<R>> =
    keyedViewModelLazy(ValueViewModel::class.java, R::class.java.name, FragmentValueOwnerProducer(this), FragmentValueFactoryProducer(this, refreshesOnInit, loader))

/**
 * Two values of one class in one fragment each need their own key.
 */
inline fun <reified R : Any> Fragment.valueViewModel(
    key: String,
    noinline fetcher: suspend (RepoDep) -> R,
): Lazy<ValueViewModel<R>> =
    keyedViewModelLazy(ValueViewModel::class.java, key, FragmentValueOwnerProducer(this), FragmentValueFactoryProducer(this, true, fetcher))

/**
 * arg1Producer runs once, when the view model is created; the loader gets its result on every
 * load.
 */
inline fun <Arg, reified Output : Any> Fragment.valueViewModel(
    noinline arg1Producer: () -> Arg,
    noinline loader: suspend (RepoDep, Arg) -> Output,
): Lazy<ValueViewModel<Output>> =
    keyedViewModelLazy(ValueViewModel::class.java, Output::class.java.name, FragmentValueOwnerProducerWithArg(this), FragmentValueFactoryProducerWithArg(this, arg1Producer, loader))

inline fun <reified R : Any> FragmentActivity.valueViewModel(
    refreshesOnInit: Boolean = true,
    noinline loader: suspend (RepoDep) -> R,
): Lazy<ValueViewModel<R>> =
    keyedViewModelLazy(ValueViewModel::class.java, R::class.java.name, { this }) {
        val dep = repoDep
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ValueViewModel(loader = { loader(dep) }, refreshOnCreate = refreshesOnInit) as T
        }
    }

/**
 * The value lives in the session's ValuePool under ValueT's class and the key, so every view model
 * of that key, in any fragment, shows the same value. keyProducer runs when the view model is
 * first fetched.
 */
inline fun <reified ValueT : Any, reified KeyT : Any> Fragment.pooledValueVM(
    refreshesOnInit: Boolean = true,
    noinline keyProducer: () -> KeyT,
): Lazy<PooledValueViewModel<ValueT, KeyT>> {
    val fragment = this
    return lazy(LazyThreadSafetyMode.NONE) {
        val key = TypedValue(KeyT::class, keyProducer())
        val dep = repoDep
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PooledValueViewModel(dep.valuePool, refreshesOnInit, ValueT::class, key) as T
        }
        ViewModelProvider(fragment, factory)["${PooledValueViewModel::class.java.name}:${ValueT::class.java.name}:$key", PooledValueViewModel::class.java] as PooledValueViewModel<ValueT, KeyT>
    }
}

@PublishedApi
internal fun <ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<ListItemT>> Fragment.listViewModelLazy(
    key: String,
    pageSize: Int,
    repositoryBuilder: (RepoDep) -> ListRepository<ListItemHolderT, ListItemT, ListPayloadT>,
): Lazy<ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>> =
    keyedViewModelLazy(ListViewModel::class.java, key, { this }) {
        val dep = repoDep
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ListViewModel(repositoryBuilder(dep), pageSize) as T
        }
    }

/**
 * The list is ListItemHolderT's: one list view model per holder class in this fragment. The
 * producers run once, when the view model is created.
 */
inline fun <reified ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<ListItemT>, A1> Fragment.listViewModel(
    noinline arg1: () -> A1,
    noinline repositoryBuilder: (RepoDep, A1) -> ListRepository<ListItemHolderT, ListItemT, ListPayloadT>,
): Lazy<ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>> =
    listViewModel(30, arg1, repositoryBuilder)

inline fun <reified ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<ListItemT>, A1> Fragment.listViewModel(
    pageSize: Int,
    noinline arg1: () -> A1,
    noinline repositoryBuilder: (RepoDep, A1) -> ListRepository<ListItemHolderT, ListItemT, ListPayloadT>,
): Lazy<ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>> =
    listViewModelLazy(ListItemHolderT::class.java.name, pageSize) { dep -> repositoryBuilder(dep, arg1()) }

inline fun <reified ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<ListItemT>, A1, A2, A3> Fragment.listViewModel(
    pageSize: Int,
    noinline arg1: () -> A1,
    noinline arg2: () -> A2,
    noinline arg3: () -> A3,
    noinline repositoryBuilder: (RepoDep, A1, A2, A3) -> ListRepository<ListItemHolderT, ListItemT, ListPayloadT>,
): Lazy<ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>> =
    listViewModelLazy(ListItemHolderT::class.java.name, pageSize) { dep -> repositoryBuilder(dep, arg1(), arg2(), arg3()) }
