package com.zenlevo.mercury.ui.common.view

import android.animation.Animator
import android.animation.AnimatorInflater
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import com.zenlevo.hermes.utils.convertRectToWindowSpace
import com.zenlevo.hermes.utils.getFrame
import com.zenlevo.mercury.R

/**
 * Plays the bounce animation on this view. Parent views are walked upwards until one contains the
 * view's bounds enlarged on every side; on each visited parent, clipping of children and clipping
 * to padding are disabled. The original states are restored when the bounce ends or is cancelled.
 */
fun View.stickerBounce() {
    val viewRect = getFrame(this)

    // A negative inset grows the rect by a full width and height on each side. A 100x40 view
    // becomes 300x120.
    viewRect.inset(-this.width, -this.height)

    // Compared in window space because each frame is relative to its own parent.
    val viewInWindowRect = convertRectToWindowSpace(this, viewRect)
    val states = mutableListOf<ClipState>()
    var parent = this.parent as? ViewGroup

    while (parent != null) {
        // Saved before changing, so restore puts back the exact prior values. The parent that ends
        // the walk is recorded too.
        states += ClipState(
            parent.clipChildren,
            parent.clipToPadding,
            parent
        )

        parent.clipChildren = false
        parent.clipToPadding = false

        // Clipping on this parent is already off when the check passes, so the stopping parent
        // does not clip either.
        if (convertRectToWindowSpace(parent, getFrame(parent)).contains(viewInWindowRect)) {
            break
        }

        parent = (parent.parent as? ViewGroup)
    }

    // Restores every visited parent, in the order visited.
    val restoreStateLambda = {
        states.forEach { state ->
            state.viewGroup.clipChildren = state.clipChildren
            state.viewGroup.clipToPadding = state.clipToPadding
        }
    }

    with(AnimatorInflater.loadAnimator(context, R.animator.bounce_like)) {
        this.setTarget(this@stickerBounce)

        this.start()

        this.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                restoreStateLambda()
            }

            override fun onAnimationCancel(animation: Animator) {
                restoreStateLambda()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}

/**
 * Plays the bounce animation on this view. Parent views are walked upwards until one contains the
 * view's window bounds enlarged by half its size on every side; on each visited parent, clipping of
 * children and clipping to padding are disabled. The original states are restored when the bounce
 * ends or is cancelled.
 */
fun View.stickerBounceHalfSize() {
    val location = intArrayOf(0, 0)

    this.getLocationInWindow(location)

    // Grows by half the size on each side. A 100x40 view at (10, 20) gives (-40, 0, 160, 80). Odd
    // sizes round down, so a width of 101 adds 50.
    val viewInWindowRect = run {
        val viewInflateX = this.width / 2
        val viewInflateY = this.height / 2

        Rect(
            location[0] - viewInflateX,
            location[1] - viewInflateY,
            location[0] + this.width + viewInflateX,
            location[1] + this.height + viewInflateY
        )
    }

    val states = mutableListOf<ClipState>()
    var parent = this.parent as? ViewGroup

    while (parent != null) {
        states += ClipState(
            parent.clipChildren,
            parent.clipToPadding,
            parent
        )

        parent.clipChildren = false
        parent.clipToPadding = false

        // Same walk as stickerBounce: the parent that contains the rect also has clipping turned
        // off.
        if (convertRectToWindowSpace(parent, getFrame(parent)).contains(viewInWindowRect)) {
            break
        }

        parent = (parent.parent as? ViewGroup)
    }

    val restoreStateLambda = {
        states.forEach { state ->
            state.viewGroup.clipChildren = state.clipChildren
            state.viewGroup.clipToPadding = state.clipToPadding
        }
    }

    with(AnimatorInflater.loadAnimator(context, R.animator.bounce_like)) {
        this.setTarget(this@stickerBounceHalfSize)

        this.start()

        this.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                restoreStateLambda()
            }

            override fun onAnimationCancel(animation: Animator) {
                restoreStateLambda()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}
