/*
 * Data-binding adapters let layouts pass a User to either view through the binding_ attributes.
 */
@file:JvmName("UserIconOverlayViewKt")

package com.zenlevo.mercury.ui.user

import android.content.res.Resources
import androidx.databinding.BindingAdapter

import com.zenlevo.mercurymodel.User

@BindingAdapter("binding_userIconOverlay")
fun UserIconOverlayView.binding_userIconOverlay(user: User?) {
    setStatus(user)
}

@BindingAdapter("binding_userOfIcon")
fun UserIconView.binding_userOfIcon(user: User?) {
    setUser(user)
}

/**
 * Converts pixels to dp and rounds: 47 px at density 3 gives 15.67 + 0.5, which becomes 16.
 */
fun px2dp(pxValue: Float): Int = (pxValue / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
