/*
 * Installs a window-insets animation callback that shifts the given views vertically while the
 * animation runs and resets them afterwards. baseline() is sampled in onPrepare, before the layout
 * changes, and again in onStart, after it. onProgress turns the gap between the two samples into
 * translationY for every view, and onEnd sets it back to zero.
 */
package com.zenlevo.mercury.utils

import timber.log.Timber
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.zenlevo.mercury.ui.chat.view.fraction

/**
 * Translates [views] during the IME animation by the difference between the
 * [baseline] values taken when the animation is prepared and when it starts.
 * The callback is set on [view], or on the first of [views] when [view] is null.
 */
fun imeAnimation(
    direction: Int = -1,
    view: View? = null,
    views: List<View> = emptyList(),
    baseline: () -> Int,
) = ViewCompat.setWindowInsetsAnimationCallback(view ?: views.first(), object :
        WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
        var startPosition = 0
        var beforeStartPosition = 0

        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
            baseline().also {
                beforeStartPosition = it
                Timber.d("imeAnimation onPrepare $it $startPosition")
            }
        }

        override fun onStart(
            animation: WindowInsetsAnimationCompat,
            bounds: WindowInsetsAnimationCompat.BoundsCompat,
        ): WindowInsetsAnimationCompat.BoundsCompat {
            baseline().also {
                startPosition = it
                Timber.d("imeAnimation onStart $beforeStartPosition $it")
            }
            return bounds
        }

        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnimations: List<WindowInsetsAnimationCompat>,
        ): WindowInsetsCompat {

            val diff = (beforeStartPosition - startPosition).toFloat()

            // With 300 sampled at prepare and 100 at start, diff is 200. Under the default
            // direction of -1, a fraction of 0.25 gives (0.25 - 1) * 200 * -1 = 150, and a
            // fraction of 1 gives 0.
            val value = (runningAnimations.fraction() - 1) * diff * direction

            views.forEach {
                it.translationY = value
            }

            Timber.d("imeAnimation onProgress $value")

            return insets
        }

        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            views.forEach {
                it.translationY = 0f
            }
        }
    })
