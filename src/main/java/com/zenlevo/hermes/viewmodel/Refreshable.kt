/*
 * Exposes an observable load state and a refresh that takes an optional hint.
 */
package com.zenlevo.hermes.viewmodel

import androidx.lifecycle.LiveData

interface Refreshable {
    val refreshState : LiveData<out DeprecatedLoadState?>
    fun refresh(hint: DeprecatedLoadState.Hint? = null)
}
