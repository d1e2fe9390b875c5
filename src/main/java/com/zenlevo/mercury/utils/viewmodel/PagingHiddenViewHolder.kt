/*
 * View holder that accepts any ListItemHolder and binds nothing.
 */
package com.zenlevo.mercury.utils.viewmodel

import android.view.View
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ListItemViewHolder

class PagingHiddenViewHolder(view: View) : ListItemViewHolder<ListItemHolder>(view) {
    /**
     * Intentionally empty: the view is shown exactly as it was inflated.
     */
    override fun onBind(itemHolder: ListItemHolder) {}
}
