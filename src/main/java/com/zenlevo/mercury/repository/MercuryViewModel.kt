/*
 * Provides Fragment and FragmentActivity extensions that return lazy delegates for value,
 * pooled-value, object, list and head view models, plus a load-state helper. Most delegates build
 * a key string from a prefix or a class name plus argument values, pick a ViewModelStoreOwner (the
 * fragment, its activity or one the caller supplies) and hand over a factory. The factory captures
 * repoDep and passes repositories built from it to the view model constructor. Saved-state
 * factories also pass a SavedStateHandle to the loader, while the list, head and pooled factories
 * pass none. Many overloads only fill defaults and delegate to a few base functions, and the
 * file-level suppression covers every unchecked cast of a created view model to T.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.createKeyedViewModelLazy
import com.zenlevo.hermes.utils.TypedValue
import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.ui.common.requireAudioPlayer
import com.zenlevo.mercury.ui.common.requireBillingRepository
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserPrefStore
import com.zenlevo.mercury.ui.common.requireSessionData
import com.zenlevo.mercury.ui.common.requireSessionManager
import com.zenlevo.mercury.ui.common.requireStickerPM
import com.zenlevo.mercury.ui.post.detail.requireMediaPlayerProvider
import com.zenlevo.mercury.utils.viewmodel.list.ListRepository
import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel
import com.zenlevo.mercurymodel.ModelObject
import kotlin.reflect.KClass

/**
 * Returns true only for an ERROR state whose throwable answers isAPIError for code; every other
 * state gives false without checking code.
 */
fun DeprecatedLoadState.isAPIError(code: Int): Boolean =
    this is DeprecatedLoadState.ERROR && throwable.isAPIError(code)

/**
 * The key is only VM's class name, so a second call for the same VM type in the same fragment uses
 * the same key whatever vmCtr is. The fragment is also the saved-state owner, so the handle given
 * to vmCtr comes from its registry.
 */
inline fun <reified VM : ViewModel> Fragment.constructSavedVMWithRepo(
    crossinline vmCtr: (SavedStateHandle, RepoDep) -> VM,
): Lazy<VM> {
    return createKeyedViewModelLazy(
        { VM::class.java.name },
        VM::class,
        { viewModelStore },
        {
            // repoDep is read when the factory is produced, on first access of the delegate, not
            // when the delegate is declared; create then uses this captured value.
            val dep = repoDep
            // Passing null default args means the handle holds only state the registry restored,
            // not values from the fragment's arguments Bundle.
            object : AbstractSavedStateViewModelFactory(this@constructSavedVMWithRepo, null) {
                /**
                 * The unchecked cast holds because this factory is only asked for the class given
                 * above.
                 */
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    vmCtr(handle, dep) as T
            }
        }
    )
}

/**
 * Base for most fragment valueViewModel overloads: ownerProducer picks the store that holds the
 * instance and savedStateProducer the fragment whose registry supplies the handle, both defaulting
 * to this fragment.
 */
public inline fun <reified ValueT : Any, ArgT1> Fragment.valueViewModel(
    keyPrefix: () -> String,
    crossinline arg1Producer: () -> ArgT1,
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline savedStateProducer: () -> Fragment = { this },
    crossinline loader: RepoDep.(SavedStateHandle, ArgT1) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    // keyPrefix runs once, eagerly, when the delegate is declared, while arg1Producer runs lazily
    // in the key lambda and again inside create. For prefix "feed" and argument 42 the key is
    // ValueViewModel's canonical name followed by "-feed-42".
    val prefix = keyPrefix()
    return createKeyedViewModelLazy(
        { "${ValueViewModel::class.java.canonicalName}-$prefix-${arg1Producer()}" },
        ValueViewModel::class as KClass<ValueViewModel<ValueT>>,
        { ownerProducer().viewModelStore },
        {
            val dep = repoDep
            // savedStateProducer is called only when the factory is produced, on first access, not
            // at declaration.
            object : AbstractSavedStateViewModelFactory(savedStateProducer(), null) {
                /**
                 * The second ValueViewModel argument is fixed at false; this overload gives no way
                 * to change it.
                 */
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    ValueViewModel(dep.loader(handle, arg1Producer()), false) as T
            }
        }
    )
}

