/*
 * Builds lazy ViewModel delegates for fragments whose ViewModels take constructor arguments, and
 * optionally a SavedStateHandle or a string key. Each function takes argument producers and a
 * constructor function, erases their types with unchecked casts, and passes them with a store
 * producer and a factory producer to createViewModelLazy or createKeyedViewModelLazy. None of
 * these functions calls a producer or the constructor directly; the returned Lazy and the helpers
 * it is given decide when. The variants differ mainly in which store and factory helpers they
 * pass. The file-level suppression covers those casts: function types are erased at runtime, so
 * the casts themselves never fail.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Argument producers are kept as lambdas rather than values, so nothing the fragment holds is read
 * when the delegate is declared.
 */
inline fun <reified VM : ViewModel, ArgT1> Fragment.constructVM(
    noinline arg1Producer: () -> ArgT1,
    noinline vmCtr: Function1<ArgT1, VM>
) : Lazy<VM> {
    // The constructor is widened to Function1<Any?, Any?> so one non-generic factory helper can
    // serve every VM and argument type.
    return createViewModelLazy(VM::class, ConstructVmStoreProducerWithOneArg(this), factoryProducer = ConstructVmFactoryProducerWithOneArg(this, arg1Producer, vmCtr as Function1<Any?, Any?>))
}

/**
 * The form without an argument.
 */
inline fun <reified VM : ViewModel> Fragment.constructVM(
    noinline vmCtr: () -> VM
) : Lazy<VM> = constructVM({ Unit }) { _: Unit -> vmCtr() }

/**
 * The constructor also receives a SavedStateHandle, and the key lets several instances of one VM
 * class live side by side.
 */
inline fun <reified VM : ViewModel, ArgT1> Fragment.constructKeySavedVM(
    noinline keyPrefixProvider: () -> String,
    noinline arg1Producer: () -> ArgT1,
    noinline vmCtr: Function2<ArgT1, SavedStateHandle, VM>
) : Lazy<VM> {
    // The key is the class's canonical name, a dash, then the prefix, so FooVM with prefix "7"
    // gives "…FooVM-7", and prefix "8" gives a different string. A class with no canonical name
    // puts "null" in front. The factory is built inside a lambda, so a new one is made each time
    // that producer runs.
    return createKeyedViewModelLazy({ "${VM::class.java.canonicalName}-${keyPrefixProvider()}" }, VM::class, ConstructKeySavedVmStore(this), { ConstructKeySavedVmFactory(arg1Producer as () -> Any, this, vmCtr as (Any, SavedStateHandle) -> ViewModel) })
}

/**
 * The key-saved form without an argument: vmCtr gets Unit and the handle.
 */
inline fun <reified VM : ViewModel> Fragment.constructKeySavedVM(
    noinline keyPrefixProvider: () -> String,
    noinline vmCtr: Function2<Unit, SavedStateHandle, VM>
) : Lazy<VM> = constructKeySavedVM(keyPrefixProvider, { Unit }, vmCtr)

inline fun <reified VM : ViewModel, ArgT1> Fragment.constructSavedVM(
    noinline arg1Producer: () -> ArgT1,
    noinline vmCtr: Function2<ArgT1, SavedStateHandle, VM>
) : Lazy<VM> {
    // Same widening as the one-argument form, here to a two-parameter function type whose second
    // slot carries the SavedStateHandle.
    return createViewModelLazy(VM::class, SavedVMStoreProducer(this), factoryProducer = SavedVMFactoryProducer(this, arg1Producer, vmCtr as Function2<Any?, Any?, Any?>))
}

/**
 * The two-, three-, four- and five-argument forms below repeat this pattern. Each is paired with
 * its own store and factory helpers.
 */
inline fun <reified VM : ViewModel, ArgT1, ArgT2> Fragment.constructVM(
    noinline arg1Producer: () -> ArgT1,
    noinline arg2Producer: () -> ArgT2,
    noinline vmCtr: Function2<ArgT1, ArgT2, VM>
) : Lazy<VM> {
    return createViewModelLazy(VM::class, ConstructVmStoreProducer(this), factoryProducer = ConstructVmFactoryProducer(this, arg1Producer, arg2Producer, vmCtr as (Any?, Any?) -> ViewModel))
}

