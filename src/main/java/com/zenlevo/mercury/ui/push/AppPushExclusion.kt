/*
 * Excludes touches near either screen edge: with a margin of 16 and a width of 1080, an x below 16
 * or above 1064 returns true.
 */
package com.zenlevo.mercury.ui.push

import android.view.MotionEvent
import com.zenlevo.mercury.utils.view.ExclusionRecycleView

class AppPushExclusion(private val simpleAppPushMargin: Float, private val screenWidth: Int) : ExclusionRecycleView.Exclusion {
    override fun exclude(
        ev: MotionEvent,
        testRecycleView: ExclusionRecycleView,
    ): Boolean =
        ev.x < simpleAppPushMargin  || ev.x > screenWidth - simpleAppPushMargin
}