/**
 * Delegates to the base overload with this fragment as both store owner and saved-state source.
 */
inline fun <reified ValueT : Any, ArgT1> Fragment.valueViewModel(
    keyPrefix: () -> String,
    crossinline arg1Producer: () -> ArgT1,
    crossinline loader: RepoDep.(SavedStateHandle, ArgT1) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    return valueViewModel<ValueT, ArgT1>(keyPrefix, arg1Producer, { this }, { this }, loader)
}

inline fun <reified ValueT : Any, ArgT1, ArgT2> Fragment.valueViewModel(
    keyPrefix: () -> String,
    crossinline arg1Producer: () -> ArgT1,
    crossinline arg2Producer: () -> ArgT2,
    crossinline loader: RepoDep.(SavedStateHandle, ArgT1, ArgT2) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    // Packs both arguments into a Pair whose toString forms the key part, so 3 and "x" give a key
    // ending in "-(3, x)". create unpacks the Pair back into loader's two arguments, calling both
    // producers again.
    return valueViewModel<ValueT, Pair<ArgT1, ArgT2>>(
        keyPrefix,
        { arg1Producer() to arg2Producer() },
        { this },
        { this }
    ) { handle, args ->
        loader(this, handle, args.first, args.second)
    }
}

inline fun <reified ValueT : Any, ArgT1, ArgT2> Fragment.valueViewModel(
    crossinline arg1Producer: () -> ArgT1,
    crossinline arg2Producer: () -> ArgT2,
    crossinline loader: RepoDep.(SavedStateHandle, ArgT1, ArgT2) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    // With ValueT's class name as prefix, two calls for the same ValueT and equal arguments in one
    // fragment share one instance.
    return valueViewModel<ValueT, ArgT1, ArgT2>({ ValueT::class.java.name }, arg1Producer, arg2Producer, loader)
}

inline fun <reified ValueT : Any, ArgT1, ArgT2, ArgT3> Fragment.valueViewModel(
    crossinline arg1Producer: () -> ArgT1,
    crossinline arg2Producer: () -> ArgT2,
    crossinline arg3Producer: () -> ArgT3,
    crossinline loader: RepoDep.(SavedStateHandle, ArgT1, ArgT2, ArgT3) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    // A Triple gives the key part, so 1, 2 and 3 give a key ending in "-(1, 2, 3)"; the prefix is
    // ValueT's class name.
    return valueViewModel<ValueT, Triple<ArgT1, ArgT2, ArgT3>>(
        { ValueT::class.java.name },
        { Triple(arg1Producer(), arg2Producer(), arg3Producer()) },
        { this },
        { this }
    ) { handle, args ->
        loader(this, handle, args.first, args.second, args.third)
    }
}

/**
 * Builds its key from ValueT's class name and the argument, the same text the base overload builds
 * when its prefix is that class name. Such calls in one fragment with an equal argument therefore
 * meet at one key.
 */
inline fun <reified ValueT : Any, ArgT1> Fragment.valueViewModel(
    forceRefresh: Boolean,
    crossinline arg1Producer: () -> ArgT1,
    crossinline loader: RepoDep.(SavedStateHandle, ArgT1) -> IRepository<ValueT>,
    noinline hasContent: (ValueT) -> Boolean,
): Lazy<ValueViewModel<ValueT>> {
    return createKeyedViewModelLazy(
        { "${ValueViewModel::class.java.canonicalName}-${ValueT::class.java.name}-${arg1Producer()}" },
        ValueViewModel::class as KClass<ValueViewModel<ValueT>>,
        { viewModelStore },
        {
            val dep = repoDep
            object : AbstractSavedStateViewModelFactory(this@valueViewModel, null) {
                /**
                 * forceRefresh goes in the second constructor position and the hasContent
                 * predicate in the third; arg1Producer runs again here, after it already ran for
                 * the key.
                 */
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    ValueViewModel(dep.loader(handle, arg1Producer()), forceRefresh, hasContent) as T
            }
        }
    )
}

