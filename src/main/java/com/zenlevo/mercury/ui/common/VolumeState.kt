package com.zenlevo.mercury.ui.common

import android.widget.ImageView
import com.zenlevo.mercury.R

/**
 * Shows the speaker icon for a volume from 0.0 to 1.0: the muted icon at 0, the sounding one above.
 */
fun ImageView.volumeState(percent: Double) {
    setImageResource(if (percent > 0.0) R.drawable.ic_volume_on else R.drawable.ic_volume_off)
}
