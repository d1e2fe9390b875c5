/*
 * Sets an option cell's head image from the first picked local media item, after converting it to
 * editing form.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.db.toEditingMedia

class HeadImageUpdater(
    private val optionCellHolder: OptionCellHolder,
    private val res: List<LocalMedia>
) {
    suspend operator fun invoke(fragment: EditPollFragment) {
        // Only index 0 is read, so an empty list throws here.
        optionCellHolder.option.headImage.setValue(res[0].toEditingMedia())
    }
}
