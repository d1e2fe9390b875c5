/*
 * Holds the data one link cell shows, bound through the cell layout's binding.
 */
package com.zenlevo.mercury.ui.richtext

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.EditingMedia

class BlockLinkHolder(
    val url: String?,
    val title: String?,
    val editingMedia: EditingMedia?,
    val blogId: Long = 0
) : ListItemHolder()
