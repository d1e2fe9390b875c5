package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * vmCtr is the last parameter in every overload, so the constructor can be written as a trailing
 * lambda after the producers.
 */
inline fun <reified VM : ViewModel, ArgT1> Fragment.constructVM(
    noinline arg1Producer: () -> ArgT1,
    noinline vmCtr: Function1<ArgT1, VM>
) : Lazy<VM> {
    throw NullPointerException()
}

/**
 * All three lambdas are noinline, so each is passed on as a function object, and a bare return
 * inside them cannot leave the caller.
 */
inline fun <reified VM : ViewModel, ArgT1> Fragment.constructKeySavedVM(
    noinline keyPrefixProvider: () -> String,
    noinline arg1Producer: () -> ArgT1,
    noinline vmCtr: Function2<SavedStateHandle, ArgT1, VM>
) : Lazy<VM> {
    throw NullPointerException()
}

inline fun <reified VM : ViewModel, ArgT1> Fragment.constructSavedVM(
    noinline arg1Producer: () -> ArgT1,
    noinline vmCtr: Function2<SavedStateHandle,  ArgT1, VM>
) : Lazy<VM> {
    throw NullPointerException()
}

inline fun <reified VM : ViewModel, ArgT1, ArgT2> Fragment.constructVM(
    noinline arg1Producer: () -> ArgT1,
    noinline arg2Producer: () -> ArgT2,
    noinline vmCtr: Function2<ArgT1, ArgT2, VM>
) : Lazy<VM> {
    throw NullPointerException()
}

/**
 * The function-type spelling is the same type as Function3, so overload resolution treats it like
 * the FunctionN forms.
 */
inline fun <reified VM : ViewModel, ArgT1, ArgT2, ArgT3> Fragment.constructVM(
    noinline arg1Producer: () -> ArgT1,
    noinline arg2Producer: () -> ArgT2,
    noinline arg3Producer: () -> ArgT3,
    noinline vmCtr: (ArgT1, ArgT2, ArgT3) -> VM
) : Lazy<VM> {
    throw NullPointerException()
}

inline fun <reified VM : ViewModel, ArgT1, ArgT2, ArgT3, ArgT4, ArgT5> Fragment.constructVM(
    noinline arg1Producer: () -> ArgT1,
    noinline arg2Producer: () -> ArgT2,
    noinline arg3Producer: () -> ArgT3,
    noinline arg4Producer: () -> ArgT4,
    noinline arg5Producer: () -> ArgT5,
    noinline vmCtr: Function5<ArgT1, ArgT2, ArgT3, ArgT4, ArgT5, VM>
) : Lazy<VM> {
    throw NullPointerException()
}

inline fun <reified VM : ViewModel, ArgT1, ArgT2, ArgT3, ArgT4> Fragment.constructVM(
    noinline arg1Producer: () -> ArgT1,
    noinline arg2Producer: () -> ArgT2,
    noinline arg3Producer: () -> ArgT3,
    noinline arg4Producer: () -> ArgT4,
    noinline vmCtr: Function4<ArgT1, ArgT2, ArgT3, ArgT4, VM>
) : Lazy<VM> {
    throw NullPointerException()
}

inline fun <reified VM : ViewModel, ArgT1> Fragment.activityConstructVM(
    noinline arg1Producer1: () -> ArgT1,
    noinline vmCtr: Function1<ArgT1, VM>
) : Lazy<VM> {
    throw NullPointerException()
}

inline fun <reified VM : ViewModel, ArgT1, ArgT2> Fragment.activityConstructVM(
    noinline arg1Producer1: () -> ArgT1,
    noinline arg2Producer: () -> ArgT2,
    noinline vmCtr: Function2<ArgT1, ArgT2, VM>
) : Lazy<VM> {
    throw NullPointerException()
}
inline fun <reified VM : ViewModel, ArgT1> Fragment.activityConstructSavedVM(
    noinline arg1Producer: () -> ArgT1,
    noinline vmCtr: Function2<SavedStateHandle, ArgT1, VM>
) : Lazy<VM> {
    throw NullPointerException()
}
inline fun <reified VM : ViewModel, ArgT1> Fragment.activityConstructKeyedVM(
    noinline keyPrefixProvider: () -> String,
    noinline arg1Producer: () -> ArgT1,
    noinline vmCtr: Function1<ArgT1, VM>
) : Lazy<VM> {
    throw NullPointerException()
}

/**
 * Kotlin prefers the overload that needs no default values, so a three-argument call resolves to
 * the noinline constructKeySavedVM above. This one is chosen only when ownerProducer or
 * savedStateProducer is passed. Both of those default to the receiver Fragment.
 */
inline fun <reified VM : ViewModel, ArgT1> Fragment.constructKeySavedVM(
    crossinline keyPrefixProvider: () -> String,
    crossinline arg1Producer: () -> ArgT1,
    crossinline ownerProducer: () -> Fragment = { this },
    crossinline savedStateProducer: () -> Fragment = { this },
    crossinline vmCtr: Function2<SavedStateHandle, ArgT1, VM>
) : Lazy<VM> {
    throw NullPointerException()
}

/**
 * The parameters are crossinline, so a lambda given here may not use a bare return. ownerProducer
 * and savedStateProducer both evaluate to the receiver Fragment unless overridden.
 */
inline fun <reified VM : ViewModel, ArgT1> Fragment.constructKeyedVM(
    crossinline keyPrefixProvider: () -> String,
    crossinline arg1Producer: () -> ArgT1,
    crossinline ownerProducer: () -> Fragment = { this },
    crossinline savedStateProducer: () -> Fragment = { this },
    crossinline vmCtr: Function1<ArgT1, VM>
) : Lazy<VM> {
    throw NullPointerException()
}

inline fun <reified VM : ViewModel, ArgT1, ArgT2> Fragment.constructSavedVM(
    crossinline arg1Producer: () -> ArgT1,
    crossinline arg2Producer: () -> ArgT2,
    crossinline vmCtr: Function3<SavedStateHandle, ArgT1, ArgT2, VM>
) : Lazy<VM> {
    throw NullPointerException()
}
