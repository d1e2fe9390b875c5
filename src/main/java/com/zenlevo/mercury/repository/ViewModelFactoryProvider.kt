/*
 * Returns the activity's default ViewModelProvider.Factory, reading it from the activity on each
 * call instead of caching it.
 */
package com.zenlevo.mercury.repository

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class ViewModelFactoryProvider(private val activity: ComponentActivity) : (() -> ViewModelProvider.Factory) {
  public override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
