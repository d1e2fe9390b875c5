/*
 * Returns the activity's default ViewModel factory each time it is invoked, for lazy ViewModel
 * lookups.
 */
package com.zenlevo.mercury.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
