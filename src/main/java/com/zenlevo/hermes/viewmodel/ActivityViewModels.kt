package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * A view model kept in the activity's store under key, so every fragment of the activity asking
 * with the same key shares one instance. The activity's default factory builds it.
 */
inline fun <reified VM : ViewModel> Fragment.activityViewModels(key: String): Lazy<VM> =
    createKeyedViewModelLazy(
        { key },
        VM::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
