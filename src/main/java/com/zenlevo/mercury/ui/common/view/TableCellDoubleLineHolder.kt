/*
 * Models a two-line table cell in which the constructor strings seed the title and secondTitle
 * LiveData, while subtitle and showsRedDot start without a value.
 */
package com.zenlevo.mercury.ui.common.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenlevo.hermes.viewmodel.ListItemHolder

class TableCellDoubleLineHolder(
    title: String? = null,
    secondTitle: String? = null,
    override var showsChevron: Boolean = true
) : ListItemHolder(), ITableCellHolder {
    override var title: LiveData<String?> = MutableLiveData<String?>(title)


    override var subtitle: LiveData<String?> = MutableLiveData<String?>()

    override var showsRedDot: LiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Not part of ITableCellHolder; the view holder reads only its current value at bind time.
     */
    var secondTitle: LiveData<String?> = MutableLiveData<String?>(secondTitle)

    /**
     * A value of 0 is the default start image.
     */
    override var startImg: LiveData<Int> = MutableLiveData<Int>(0)

}
