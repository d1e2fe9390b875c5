/*
 * Hands back the activity's own ViewModelStore on each call, so ViewModels are scoped to that
 * activity.
 */
package com.zenlevo.mercury.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
