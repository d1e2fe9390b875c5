/*
 * Attaches a floating view as its own window at a stored or task-chosen position, and makes it
 * draggable with edge snapping. Touch events become new positions that are passed to
 * DragConfig.moveAction. On release, on cancel or after a size change, snapToBoundaries moves the
 * window to the left or right edge. A window dropped past an edge is "folded", so only part of it
 * stays on screen. It is also shifted vertically out of other floating windows. In
 * attachFloatingView, moveAction saves each point under posKey and hands it to AttachingSession.
 */
package com.zenlevo.hermes.view

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.zenlevo.hermes.R
import com.zenlevo.hermes.nav.InsetLayout
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.hermes.utils.center
import com.zenlevo.hermes.utils.gapsWithin
import com.zenlevo.hermes.utils.hRange
import com.zenlevo.hermes.utils.intersectOrNull
import com.zenlevo.hermes.utils.length
import com.zenlevo.hermes.utils.parcelize
import com.zenlevo.hermes.utils.unparcelize
import com.zenlevo.hermes.utils.vRange
import kotlin.math.abs
import kotlin.math.min

/**
 * Measures the view, builds its layout params and returns the session that moves it. The saved
 * position is rewritten on every drag step and snap.
 */
fun <T : Context> T.attachFloatingView(
  task: FloatingWindowTask,
  prefStore: PrefStore,
  posKey: PrefStore.Key<Point>,
  coordinator: FloatingWindowCoordinator
): AttachingSession {
  // UNSPECIFIED specs let the root report its natural size, which becomes the window's fixed width
  // and height.
  val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
  val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
  val views = task.viewProvider.invoke()
  views.root.measure(widthMeasureSpec, heightMeasureSpec)
  val windowWidth = resources.displayMetrics.widthPixels
  val windowHeight = resources.displayMetrics.heightPixels

  val params = WindowManager.LayoutParams().apply {
    type = task.type
    format = PixelFormat.RGBA_8888

    gravity = Gravity.TOP or Gravity.LEFT
    // Touches outside the window still reach what lies below it. The window also never takes key
    // focus. The layout flags let it sit partly off screen, which folded positions need.
    flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    width = views.root.measuredWidth
    height = views.root.measuredHeight
    // Restore the last stored position, else ask the task for an initial one
    var origin = prefStore.pref.getString(posKey.keyName, null)?.let { Point::class.java.unparcelize(it) }
    if (origin == null) {
      origin = task.originProvider.invoke(
        Rect(0, 0, windowWidth, windowHeight),
        Size(views.root.measuredWidth, views.root.measuredHeight)
      )
    }
    x = origin.x
    y = origin.y
  }

  // The session must exist before enableDraggable, because the moveAction lambda captures it.
  val attachingSession =
    AttachingSession(views, windowManager, params)
  // With foldedDivider 3, a folded window keeps a third of its width visible. For a 300px window
  // on a 1080px display, that is 0..100 on the left or 980..1080 on the right.
  views.root.enableDraggable(
    DragConfig(
      movedThreshold = resources.getDimension(R.dimen.floating_window_moved_threshold),
      snapEnabled = true,
      foldedDivider = 3f,
      currentRectProvider = {
        RectF(
          params.x.toFloat(),
          params.y.toFloat(),
          params.x.toFloat() + params.width,
          params.y.toFloat() + params.height
        )
      },
      snapBoundsProvider = { Rect(0, 0, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels) },
      otherRectsProvider = { coordinator.getAllFloatingWindowRects(this) },
      moveAction = { newPt, animated, _, eccentricity ->
        val pt = Point(newPt.x.toInt(), newPt.y.toInt())
        prefStore.pref.edit().putString(posKey.keyName, pt.parcelize()).apply()
        attachingSession.moveViewTo(newPt, animated, eccentricity)
      }
    )
  )
  return attachingSession
}

/**
 * For an InsetLayout, the current insets are removed from the vertical extent. Height 500 with
 * insets 40 and 20 gives top 40 and bottom 480.
 */
fun View.contentBounds(): Rect {
  val rect = Rect(0, 0, width, height)
  (this as? InsetLayout)
    ?.let { rect.top += it.currentTopInset; rect.bottom -= it.currentBottomInset }
  return rect
}