inline fun <reified VM : ViewModel, ArgT1, ArgT2, ArgT3> Fragment.constructVM(
    noinline arg1Producer: () -> ArgT1,
    noinline arg2Producer: () -> ArgT2,
    noinline arg3Producer: () -> ArgT3,
    noinline vmCtr: (ArgT1, ArgT2, ArgT3) -> VM
) : Lazy<VM> {
    return createViewModelLazy(VM::class, ConstructVmStoreProducerWithThreeArgs(this), factoryProducer = ConstructVmFactoryProducerWithThreeArgs(this, arg1Producer, arg2Producer, arg3Producer, vmCtr as Function3<Any?, Any?, Any?, Any?>))
}

inline fun <reified VM : ViewModel, ArgT1, ArgT2, ArgT3, ArgT4, ArgT5> Fragment.constructVM(
    noinline arg1Producer: () -> ArgT1,
    noinline arg2Producer: () -> ArgT2,
    noinline arg3Producer: () -> ArgT3,
    noinline arg4Producer: () -> ArgT4,
    noinline arg5Producer: () -> ArgT5,
    noinline vmCtr: Function5<ArgT1, ArgT2, ArgT3, ArgT4, ArgT5, VM>
) : Lazy<VM> {
    return createViewModelLazy(VM::class, ConstructVmStoreProducerWithFiveArgs(this), factoryProducer = ConstructVmFactoryProducerWithFiveArgs(this, arg1Producer, arg2Producer, arg3Producer, arg4Producer, arg5Producer, vmCtr as Function5<Any?, Any?, Any?, Any?, Any?, Any?>))
}

inline fun <reified VM : ViewModel, ArgT1, ArgT2, ArgT3, ArgT4> Fragment.constructVM(
    noinline arg1Producer: () -> ArgT1,
    noinline arg2Producer: () -> ArgT2,
    noinline arg3Producer: () -> ArgT3,
    noinline arg4Producer: () -> ArgT4,
    noinline vmCtr: Function4<ArgT1, ArgT2, ArgT3, ArgT4, VM>
) : Lazy<VM> {
    return createViewModelLazy(VM::class, ConstructVmStoreProducerWithFourArgs(this), factoryProducer = ConstructVmFactoryProducerWithFourArgs(this, arg1Producer, arg2Producer, arg3Producer, arg4Producer, vmCtr as Function4<Any?, Any?, Any?, Any?, Any?>))
}

inline fun <reified VM : ViewModel, ArgT1> Fragment.activityConstructVM(
    noinline arg1Producer: () -> ArgT1,
    noinline vmCtr: Function1<ArgT1, VM>
) : Lazy<VM> {
    // Scoped through ActivityVmStore, so it can share an instance with other fragments instead of
    // living in this fragment's own store.
    return createViewModelLazy(VM::class, ActivityVmStore(this), factoryProducer = ActivityVmFactoryProvider(this, arg1Producer as () -> Any, vmCtr as (Any) -> ViewModel))
}

inline fun <reified VM : ViewModel, ArgT1, ArgT2> Fragment.activityConstructVM(
    noinline arg1Producer: () -> ArgT1,
    noinline arg2Producer: () -> ArgT2,
    noinline vmCtr: Function2<ArgT1, ArgT2, VM>
) : Lazy<VM> {
    return createViewModelLazy(VM::class, ActivityVmStoreWithTwoArgs(this), factoryProducer = ActivityVmFactoryWithTwoArgsProvider(this, arg1Producer as () -> Any, arg2Producer as () -> Any, vmCtr as (Any, Any) -> ViewModel))
}
inline fun <reified VM : ViewModel, ArgT1> Fragment.activityConstructSavedVM(
    noinline arg1Producer: () -> ArgT1,
    noinline vmCtr: Function2<ArgT1, SavedStateHandle, VM>
) : Lazy<VM> {
    return createViewModelLazy(VM::class, ActivitySavedVmStore(this), factoryProducer = ActivitySavedVmFactoryProvider(this, arg1Producer as () -> Any, vmCtr as (Any, SavedStateHandle) -> ViewModel))
}
/**
 * Keyed activity-scoped form. It uses the same key format as the fragment-keyed forms but takes no
 * SavedStateHandle.
 */
