/*
 * Describes one checkable row; isSelected maps the shared selectedType LiveData to true only when
 * its value equals this row's type.
 */
package com.zenlevo.mercury.ui.common.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.zenlevo.hermes.viewmodel.ListItemHolder

class TableCellCheckmarkItemHolder(
    val type: Int,
    val selectedType: LiveData<Int>,
    val title: String
): ListItemHolder() {
    val isSelected = selectedType.map { it == type }
}
