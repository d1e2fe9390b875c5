package com.zenlevo.mercury.ui.common

import android.widget.ImageView
import com.zenlevo.mercury.R

/**
 * Shows the muted icon at zero volume and the voice icon for any volume above it.
 */
fun ImageView.volumeState(percent: Double) {
    setImageResource(if (percent <= 0.0) R.drawable.ic_volume_disable else R.drawable.icon_voice_white)
}
