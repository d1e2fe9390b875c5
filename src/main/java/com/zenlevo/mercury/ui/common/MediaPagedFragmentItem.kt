/*
 * Holds a fragment-building lambda, a size offset defaulting to zero, and observable, possibly
 * null, editing media.
 */
package com.zenlevo.mercury.ui.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.zenlevo.mercury.db.EditingMedia

data class MediaPagedFragmentItem(
    val builder: () -> Fragment,
    val sizeOffset: Int = 0,
    val media: LiveData<EditingMedia?>
)
