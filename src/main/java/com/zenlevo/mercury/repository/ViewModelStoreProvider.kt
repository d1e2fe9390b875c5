/*
 * Returns the activity's ViewModelStore, reading it from the activity on each call instead of
 * capturing it once.
 */
package com.zenlevo.mercury.repository

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ViewModelStoreProvider(private val activity: ComponentActivity) : (() -> ViewModelStore) {
  public override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
