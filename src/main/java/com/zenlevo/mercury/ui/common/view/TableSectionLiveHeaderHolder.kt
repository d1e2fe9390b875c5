/*
 * Describes a section header row whose title text and action button label and visibility arrive as
 * LiveData, while margin, height, background and text styles are fixed values read by the header
 * view holder when it binds. Both identity and content checks compare only the plain title, so two
 * headers with equal titles count as the same, unchanged item.
 */
package com.zenlevo.mercury.ui.common.view

import android.graphics.Rect
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder

class  TableSectionLiveHeaderHolder(
        val title: String,
        override val liveTitle: LiveData<String>,
        override val actionButtonText: LiveData<String?> = MutableLiveData<String?>(null),
        override val actionButtonVisible: LiveData<Boolean> = MutableLiveData(false),
        val margin: Rect = Rect(0, 0, 0, 0),
        val height: Int? = null,
        val background: Int? = null,
        val textStyle: TextInfo? = null,
        val actionButtonTextStyle: TextInfo? = null) : ListItemHolder(), TableSectionHeader {

    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        return (other as? TableSectionLiveHeaderHolder)?.title == title
    }

    /**
     * Returns true even when margin, height, background or styles differ, so a change limited to
     * those fields is not treated as a content change; a holder of another type yields null and
     * never matches.
     */
    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        return (other as? TableSectionLiveHeaderHolder)?.title == title
    }
}
