/*
 * Connects the voices attribute to two-way data binding: the setter feeds setVoices, the getter
 * reads a copy back through getVoices, and voicesAttrChanged registers the listener that
 * notifyChanged fires after a deletion.
 */
@file:JvmName("VoicesFlowViewKt")

package com.zenlevo.mercury.ui.voice

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

@BindingAdapter("voices")
fun VoicesFlowView.binding_setVoices(voicesData: List<VoiceProvider>?) {
    setVoices(voicesData)
}

@InverseBindingAdapter(attribute = "voices")
fun VoicesFlowView.binding_getVoices(): List<VoiceProvider> {
    return getVoices()
}

@BindingAdapter("voicesAttrChanged")
fun VoicesFlowView.binding_setOnVoicesChangedListener(listener: InverseBindingListener) {
    setOnVoicesChangedInverseBindingListener(listener)
}
