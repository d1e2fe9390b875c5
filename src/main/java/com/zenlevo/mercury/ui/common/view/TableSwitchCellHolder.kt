/*
 * Holds the data for one list row that shows a title, an optional subtitle and icon, and an on/off
 * switch. Rows are matched by title for identity and by a fixed set of display fields for content.
 * The switch state lives in the caller's isOpen LiveData, which the view holder both reads and
 * writes. onCheck attaches a callback that runs after that write.
 */
package com.zenlevo.mercury.ui.common.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder

/**
 * A null subTitle or indicatorRes hides that view, and a titleStyle of 0 applies no text
 * appearance. isEnabled and liveAlpha default to a fixed true and 1f.
 */
class TableSwitchCellHolder(
    val title: String,
    val subTitle: String? = null,
    val indicatorRes: Int? = null,
    val isOpen: MutableLiveData<Boolean>,
    val isEnabled: LiveData<Boolean> = MutableLiveData(true),
    val boldStyle: Boolean = false,
    val titleSize: Float = 16f,
    val subTitleSize: Float = 12f,
    val subTitleTextInfo: TextInfo? = null,
    val titleStyle: Int = 0,
    val liveAlpha: LiveData<Float> = MutableLiveData(1f),
    val indicatorSize: Int? = null
) : ListItemHolder() {

    /**
     * Starts false and is handed to the binding on each bind.
     */
    val isLoading = MutableLiveData(false)

    /**
     * Receives this holder and the new state, only when a switch change differs from isOpen's
     * current value; null means no callback.
     */
    var onCheckedListener: ((TableSwitchCellHolder, Boolean) -> Unit)? = null

    // Same item when both holders are of this type and every listed property is equal
    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        // Only title is listed, so two rows with equal titles are the same item whatever their
        // other fields hold.
        val properties = arrayOf<TableSwitchCellHolder.() -> Any?>({ title })
        if (other is TableSwitchCellHolder) {
            for (property in properties) {
                if (property(other) != property(this)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    // Same content when both holders are of this type and every listed property is equal
    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        // title and the LiveData fields are not listed, so a change in switch, enabled, alpha or
        // loading state alone leaves the content equal. subTitleTextInfo is compared with its own
        // equals.
        val properties = arrayOf<TableSwitchCellHolder.() -> Any?>(
            { subTitle },
            { indicatorRes },
            { boldStyle },
            { titleSize },
            { subTitleSize },
            { subTitleTextInfo },
            { titleStyle },
            { indicatorSize }
        )
        if (other is TableSwitchCellHolder) {
            for (property in properties) {
                if (property(other) != property(this)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Returns this same holder so the call can be chained onto construction, as in
     * TableSwitchCellHolder(...).onCheck { h, on -> }; passing null removes the listener.
     */
    fun onCheck(onCheckedListener: ((TableSwitchCellHolder, Boolean) -> Unit)?): TableSwitchCellHolder {
        this.onCheckedListener = onCheckedListener
        return this
    }
}
