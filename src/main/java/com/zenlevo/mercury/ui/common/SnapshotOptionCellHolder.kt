/*
 * Parcelable, fixed snapshot of an option cell's state, so it can be bundled where the cell's
 * LiveData cannot.
 */
package com.zenlevo.mercury.ui.common

import android.os.Parcelable
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.ResultOption
import kotlinx.parcelize.Parcelize

@Parcelize
class SnapshotOptionCellHolder(
    val option: ResultOption,
    val count: Int?,
    val showDelete: Boolean,
    val sameChoiceExist: Boolean,
    val emptyTurnRed: Boolean
) : ListItemHolder(), Parcelable {
    /**
     * Reads each LiveData flag's current value once, so a flag that is null becomes false, and
     * copies the option into a new ResultOption.
     */
    constructor(optionCellHolder: OptionCellHolder) : this(
        ResultOption(optionCellHolder.option),
        optionCellHolder.count,
        optionCellHolder.showDelete.value == true,
        optionCellHolder.sameChoiceExist.value == true,
        optionCellHolder.emptyTurnRed.value == true
    )
}
