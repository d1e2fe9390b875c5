package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Lazily provides a [ValueViewModel] stored in the activity under a key made of
 * [keyPrefix] and the class name of [R]. Its value is loaded by [loader] from this fragment's
 * [RepoDep] and the argument produced by [arg1Producer]. The saved state is kept in this
 * fragment's registry.
 */
@Suppress("UNCHECKED_CAST")
inline fun <Arg1, reified R : Any> Fragment.activityValueViewModel(
    noinline keyPrefix: () -> String,
    noinline arg1Producer: () -> Arg1,
    noinline loader: suspend (RepoDep, Arg1) -> R
): Lazy<ValueViewModel<R>> {
    // Different prefixes give separate instances for the same R. For example, prefix "a" with R =
    // String gives the key "ajava.lang.String".
    val key: () -> String = { keyPrefix() + R::class.java.name }
    val owner: () -> ViewModelStoreOwner = { requireActivity() }
    val factory: () -> ViewModelProvider.Factory = {
        val dep = repoDep
        val arg1 = arg1Producer()
        MemoizedSavedStateViewModelFactory(this, loader, dep, arg1)
    }
    // This lazy has no locking. The first access builds the factory, reading repoDep and arg1, and
    // needs an attached activity. It must not race another thread.
    return lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(owner(), factory())
            .get(key(), ValueViewModel::class.java) as ValueViewModel<R>
    }
}
