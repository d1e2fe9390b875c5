/*
 * Data-binding adapter that sets a RecordingVolumeView's volume from the "volume" attribute.
 */
@file:JvmName("RecordingVolumeViewKt")

package com.zenlevo.mercury.ui.common.view

import androidx.databinding.BindingAdapter

@BindingAdapter("volume")
fun RecordingVolumeView.binding_setVolume(volume:Float) {
    this.volume = volume
}