fun View.enableDraggable(config: DragConfig) {
  setOnTouchListener(object : View.OnTouchListener {
    // Offset of the finger from the window's top-left at press time, so the grabbed point stays
    // under the finger while dragging.
    var deltaX = 0f
    var deltaY = 0f
    var xOnDown = 0f
    var yOnDown = 0f
    // Kept so that on release the code can tell whether the window was folded when the gesture
    // began.
    var rectAtLastPress: RectF? = null
    var touchMoved = false

    /**
     * @return True when the event was consumed and false otherwise
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
      // Raw screen coordinates are used because the window moves under the finger, so
      // view-relative values would drift.
      val x = event.rawX
      val y = event.rawY

      val rect = config.currentRectProvider.invoke(v)
      var skipAnimate = false
      when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
          rectAtLastPress = rect
          deltaX = x - rect.left
          deltaY = y - rect.top
          xOnDown = x
          yOnDown = y
          touchMoved = false
        }
        MotionEvent.ACTION_MOVE -> {
          val newPt = PointF(x - deltaX, y - deltaY)
          var eccentricity = 0f
          config.snapBoundsProvider.invoke(v)?.let { snapBounds ->
            val notSnappedRect = RectF(
              newPt.x,
              newPt.y,
              newPt.x + rect.width(),
              newPt.y + rect.height()
            )

            // Eccentricity measures overhang in half-widths. For width 300 with left at -60, it is
            // -60 / 150 = -0.4. It is negative on the left and positive on the right.
            if (notSnappedRect.left < snapBounds.left) {
              val diff = notSnappedRect.left - snapBounds.left
              eccentricity = diff / (notSnappedRect.width() / 2f)
            } else if (notSnappedRect.right > snapBounds.right) {
              val diff = notSnappedRect.right - snapBounds.right
              eccentricity = diff / (notSnappedRect.width() / 2f)
            }
          }
          // Drag steps move without animation and with the snapped flag false. Snapping waits for
          // release.
          config.moveAction.invoke(v, newPt, false, false, eccentricity)

          if (!touchMoved) {
            // Once the threshold is exceeded, the gesture counts as moved until the next press.
            // The pressed look is then dropped.
            touchMoved = Math.abs(x - xOnDown) > config.movedThreshold || Math.abs(y - yOnDown) > config.movedThreshold
          }
          v.isPressed = !touchMoved
        }
        MotionEvent.ACTION_UP -> {
          if (config.snapEnabled) {
            val snapBounds = config.snapBoundsProvider.invoke(v)
            val rectAtLastPress = rectAtLastPress
            // A window counts as folded if its press-time rectangle reached past either side of
            // the bounds. Snapping with foldedDivider 0 places it fully inside at the nearest
            // edge.
            if (!touchMoved && config.foldedDivider > 0f && snapBounds != null && rectAtLastPress != null && (rectAtLastPress.left < snapBounds.left || rectAtLastPress.right > snapBounds.right)) {
              // A tap on a folded window unfolds it
              skipAnimate = true
              v.isPressed = false
              v.snapToBoundaries(true, config.copy(foldedDivider = 0f))
            } else {
              v.snapToBoundaries(true, config)
            }
          }
        }
        MotionEvent.ACTION_CANCEL -> {
          if (config.snapEnabled) {
            v.snapToBoundaries(true, config)
          }
        }
      }
      // True is returned only for the unfold tap, which keeps the view's own touch handling from
      // treating it as a click.
      return skipAnimate
    }
  })
  // A size change moves fold and edge positions, so the window is re-snapped immediately without
  // animation.
  addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
    if (
      right - left != oldRight - oldLeft ||
      bottom - top != oldBottom - oldTop
    ) {
      view.snapToBoundaries(false, config)
    }
  }
}

val Context.windowManager: WindowManager
  get() = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * For bounds 0..1080 and a 300px window centred at 900, x becomes 780. Centred at -20 with divider
 * 3, x becomes 0 - 2*100 = -200 and eccentricity -1.
 */
fun View.snapToBoundaries(animated: Boolean, config: DragConfig) {
  val snapBounds = config.snapBoundsProvider.invoke(this) ?: return
  val rect = config.currentRectProvider.invoke(this)
  val eccentricity: Float
  val finalX =
    if (rect.centerX() < snapBounds.centerX()) {
      when {
        rect.centerX() < snapBounds.left && config.foldedDivider > 0 -> {
          eccentricity = -1f
          val foldedPt = rect.width() / config.foldedDivider

          snapBounds.left - ((config.foldedDivider - 1) * foldedPt)
        }
        else -> {
          eccentricity = 0f
          snapBounds.left.toFloat()
        }
      }
    } else if (rect.centerX() > snapBounds.right && config.foldedDivider > 0) {
      eccentricity = 1f
      snapBounds.right - (rect.width() / config.foldedDivider)
    } else {
      eccentricity = 0f
      snapBounds.right - rect.width()
    }

  // Vertically, the window is only clamped to the bounds; its y is otherwise kept.
  val finalY =
    if (rect.top < snapBounds.top) {
      snapBounds.top.toFloat()
    } else if (rect.bottom > snapBounds.bottom) {
      snapBounds.bottom - rect.height()
    } else rect.top
  val newRect =
    RectF(finalX, finalY, finalX + rect.width(), finalY + rect.height())
  // Move vertically into the nearest free gap when overlapping other windows
  config.otherRectsProvider.invoke(this)
    .filter { (it.hRange intersectOrNull newRect.hRange) != null }
    .takeIf { rects ->
      rects.any { (it.vRange intersectOrNull newRect.vRange) != null }
    }?.map { it.vRange }
    ?.gapsWithin(RectF(snapBounds).vRange)
    ?.sortedBy { min(abs(it.lower - newRect.vRange.lower), abs(it.upper - newRect.vRange.upper)) }
    ?.firstOrNull { it.length() >= newRect.vRange.length() }?.let { range ->
      if (range.center() < newRect.vRange.center()) {
        // Gaps are ranked by how close either edge is to the window's own, and the first one tall
        // enough wins. The window aligns to the gap's side nearer its centre. If no gap fits, it
        // stays overlapping.
        newRect.bottom = range.upper
        newRect.top = range.upper - rect.height()
      } else {
        newRect.top = range.lower
        newRect.bottom = range.lower + rect.height()
      }
    }

  // The snapped flag is true here, unlike drag steps.
  config.moveAction.invoke(this, PointF(newRect.left, newRect.top), animated, true, eccentricity)
}

/**
 * The animated path adds the difference from the current position. The other path sets the
 * position directly.
 */
fun View.translateTo(newPt: PointF, animated: Boolean) {
  if (animated) {
    animate().translationXBy(newPt.x - x).translationYBy(newPt.y - y).start()
  } else {
    x = newPt.x
    y = newPt.y
  }
}