/**
 * The key carries only the prefix, with no argument part, so every call in this fragment with the
 * same prefix reaches one key whatever ValueT or loader is given.
 */
inline fun <reified ValueT : Any> Fragment.valueViewModel(
    keyPrefix: () -> String,
    hasContent: Boolean,
    crossinline loader: RepoDep.(SavedStateHandle) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    // The prefix is fixed when the delegate is declared; only the loader and handle wait for first
    // access.
    val prefix = keyPrefix()
    return createKeyedViewModelLazy(
        { "${ValueViewModel::class.java.canonicalName}-$prefix" },
        ValueViewModel::class as KClass<ValueViewModel<ValueT>>,
        { viewModelStore },
        {
            val dep = repoDep
            object : AbstractSavedStateViewModelFactory(this@valueViewModel, null) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    ValueViewModel(dep.loader(handle), hasContent) as T
            }
        }
    )
}

inline fun <reified ValueT : Any> Fragment.valueViewModel(
    keyPrefix: () -> String,
    crossinline loader: RepoDep.(SavedStateHandle) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    // Delegates with hasContent set to false.
    return valueViewModel<ValueT>(keyPrefix, false, loader)
}

inline fun <reified ValueT : Any> FragmentActivity.valueViewModel(
    hasContent: Boolean = false,
    crossinline loader: RepoDep.(SavedStateHandle) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    // No key is passed, so the store uses its default key for ValueViewModel. Every call on
    // the same activity returns one instance whatever ValueT is, and the first call's loader and
    // hasContent are the ones that apply.
    return ViewModelLazy(
        ValueViewModel::class as KClass<ValueViewModel<ValueT>>,
        { viewModelStore },
        {
            // repoDep and the loader are used only if no instance exists yet in the activity's
            // store.
            val dep = repoDep
            object : AbstractSavedStateViewModelFactory(this@valueViewModel, null) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    ValueViewModel(dep.loader(handle), hasContent) as T
            }
        }
    )
}

/**
 * Behaves exactly as the three-argument keyPrefix overload, with this fragment as store owner and
 * saved-state source.
 */
public inline fun <reified ValueT : Any, ArgT1> Fragment.valueViewModel2(
    keyPrefix: () -> String,
    crossinline arg1Producer: () -> ArgT1,
    crossinline loader: RepoDep.(SavedStateHandle, ArgT1) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    return valueViewModel<ValueT, ArgT1>(keyPrefix, arg1Producer, { this }, { this }, loader)
}

/**
 * The key is ValueT's class name plus "-withCallBack", so each fragment holds one such instance
 * per ValueT.
 */
inline fun <reified ValueT : Any> Fragment.valueViewModelWithCallBack(
    hasContent: Boolean = false,
    noinline onDataReady: (ValueT) -> Unit,
    crossinline loader: RepoDep.(SavedStateHandle) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    return createKeyedViewModelLazy(
        { "${ValueViewModel::class.java.canonicalName}-${ValueT::class.java.name}-withCallBack" },
        ValueViewModel::class as KClass<ValueViewModel<ValueT>>,
        { viewModelStore },
        {
            val dep = repoDep
            object : AbstractSavedStateViewModelFactory(this@valueViewModelWithCallBack, null) {
                /**
                 * onDataReady is handed over only when the instance is created. A later call that
                 * finds the instance already in the store does not pass its callback to it.
                 */
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    ValueViewModel(dep.loader(handle), hasContent, onDataPrepared = onDataReady) as T
            }
        }
    )
}

/**
 * Scoped to the activity's store with a key of ValueT's class name only, so all fragments of one
 * activity that ask for the same ValueT share one instance.
 */