inline fun <reified VM : ViewModel, ArgT1> Fragment.activityConstructKeyedVM(
    noinline keyPrefixProvider: () -> String,
    noinline arg1Producer: () -> ArgT1,
    noinline vmCtr: Function1<ArgT1, VM>
) : Lazy<VM> {
    // Unlike the fragment keyed form, the factory helper is passed as built, not wrapped in a
    // producer lambda.
    return createKeyedViewModelLazy({ "${VM::class.java.canonicalName}-${keyPrefixProvider()}" }, VM::class, ActivityKeyedVmStore(this), ActivityKeyedVmFactoryProvider(this, arg1Producer as () -> Any, vmCtr as (Any) -> ViewModel))
}

/**
 * With crossinline parameters, each one must be wrapped in a new lambda before it can be handed to
 * a non-inline helper. The default owner and saved-state producers return the receiving fragment.
 */
inline fun <reified VM : ViewModel, ArgT1> Fragment.constructKeySavedVM(
    crossinline keyPrefixProvider: () -> String,
    crossinline arg1Producer: () -> ArgT1,
    crossinline ownerProducer: () -> Fragment = { this },
    crossinline savedStateProducer: () -> Fragment = { this },
    crossinline vmCtr: Function2<ArgT1, SavedStateHandle, VM>
) : Lazy<VM> {
    // The ArgT1 cast is unchecked because ArgT1 is not reified. The SavedStateHandle cast is
    // checked and throws ClassCastException if the helper passes anything else.
    return createKeyedViewModelLazy({ "${VM::class.java.canonicalName}-${keyPrefixProvider()}" }, VM::class, KeySavedVMOwnerStoreProducer { ownerProducer() }, KeySavedVMSavedStateProducer({ savedStateProducer() }, { arg1Producer() }, { a, h -> vmCtr(a as ArgT1, h as SavedStateHandle) }))
}

inline fun <reified VM : ViewModel, ArgT1> Fragment.constructKeyedVM(
    crossinline keyPrefixProvider: () -> String,
    crossinline arg1Producer: () -> ArgT1,
    crossinline ownerProducer: () -> Fragment = { this },
    crossinline savedStateProducer: () -> Fragment = { this },
    crossinline vmCtr: Function1<ArgT1, VM>
) : Lazy<VM> {
    // Same as the key-saved form, but the constructor gets only the argument, with no
    // SavedStateHandle.
    return createKeyedViewModelLazy({ "${VM::class.java.canonicalName}-${keyPrefixProvider()}" }, VM::class, KeyedVMOwnerStoreProducer { ownerProducer() }, KeyedVMSavedStateProducer({ savedStateProducer() }, { arg1Producer() }, { a -> vmCtr(a as ArgT1) }))
}

inline fun <reified VM : ViewModel, ArgT1, ArgT2> Fragment.constructSavedVM(
    crossinline arg1Producer: () -> ArgT1,
    crossinline arg2Producer: () -> ArgT2,
    crossinline vmCtr: Function3<ArgT1, ArgT2, SavedStateHandle, VM>
) : Lazy<VM> {
    // Both argument casts are unchecked, while the handle cast is checked at runtime.
    return createViewModelLazy(VM::class, SavedVMStoreProducerWithTwoArgs(this), factoryProducer = SavedVMStateProducer(this, { arg1Producer() }, { arg2Producer() }, { a1, a2, h -> vmCtr(a1 as ArgT1, a2 as ArgT2, h as SavedStateHandle) }))
}
