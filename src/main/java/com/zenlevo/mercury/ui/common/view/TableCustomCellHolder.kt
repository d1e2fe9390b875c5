/*
 * Gives custom cells the base table cell fields as LiveData so they fit ITableCellHolder, with the
 * module's extra payload kept in data.
 */
package com.zenlevo.mercury.ui.common.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder

/**
 * 如果要自定义视图Holder和Viewholder的公共抽象
 *
 * @property data 模块扩展数据
 */
open class TableCustomCellHolder<DataT>(
    title: String? = null,
    override var showsChevron: Boolean,
    var data: DataT
) : ListItemHolder(), ITableCellHolder {
    /**
     * Seeded once from the constructor title. Later changes go through this LiveData or by
     * replacing it.
     */
    override var title: LiveData<String?> = MutableLiveData(title)
    /**
     * Subtitle and red dot start with no value until set.
     */
    override var subtitle: LiveData<String?> = MutableLiveData()
    override var showsRedDot: LiveData<Boolean> = MutableLiveData()
    /**
     * 0 stands for no start image.
     */
    override var startImg: LiveData<Int> = MutableLiveData(0)
}
