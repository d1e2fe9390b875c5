/*
 * List item for the balance row, spanning every grid column; any two balance items compare as the
 * same item with equal contents.
 */
package com.zenlevo.mercury.ui.wallet

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder

class InAppBalanceHolder(val balance: LiveData<*>) : ListItemHolder() {
    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        return other is InAppBalanceHolder
    }

    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        return true
    }

    override fun getGridSpanSize(spanCount: Int): Int {
        return spanCount
    }

}
