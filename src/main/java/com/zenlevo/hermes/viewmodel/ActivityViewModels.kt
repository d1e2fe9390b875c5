package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * A view model kept in the activity's store under key, so every fragment of the activity asking
 * with the same key shares one instance. The activity's default factory builds it from the
 * activity's creation extras, so a saved-state handle belongs to the activity.
 */
inline fun <reified VM : ViewModel> Fragment.activityViewModels(key: String): Lazy<VM> =
    KeyedViewModelLazy(
        { key },
        VM::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )
