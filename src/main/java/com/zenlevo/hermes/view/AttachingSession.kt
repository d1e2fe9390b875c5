/*
 * Holds one floating window, added to the window manager at construction and kept there until
 * detach removes it. moveViewTo places the window at a new point and sets a folded ratio that
 * cross-fades groups of views. It does this either at once or with three parallel 200 ms animators
 * for x, y and ratio. Starting a move or detaching cancels any running animators first, so only
 * the latest move drives the layout parameters.
 */
package com.zenlevo.hermes.view

import android.animation.ValueAnimator
import android.graphics.PointF
import android.graphics.Rect
import android.view.WindowManager
import kotlin.math.min
import timber.log.Timber

class AttachingSession(
  val views: FloatingWindowTask.Views,
  private val windowManager: WindowManager,
  private val layoutParams: WindowManager.LayoutParams,
) {

  init {

    windowManager.addView(views.root, layoutParams)
  }

  /**
   * Ratio last applied, used as the starting value for the next animated fold change.
   */
  private var prevFoldedRatio = 0f
  private var currentAnimatorY: ValueAnimator? = null
  private var currentAnimatorX: ValueAnimator? = null
  private var currentAnimatorFoldedRatio: ValueAnimator? = null

  private fun cancelAnimation() {

    currentAnimatorX?.removeAllUpdateListeners()
    currentAnimatorX?.cancel()
    currentAnimatorX = null

    currentAnimatorY?.removeAllUpdateListeners()
    currentAnimatorY?.cancel()
    currentAnimatorY = null

    currentAnimatorFoldedRatio?.removeAllUpdateListeners()
    currentAnimatorFoldedRatio?.cancel()
    currentAnimatorFoldedRatio = null
  }

  /**
   * Negative ratios fade in the start views and positive ratios fade in the end views, clamped at
   * 1, while the non-start or non-end views take the complement. For example, -0.4 gives start
   * views 0.4, non-start views 0.6, end views 0 and non-end views 1. A view listed in several
   * groups keeps the alpha of the last group set.
   */
  private fun updateFoldedRatio(ratio: Float) {

    prevFoldedRatio = ratio

    val startAlpha = if (ratio < 0f) min(-ratio, 1f) else 0f
    val endAlpha = if (ratio > 0f) min(ratio, 1f) else 0f

    views.startViews.forEach {

      it.alpha = startAlpha
    }

    views.endViews.forEach {

      it.alpha = endAlpha
    }

    views.nonStartViews.forEach {

      it.alpha = 1 - startAlpha
    }

    views.nonEndViews.forEach {

      it.alpha = 1 - endAlpha
    }
  }

  fun detach() {

    cancelAnimation()
    windowManager.removeViewImmediate(views.root)
  }

  /**
   * Built from the layout parameters, so in the middle of an animation it reports the current
   * position rather than the target.
   */
  val currentFrame: Rect
    get() = Rect(
      layoutParams.x,
      layoutParams.y,
      layoutParams.x + layoutParams.width,
      layoutParams.y + layoutParams.height,
    )

  fun moveViewTo(newPt: PointF, animated: Boolean, foldedRatio: Float) {

    cancelAnimation()

    if (animated) {

      val duration = 200L

      currentAnimatorX = ValueAnimator.ofFloat(layoutParams.x.toFloat(), newPt.x).also {

        it.duration = duration
        it.addUpdateListener { animator ->

          // Updates from an animator that has been replaced are ignored
          if (currentAnimatorX != animator) return@addUpdateListener

          layoutParams.x = (animator.animatedValue as Float).toInt()
          // A failed layout update during animation is logged at debug level, and the animation
          // keeps running.
          try {
            windowManager.updateViewLayout(views.root, layoutParams)
          } catch (e: Exception) {
            Timber.d(e)
          }
        }
        it.start()
      }

      currentAnimatorY = ValueAnimator.ofFloat(layoutParams.y.toFloat(), newPt.y).also {

        it.duration = duration
        it.addUpdateListener { animator ->

          if (currentAnimatorY != animator) return@addUpdateListener

          layoutParams.y = (animator.animatedValue as Float).toInt()
          try {
            windowManager.updateViewLayout(views.root, layoutParams)
          } catch (e: Exception) {
            Timber.d(e)
          }
        }
        it.start()
      }

      currentAnimatorFoldedRatio = ValueAnimator.ofFloat(prevFoldedRatio, foldedRatio).also {

        it.duration = duration
        it.addUpdateListener { animator ->

          if (currentAnimatorFoldedRatio != animator) return@addUpdateListener

          updateFoldedRatio(animator.animatedValue as Float)
        }
        it.start()
      }

    } else {

      layoutParams.x = newPt.x.toInt()
      layoutParams.y = newPt.y.toInt()
      windowManager.updateViewLayout(views.root, layoutParams)

      updateFoldedRatio(foldedRatio)
    }
  }
}
