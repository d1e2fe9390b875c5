/*
 * Refreshable source that also exposes its latest loaded value as LiveData.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.Refreshable

interface ValueRefreshable<ValueT : Any> : Refreshable {
    val result: LiveData<ValueT?>
}
