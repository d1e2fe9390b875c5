/*
 * Matisse filter that rejects videos longer than a limit given in seconds and shows the given
 * message in a dialog.
 */
package com.zenlevo.mercury.ui.common

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

class VideoDurationFilter(private val videoMaxDuration: Int,
                          private val videoErrorMsg: String,
) : Filter() {
    override fun constraintTypes(): Set<MimeType> {
        return MimeType.ofVideo()
    }

    override fun filter(context: Context, item: Item): IncapableCause? {
        // Seconds to milliseconds: 15 becomes 15000. The multiply happens in Int before widening
        // to Long.
        val maxDuration: Long = (videoMaxDuration * 1000).toLong()
        // A duration exactly equal to the limit is still accepted.
        return if (item.duration > maxDuration) {
            IncapableCause(IncapableCause.DIALOG, videoErrorMsg)
        } else {
            null
        }
    }
}
