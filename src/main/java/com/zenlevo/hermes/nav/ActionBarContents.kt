/*
 * Holds one observable value per action-bar property. ActionBarController reads these values at
 * once and then observes them for the current fragment's lifecycle, so a fragment changes its bar
 * by posting to these fields.
 */
package com.zenlevo.hermes.nav

import android.view.View
import androidx.lifecycle.MutableLiveData

class ActionBarContents {
    val hidesBackButton = MutableLiveData(false)
    val startItemsSupplementBackButton = MutableLiveData(false)
    val startItems = MutableLiveData<List<ActionBarItem>>(listOf())
    val middleItems = MutableLiveData<List<ActionBarItem>>(listOf())
    val title = MutableLiveData("")
    val endItems = MutableLiveData<List<ActionBarItem>>(listOf())
    val strechedMode = MutableLiveData<Int>(0)
    /**
     * Null means the controller falls back to its default title size.
     */
    val titleSize = MutableLiveData<Float?>()
    val barVisibility = MutableLiveData(View.VISIBLE)
    val barAlpha = MutableLiveData(1.0f)
    val barEnabled = MutableLiveData(true)
    val startItemGone = MutableLiveData(false)
    val endItemGone = MutableLiveData(false)
    val midItemGone = MutableLiveData(false)
    val startItemAlpha = MutableLiveData(1.0f)
    val endItemAlpha = MutableLiveData(1.0f)
    val midItemAlpha = MutableLiveData(1.0f)
    val color = MutableLiveData(0)
    /**
     * Null leaves the full-flash layer empty.
     */
    val full = MutableLiveData<ActionBarItem?>(null)
    val tripleGroupGone = MutableLiveData(false)
}
