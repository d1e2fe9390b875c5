/*
 * Data-binding adapters that fill an ImageView through Glide, loading an animated raw wave
 * resource when the bound flag is true and a static drawable when it is false. The white and
 * yellow adapters differ only in the resources they load.
 */
package com.zenlevo.mercury.ui.voice

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.zenlevo.mercury.R
import com.bumptech.glide.Glide

@BindingAdapter("android:whiteWaveAnimated")
fun ImageView.binding_setWhiteWaveAnimated(animated: Boolean) {
    if (animated) {
        Glide.with(context)
            .load(R.raw.white_wave)
            .into(this)
    } else {
        Glide.with(context)
            .load(R.drawable.white_wave_static)
            .into(this)
    }
}

@BindingAdapter("android:yellowWaveAnimated")
fun ImageView.binding_setYellowWaveAnimated(animated: Boolean) {
    if (animated) {
        Glide.with(context)
            .load(R.raw.yellow_wave)
            .into(this)
    } else {
        Glide.with(context)
            .load(R.drawable.yellow_wave_static)
            .into(this)
    }
}
