/*
 * Starts a breathing animation on a view when the flag is true. A false flag does nothing, so an
 * animation that is already running is left untouched.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import android.view.animation.AnimationUtils
import com.zenlevo.mercury.R

fun View.setSpeakingAnim(anim: Boolean) {
    if (anim) {
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath))
    }
}

fun View.setSpeakingScaledAnim(anim: Boolean) {
    if (anim) {
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath_scale))
    }
}
