package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

/**
 * Lazily provides an activity-scoped [ValueViewModel]. Its value is loaded by
 * [loader] from the argument produced by [arg1Producer] and this fragment's [RepoDep]. The saved
 * state is kept in this fragment's registry.
 */
inline fun <Arg, reified R : Any> Fragment.activityValueViewModel(
    refreshesOnInit: Boolean,
    noinline arg1Producer: () -> Arg,
    noinline loader: suspend (Arg, RepoDep) -> R
): Lazy<ValueViewModel<R>> = activityViewModels {
    // repoDep and the argument are read only on first access of the lazy, so neither needs to be
    // ready when the delegate is declared.
    val dep = repoDep
    val arg = arg1Producer()
    MemoizedWithSavedStateViewModelFactory(this, refreshesOnInit, loader, arg, dep)
}
