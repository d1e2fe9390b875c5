/*
 * Provides a lazy view model delegate whose store defaults to the parent fragment's
 * ViewModelStore, so child fragments of one parent share an instance.
 */
package com.zenlevo.mercury.utils.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Extras default to the parent's, and the factory is always the parent's, even when storeProducer
 * is overridden. All lambdas run on first access, so a parent fragment must exist by then.
 */
inline fun <reified VM : ViewModel> Fragment.parentViewModels(
    crossinline storeProducer: (() -> ViewModelStore) = { requireParentFragment().viewModelStore },
    noinline extrasProducer: (() -> CreationExtras)? = null
): Lazy<VM> = createViewModelLazy(
    VM::class,
    { storeProducer() },
    { extrasProducer?.invoke() ?: requireParentFragment().defaultViewModelCreationExtras },
    { requireParentFragment().defaultViewModelProviderFactory }
)
