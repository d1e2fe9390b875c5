/*
 * Single-title selection cell with an optional second line, underTitle.
 */
package com.zenlevo.mercury.ui.common.view

import androidx.lifecycle.LiveData

class TableSelectionDoubleLineCellHolder(title: String? = null,
                               val underTitle: String?,
                               data: LiveData<*>) : TableCustomCellHolder<LiveData<*>>(title, false, data)
