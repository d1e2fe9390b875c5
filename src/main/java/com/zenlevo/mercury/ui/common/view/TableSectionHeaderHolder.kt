/*
 * Carries one section header's title, action button state and optional layout and style overrides
 * for TableSectionHeaderViewHolder. Null overrides leave that view holder's defaults in place.
 */
package com.zenlevo.mercury.ui.common.view

import android.graphics.Rect
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder

class TableSectionHeaderHolder(
    val title: String,
    override val actionButtonText: LiveData<String?> = MutableLiveData(null),
    override val actionButtonVisible: LiveData<Boolean> = MutableLiveData(false),
    val margin: Rect = Rect(0, 0, 0, 0),
    val id: Int = 0,
    val height: Int? = null,
    val background: Int? = null,
    val textStyle: TextInfo? = null,
    val actionButtonTextStyle: TextInfo? = null,
    @DrawableRes val headerIcon: Int? = null,
    val padding: Rect? = null
) : ListItemHolder(), TableSectionHeader {

    /**
     * Wraps the fixed title once. The title never changes after construction.
     */
    override val liveTitle: LiveData<String> = MutableLiveData(title)

    /**
     * Identity and content both compare only the title. Two headers with the same title count as
     * the same unchanged item even if their margins or styles differ. A holder of another type
     * never matches.
     */
    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        return (other as? TableSectionHeaderHolder)?.title == title
    }

    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        return (other as? TableSectionHeaderHolder)?.title == title
    }
}
