/*
 * Wraps a fragment and two lambdas as a function that builds a new ActivityValueViewModelFactory
 * on each invocation, so factory creation can be deferred.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityValueViewModelFactoryProvider<T>(
    private val fragment: Fragment,
    private val defaultValue: () -> T,
    private val needRefresh: (T) -> Boolean,
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ActivityValueViewModelFactory(
        fragment,
        defaultValue,
        needRefresh
    )
}
