/*
 * A full-width list row holding a header title, a type and a top-padding dimension resource,
 * diffed by type for identity and by title for content.
 */
package com.zenlevo.mercury.ui.wallet

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.R

class TopUpPaymentHeader(
    val title: String,
    val type: Int,
    val state: LiveData<*>,
    val topPadding: Int = R.dimen.payment_header_top,
) : ListItemHolder() {
    private val ListItemHolder.topUpPaymentHeader: TopUpPaymentHeader? get() = this as? TopUpPaymentHeader

    /**
     * Rows of any other class map to null, which never equals an Int type.
     */
    override fun areItemsTheSame(other: ListItemHolder): Boolean = other.topUpPaymentHeader?.type == type

    /**
     * state is not compared, so a change in state alone does not count as a content change.
     */
    override fun areContentsTheSame(other: ListItemHolder): Boolean = other.topUpPaymentHeader?.title?.equals(title) ?: false

    override fun getGridSpanSize(spanCount: Int): Int = spanCount
}
