/*
 * Models a table cell with a required defaultTitle next to the nullable title and subtitle
 * LiveData. The view holder passes defaultTitle to the layout on its own.
 */
package com.zenlevo.mercury.ui.common.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenlevo.hermes.viewmodel.ListItemHolder

class TableCellSubTitleNotNullHolder(
    title: String? = null,
    override var showsChevron: Boolean = true,
    showBg: Boolean = false,
    val defaultTitle: String
): ListItemHolder(), ITableCellHolder {
    override var title: LiveData<String?> = MutableLiveData<String?>(title)

    /**
     * Starts without a value; it must be set through this LiveData afterward.
     */
    override var subtitle: LiveData<String?> = MutableLiveData<String?>()

    override var showsRedDot: LiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Starts true, so the cell begins enabled.
     */
    override var enable: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)

    override var hasBG: MutableLiveData<Boolean> = MutableLiveData<Boolean>(showBg)

    override var startImg: LiveData<Int> = MutableLiveData<Int>(0)
}
