/*
 * Models a general table cell whose constructor options become either plain read-only fields or
 * the initial values of the ITableCellHolder LiveData. The title, red dot, background and start
 * image are seeded from the arguments, while subtitle starts empty.
 */
package com.zenlevo.mercury.ui.common.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenlevo.hermes.viewmodel.ListItemHolder

class TableCellHolder(
    title: String? = null,
    override var showsChevron: Boolean = true,
    showBg: Boolean = false,
    val startIcon: Int = 0,
    val showRedDot: Boolean = false,
    val endIcon: Int = 0,
    val gradientColors: List<Int>? = null,
    val titleStyle: Int = 0,
    val titleSize: Float? = null,
    val memberLevel: Int? = null,
    val showHiddenIcon: Boolean? = null
) : ListItemHolder(), ITableCellHolder {
    override var title: LiveData<String?> = MutableLiveData<String?>(title)

    override var subtitle: LiveData<String?> = MutableLiveData<String?>()

    /**
     * Seeded from showRedDot, which also stays readable as a plain field.
     */
    override var showsRedDot: LiveData<Boolean> = MutableLiveData(showRedDot)

    /**
     * Exposed as MutableLiveData and starts true, so the cell begins enabled.
     */
    override var enable: MutableLiveData<Boolean> = MutableLiveData(true)

    override var hasBG: MutableLiveData<Boolean> = MutableLiveData(showBg)

    /**
     * Mirrors startIcon; the default 0 carries through unchanged.
     */
    override var startImg: LiveData<Int> = MutableLiveData<Int>(startIcon)
}
