package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.LiveData
import livedata.filterLiveData

/**
 * Passes it != null as the filter, so null values are dropped.
 */
fun <T> LiveData<T?>.exists() = filterLiveData { it != null }
