package com.zenlevo.mercury.ui.common

import android.graphics.Color
import com.zenlevo.hermesglide.view.RoundedRectImageView
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.common.view.rrivLoadEditingMedia

/**
 * Shows the media when there is one, else fills the view with the colour. With neither, the view
 * is cleared only when showEmpty is set; otherwise it keeps what it shows.
 */
fun RoundedRectImageView.setMediaSource(color: String?, media: EditingMedia?, showEmpty: Boolean) {
    when {
        media != null -> {
            setBackgroundColor(Color.TRANSPARENT)
            rrivLoadEditingMedia(media)
        }
        color != null -> {
            setImageDrawable(null)
            setBackgroundColor(BubbleTheme.safeParseColor(color))
        }
        showEmpty -> {
            setImageDrawable(null)
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
