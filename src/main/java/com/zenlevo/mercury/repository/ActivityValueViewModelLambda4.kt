package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Lazily provides a [ValueViewModel] stored in the activity under a key made of
 * [keyPrefix] and the class name of [R]. Its value is loaded by [loader] from the argument
 * produced by [arg1Producer] and this fragment's [RepoDep]. The saved state is kept in the
 * activity's registry.
 */
@Suppress("UNCHECKED_CAST")
inline fun <Arg, reified R : Any> Fragment.activityValueViewModel(
    noinline keyPrefix: () -> String,
    refreshesOnInit: Boolean,
    noinline arg1Producer: () -> Arg,
    noinline loader: suspend (Arg, RepoDep) -> R
): Lazy<ValueViewModel<R>> {
    // Different prefixes give separate instances for the same R. For example, prefix "a" with R =
    // String gives the key "ajava.lang.String".
    val key: () -> String = { keyPrefix() + R::class.java.name }
    val owner: () -> ViewModelStoreOwner = { requireActivity() }
    val factory: () -> ViewModelProvider.Factory = {
        val dep = repoDep
        val arg = arg1Producer()
        ActivityMemoizedWithSavedStateViewModelFactory(refreshesOnInit, loader, arg, dep, activity)
    }
    // This lazy has no locking. Owner, factory and key are evaluated on first access, which needs
    // an attached activity and must not race another thread.
    return lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(owner(), factory())
            .get(key(), ValueViewModel::class.java) as ValueViewModel<R>
    }
}
