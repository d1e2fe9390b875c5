/*
 * Holds one editable option row's state, mostly as LiveData fields the cell binding can observe,
 * and can be rebuilt from a SnapshotOptionCellHolder.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.EditOption

class OptionCellHolder(
    val option: EditOption,
    var count: Int?,
    val showDelete: MutableLiveData<Boolean>,
    val sameChoiceExist: MutableLiveData<Boolean>,
    val emptyTurnRed: MutableLiveData<Boolean>
) : ListItemHolder() {

    /**
     * Wraps each snapshot value in a new MutableLiveData, so the rebuilt holder shares no LiveData
     * with any other holder.
     */
    constructor(snapshotOptionCellHolder: SnapshotOptionCellHolder) : this(
        EditOption(
            MutableLiveData(snapshotOptionCellHolder.option.pollItemId),
            MutableLiveData(snapshotOptionCellHolder.option.optionDesc),
            MutableLiveData(snapshotOptionCellHolder.option.headImage)
        ),
        snapshotOptionCellHolder.count,
        MutableLiveData(snapshotOptionCellHolder.showDelete),
        MutableLiveData(snapshotOptionCellHolder.sameChoiceExist),
        MutableLiveData(snapshotOptionCellHolder.emptyTurnRed)
    )

}
