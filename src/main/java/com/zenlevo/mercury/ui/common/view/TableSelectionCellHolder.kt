/*
 * Cell holder that passes any LiveData to TableCustomCellHolder with false.
 */
package com.zenlevo.mercury.ui.common.view

import androidx.lifecycle.LiveData

class TableSelectionCellHolder(title: String? = null,
                               data: LiveData<*>) : TableCustomCellHolder<LiveData<*>>(title, false, data)