public inline fun <reified ValueT : Any> Fragment.pooledValueVM(
    hasContent: Boolean = false,
): Lazy<PooledValueViewModel<ValueT, String>> {
    return createKeyedViewModelLazy(
        { "${PooledValueViewModel::class.java.canonicalName}-${ValueT::class.java.name}" },
        PooledValueViewModel::class as KClass<PooledValueViewModel<ValueT, String>>,
        { requireActivity().viewModelStore },
        {
            // A plain factory, so no SavedStateHandle is involved and the fragment's saved state
            // is not used.
            object : ViewModelProvider.Factory {
                /**
                 * repoDep is read inside create here, so it is read only when an instance is
                 * actually built; ValueT::class gives the pool the type of the values.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PooledValueViewModel(repoDep.valuePool, hasContent, ValueT::class, TypedValue.make(DefaultPooledValueVmIdProvider())) as T
            }
        }
    )
}

/* Key object VM */

public inline fun <reified ObjectT : ModelObject> Fragment.keyedObjectViewModel(
    keyPrefix: String,
    hasContent: Boolean,
    crossinline objectIdProducer: () -> Any,
    crossinline associatedId: () -> Any,
    crossinline loader: RepoDep.(SavedStateHandle, Any, Any) -> IObjectRepository<ObjectT>,
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
): Lazy<ObjectViewModel<ObjectT>> {
    // Key example: prefix "Post", object id 7 and associated id 3 give ObjectViewModel's canonical
    // name followed by "-Post-7-3". Both producers run for the key and again, twice each, inside
    // create.
    return createKeyedViewModelLazy(
        { "${ObjectViewModel::class.java.canonicalName}-$keyPrefix-${objectIdProducer()}-${associatedId()}" },
        ObjectViewModel::class as KClass<ObjectViewModel<ObjectT>>,
        { ownerProducer().viewModelStore },
        {
            val dep = repoDep
            object : AbstractSavedStateViewModelFactory(this@keyedObjectViewModel, null) {
                /**
                 * The object id must be a Long when the instance is created or the cast throws
                 * ClassCastException. The associated id becomes null when it is not a Long.
                 */
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    ObjectViewModel(hasContent, dep.loader(handle, objectIdProducer(), associatedId()), ObjectT::class, objectIdProducer() as Long, associatedId() as? Long, dep.objectPool) as T
            }
        }
    )
}

public inline fun <reified ObjectT : ModelObject> Fragment.keyedObjectViewModel(
    keyPrefix: String,
    hasContent: Boolean,
    crossinline objectIdProducer: () -> Any,
    crossinline loader: RepoDep.(SavedStateHandle, Any) -> IObjectRepository<ObjectT>,
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
): Lazy<ObjectViewModel<ObjectT>> {
    // Passes Unit as associated id, so the key ends in "-kotlin.Unit" and the view model receives
    // a null associated id from the as? Long cast.
    return keyedObjectViewModel<ObjectT>(
        keyPrefix,
        hasContent,
        objectIdProducer,
        { Unit },
        { handle, objectId, _ -> loader(this, handle, objectId) },
        ownerProducer
    )
}

public inline fun <reified ObjectT : ModelObject> Fragment.keyedObjectViewModel(
    keyPrefix: String,
    crossinline objectIdProducer: () -> Any,
    crossinline loader: RepoDep.(SavedStateHandle, Any) -> IObjectRepository<ObjectT>,
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
): Lazy<ObjectViewModel<ObjectT>> {
    // Delegates with hasContent false.
    return keyedObjectViewModel<ObjectT>(keyPrefix, false, objectIdProducer, loader, ownerProducer)
}


/* LIST VM */

public inline fun <reified ListItemHolderT : ListItemHolder, ListItemT : Any, ListPayloadT : IListPayload<out ListItemT>, ArgT1>
        /**
         * Base list overload: a null keyPrefix falls back to ListItemHolderT's class name, and
         * arg1Producer's toString ends the key.
         */
        Fragment.listViewModel(
    crossinline arg1Producer: () -> ArgT1,
    keyPrefix: String?,
    maxPageCount: Int,
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    crossinline repositoryBuilder: RepoDep.(ArgT1) -> ListRepository<ListItemHolderT, ListItemT, ListPayloadT>,
): Lazy<ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>> {
    return createKeyedViewModelLazy(
        { "${ListViewModel::class.java.canonicalName}-${keyPrefix ?: ListItemHolderT::class.java.name}-${arg1Producer()}" },
        ListViewModel::class as KClass<ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>>,
        { ownerProducer().viewModelStore },
        {
            val dep = repoDep
            // A plain factory, so the repository builder receives no SavedStateHandle.
            object : ViewModelProvider.Factory {
                /**
                 * arg1Producer runs again here, so the repository gets a freshly produced argument
                 * rather than the one used for the key.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>(
                        dep.repositoryBuilder(arg1Producer()),
                        maxPageCount
                    ) as T
            }
        }
    )
}

public inline fun <reified ListItemHolderT : ListItemHolder, ListItemT : Any, ListPayloadT : IListPayload<out ListItemT>>
        Fragment.listViewModel(
    maxPageCount: Int = 3,
    keyPrefix: String? = null,
    crossinline repositoryBuilder: RepoDep.() -> ListRepository<ListItemHolderT, ListItemT, ListPayloadT>,
): Lazy<ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>> {
    // Unit as argument makes the key end in "-kotlin.Unit". maxPageCount defaults to 3 and the
    // repository builder ignores the argument.
    return listViewModel<ListItemHolderT, ListItemT, ListPayloadT, Unit>({ Unit }, keyPrefix, maxPageCount) { _ ->
        repositoryBuilder(this)
    }
}

// The producers are evaluated once for the key and again when the repository is built.
public inline fun <reified ListItemHolderT : ListItemHolder, ListItemT : Any, ListPayloadT : IListPayload<out ListItemT>, ArgT1, ArgT2>
        Fragment.listViewModel(
    crossinline arg1Producer: () -> ArgT1,
    crossinline arg1Producer2: () -> ArgT2,
    keyPrefix: String?,
    maxPageCount: Int,
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    crossinline repositoryBuilder: RepoDep.(ArgT1, ArgT2) -> ListRepository<ListItemHolderT, ListItemT, ListPayloadT>,
): Lazy<ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>> {
    // The List's toString forms the key part, so arguments 1 and "a" give "-[1, a]".
    return listViewModel<ListItemHolderT, ListItemT, ListPayloadT, List<Any?>>(
        { listOf(arg1Producer(), arg1Producer2()) },
        keyPrefix,
        maxPageCount,
        ownerProducer
    ) { _ ->
        repositoryBuilder(this, arg1Producer(), arg1Producer2())
    }
}

public inline fun <reified ListItemHolderT : ListItemHolder, ListItemT : Any, ListPayloadT : IListPayload<out ListItemT>, ArgT1, ArgT2>
        Fragment.listViewModel(
    crossinline arg1Producer1: () -> ArgT1,
    crossinline arg1Producer2: () -> ArgT2,
    maxPageCount: Int = 3,
    crossinline repositoryBuilder: RepoDep.(ArgT1, ArgT2) -> ListRepository<ListItemHolderT, ListItemT, ListPayloadT>,
): Lazy<ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>> {
    // A null prefix means ListItemHolderT's class name is used, and the store owner is this
    // fragment.
    return listViewModel<ListItemHolderT, ListItemT, ListPayloadT, List<Any?>>(
        { listOf(arg1Producer1(), arg1Producer2()) },
        null,
        maxPageCount
    ) { _ ->
        repositoryBuilder(this, arg1Producer1(), arg1Producer2())
    }
}

public inline fun <reified ListItemHolderT : ListItemHolder, ListItemT : Any, ListPayloadT : IListPayload<out ListItemT>, ArgT1, ArgT2, ArgT3>
        Fragment.listViewModel(
    crossinline arg1Producer1: () -> ArgT1,
    crossinline arg1Producer2: () -> ArgT2,
    crossinline arg1Producer3: () -> ArgT3,
    maxPageCount: Int = 3,
    crossinline repositoryBuilder: RepoDep.(ArgT1, ArgT2, ArgT3) -> ListRepository<ListItemHolderT, ListItemT, ListPayloadT>,
): Lazy<ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>> {
    // Three arguments give a key part such as "-[1, 2, 3]"; create calls each producer again for
    // the builder.
    return listViewModel<ListItemHolderT, ListItemT, ListPayloadT, List<Any?>>(
        { listOf(arg1Producer1(), arg1Producer2(), arg1Producer3()) },
        null,
        maxPageCount
    ) { _ ->
        repositoryBuilder(this, arg1Producer1(), arg1Producer2(), arg1Producer3())
    }
}

public inline fun <reified ListItemHolderT : ListItemHolder, ListItemT : Any, ListPayloadT : IListPayload<out ListItemT>, ArgT1, ArgT2, ArgT3, ArgT4>
        Fragment.listViewModel(
    crossinline arg1Producer1: () -> ArgT1,
    crossinline arg1Producer2: () -> ArgT2,
    crossinline arg1Producer3: () -> ArgT3,
    crossinline arg1Producer4: () -> ArgT4,
    maxPageCount: Int = 3,
    crossinline repositoryBuilder: RepoDep.(ArgT1, ArgT2, ArgT3, ArgT4) -> ListRepository<ListItemHolderT, ListItemT, ListPayloadT>,
): Lazy<ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>> {
    // Four arguments are listed into the key in order, so swapping two of them gives a different
    // key.
    return listViewModel<ListItemHolderT, ListItemT, ListPayloadT, List<Any?>>(
        { listOf(arg1Producer1(), arg1Producer2(), arg1Producer3(), arg1Producer4()) },
        null,
        maxPageCount
    ) { _ ->
        repositoryBuilder(this, arg1Producer1(), arg1Producer2(), arg1Producer3(), arg1Producer4())
    }
}

public inline fun <reified ListItemHolderT : ListItemHolder, ListItemT : Any, ListPayloadT : IListPayload<out ListItemT>, ArgT1, ArgT2, ArgT3, ArgT4, ArgT5>
        Fragment.listViewModel(
    crossinline arg1Producer1: () -> ArgT1,
    crossinline arg1Producer2: () -> ArgT2,
    crossinline arg1Producer3: () -> ArgT3,
    crossinline arg1Producer4: () -> ArgT4,
    crossinline arg1Producer5: () -> ArgT5,
    maxPageCount: Int = 3,
    crossinline repositoryBuilder: RepoDep.(ArgT1, ArgT2, ArgT3, ArgT4, ArgT5) -> ListRepository<ListItemHolderT, ListItemT, ListPayloadT>,
): Lazy<ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>> {
    // Five arguments are listed into the key in order, and the builder receives them in the same
    // order.
    return listViewModel<ListItemHolderT, ListItemT, ListPayloadT, List<Any?>>(
        { listOf(arg1Producer1(), arg1Producer2(), arg1Producer3(), arg1Producer4(), arg1Producer5()) },
        null,
        maxPageCount
    ) { _ ->
        repositoryBuilder(this, arg1Producer1(), arg1Producer2(), arg1Producer3(), arg1Producer4(), arg1Producer5())
    }
}

/**
 * Not inline, so the producers are ordinary lambdas. maxPageSize defaults to maxPageCount.
 */
fun <ListItemT, ListPayloadT : IListPayload<out ListItemT>, ArgT1, ArgT2> Fragment.headViewModel(
    maxPageCount: Int,
    maxPageSize: Int = maxPageCount,
    arg1Producer: () -> ArgT1,
    arg2Producer: () -> ArgT2,
    producer: RepoDep.(ArgT1, ArgT2) -> HeadViewModelProducer<ListItemT, ListPayloadT, ArgT1, ArgT2>,
): Lazy<HeadViewModel<ListItemT, ListPayloadT>> {
    // The key is this canonical name alone, so each fragment holds one HeadViewModel, whatever its
    // type parameters or arguments. The first call's producer is the one that builds it.
    val canonicalName = HeadViewModel::class.java.canonicalName!!
    val ownerProducer: () -> ViewModelStoreOwner = { this }
    // repoDep is captured when the factory is produced; the argument producers run only inside
    // create.
    val factoryProducer: () -> ViewModelProvider.Factory = {
        val dep = repoDep
        object : ViewModelProvider.Factory {
            /**
             * The producer result supplies loader and filter, which go to HeadViewModel with both
             * page limits.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                dep.producer(arg1Producer(), arg2Producer()).let { HeadViewModel(maxPageCount, maxPageSize, it.loader, it.filter) } as T
        }
    }
    return createKeyedViewModelLazy(
        { canonicalName },
        HeadViewModel::class as KClass<HeadViewModel<ListItemT, ListPayloadT>>,
        { ownerProducer().viewModelStore },
        factoryProducer
    )
}

/* Object VM */

public inline fun <reified ObjectT : ModelObject> Fragment.objectViewModel(
    hasContent: Boolean,
    crossinline objectIdProducer: () -> Any,
    crossinline associatedIdProducer: () -> Any,
    crossinline loader: RepoDep.(SavedStateHandle, Any, Any) -> IObjectRepository<ObjectT>,
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
): Lazy<ObjectViewModel<ObjectT>> {
    // Uses ObjectT's class name as key prefix, so the key is that name, then the object id, then
    // the associated id.
    return keyedObjectViewModel<ObjectT>(
        ObjectT::class.java.name,
        hasContent,
        objectIdProducer,
        associatedIdProducer,
        loader,
        ownerProducer
    )
}

public inline fun <reified ObjectT : ModelObject> Fragment.objectViewModel(
    hasContent: Boolean,
    crossinline objectIdProducer: () -> Any,
    crossinline loader: RepoDep.(SavedStateHandle, Any) -> IObjectRepository<ObjectT>,
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
): Lazy<ObjectViewModel<ObjectT>> {
    // The associated id becomes Unit through the two-id keyedObjectViewModel, so the key ends in
    // "-kotlin.Unit".
    return keyedObjectViewModel<ObjectT>(ObjectT::class.java.name, hasContent, objectIdProducer, loader, ownerProducer)
}

public inline fun <reified ObjectT : ModelObject> Fragment.objectViewModel(
    crossinline objectIdProducer: () -> Any,
    crossinline loader: RepoDep.(SavedStateHandle, Any) -> IObjectRepository<ObjectT>,
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
): Lazy<ObjectViewModel<ObjectT>> {
    // Delegates with hasContent false.
    return objectViewModel<ObjectT>(false, objectIdProducer, loader, ownerProducer)
}


/* VALUE ACTIVITY-SCOPED VM */

public inline fun <reified ValueT : Any, ArgT1> Fragment.activityValueViewModelWithArg(
    keyPrefix: () -> String,
    crossinline arg1Producer: () -> ArgT1,
    hasContent: Boolean = false,
    crossinline loader: RepoDep.(SavedStateHandle, ArgT1) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    // keyPrefix runs when the delegate is declared, but requireActivity runs only inside the
    // lambdas. The delegate therefore must be first read while the fragment is attached, or
    // requireActivity throws IllegalStateException.
    val prefix = keyPrefix()
    // The activity's store holds the instance, so fragments of one activity that use the same key
    // share it.
    val ownerProducer: () -> ViewModelStoreOwner = { requireActivity() }
    return createKeyedViewModelLazy(
        { "${ValueViewModel::class.java.canonicalName}-$prefix-${arg1Producer()}" },
        ValueViewModel::class as KClass<ValueViewModel<ValueT>>,
        { ownerProducer().viewModelStore },
        {
            val dep = repoDep
            val activity = requireActivity()
            // The activity's registry supplies the handle, so the saved state belongs to the
            // activity, not to this fragment.
            object : AbstractSavedStateViewModelFactory(activity, null) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    ValueViewModel(dep.loader(handle, arg1Producer()), hasContent) as T
            }
        }
    )
}

/**
 * Not inline, and loader is optional. The key is built by the factory below without any argument
 * part.
 */
fun <ValueT : Any> Fragment.activityValueViewModelWithDefault(
    keyPrefix: () -> String,
    defaultValue: () -> ValueT,
    loader: (RepoDep.() -> IRepository<ValueT>)? = null,
): Lazy<ValueViewModel<ValueT>> {
    val prefix = keyPrefix()
    val ownerProducer: () -> ViewModelStoreOwner = { requireActivity() }
    val factoryProducer: () -> ViewModelProvider.Factory = {
        val dep = repoDep
        val activity = requireActivity()
        object : AbstractSavedStateViewModelFactory(activity, null) {
            // With a loader the repository comes from it and the second argument is false. Without
            // one, a lambda calling defaultValue is passed instead and the second argument is
            // true.
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                ValueViewModel(loader?.invoke(dep) ?: { defaultValue() }, loader == null) as T
        }
    }
    // The key has no argument part: prefix "P" gives "ValueViewModel-P" after the canonical
    // name. Without a loader, defaultValue runs only when the view model is created, so an
    // instance already in the activity keeps its value.
    return createKeyedViewModelLazy(
        { "${ValueViewModel::class.java.canonicalName}-$prefix" },
        ValueViewModel::class as KClass<ValueViewModel<ValueT>>,
        { ownerProducer().viewModelStore },
        factoryProducer
    )
}

public inline fun <reified ValueT : Any, ArgT1> Fragment.activityValueViewModel(
    hasContent: Boolean = false,
    crossinline arg1Producer: () -> ArgT1,
    crossinline loader: RepoDep.(SavedStateHandle, ArgT1) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    // Uses ValueT's class name as prefix, so the key is that name followed by the argument.
    return activityValueViewModelWithArg<ValueT, ArgT1>({ ValueT::class.java.name }, arg1Producer, hasContent, loader)
}

public inline fun <reified ValueT : Any, ArgT1> Fragment.activityValueViewModel(
    keyPrefix: () -> String,
    crossinline arg1Producer: () -> ArgT1,
    crossinline loader: RepoDep.(SavedStateHandle, ArgT1) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    // Delegates with hasContent false.
    return activityValueViewModelWithArg<ValueT, ArgT1>(keyPrefix, arg1Producer, false, loader)
}

public inline fun <reified ValueT : Any, ArgT1> Fragment.activityValueViewModel(
    keyPrefix: () -> String,
    hasContent: Boolean = false,
    crossinline arg1Producer: () -> ArgT1,
    crossinline loader: RepoDep.(SavedStateHandle, ArgT1) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    // Only reorders parameters for activityValueViewModelWithArg.
    return activityValueViewModelWithArg<ValueT, ArgT1>(keyPrefix, arg1Producer, hasContent, loader)
}

public inline fun <reified ValueT : Any> Fragment.activityValueViewModel(
    hasContent: Boolean = false,
    keyPrefix: () -> String,
    crossinline loader: RepoDep.(SavedStateHandle) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    // The Unit argument adds "-kotlin.Unit" to the key. This therefore never shares an instance
    // with the key-only activityValueViewModelWithDefault for the same prefix.
    return activityValueViewModelWithArg<ValueT, Unit>(keyPrefix, { Unit }, hasContent) { handle, _ ->
        loader(this, handle)
    }
}

public inline fun <reified ValueT : Any> Fragment.activityValueViewModel(
    keyPrefix: () -> String,
    crossinline loader: RepoDep.(SavedStateHandle) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    // Delegates with hasContent false.
    return activityValueViewModel<ValueT>(false, keyPrefix, loader)
}

public inline fun <reified ValueT : Any> Fragment.activityValueViewModel(
    hasContent: Boolean = false,
    crossinline loader: RepoDep.(SavedStateHandle) -> IRepository<ValueT>,
): Lazy<ValueViewModel<ValueT>> {
    // With ValueT's class name as prefix, the key ends in "-<ValueT name>-kotlin.Unit", after
    // ValueViewModel's canonical name.
    return activityValueViewModel<ValueT>(hasContent, { ValueT::class.java.name }, loader)
}
