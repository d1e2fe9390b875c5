/*
 * Declares the observable state a table cell exposes: red dot, start image, title, subtitle,
 * chevron, enabled flag and background flag.
 */
package com.zenlevo.mercury.ui.common.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface ITableCellHolder {
    var showsRedDot: LiveData<Boolean>
    var startImg: LiveData<Int>
    var title: LiveData<String?>
    var subtitle: LiveData<String?>
    var showsChevron: Boolean

    val enable: MutableLiveData<Boolean>
        get() = MutableLiveData(true)

    val hasBG: MutableLiveData<Boolean>
        get() = MutableLiveData(false)
}
