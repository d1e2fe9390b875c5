/*
 * Routes each ValueAnimator update to one of twelve numbered branches or a fallback, chosen by the
 * type fixed at construction, so one listener class serves many kinds of animated target. The
 * target is held as Any and cast on every update, so a type that doesn't match its target, or an
 * animatedValue of the wrong boxed type, throws ClassCastException only once the animation runs.
 * Most branches hand the animator, or its current value, to a method on the target.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr
import animutils.Interpolation
import colorutils.ColorHelper
import com.zenlevo.hermesphotoview.common.gestures.dismiss.SwipeToDismissHandler
import com.zenlevo.mercury.ui.chat.updateAnimationTranslation
import com.facebook.fresco.animation.drawable.animator.AnimatedDrawable2ValueAnimatorHelper
import com.giphy.sdk.ui.views.VideoBufferingIndicator
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.lSirAEKGrBInkv1qo9AvZCvGpgpo
import com.google.android.material.textfield.BWXwc1qqaW5JuKyUDZvERJ3ZKWd8
import drawables.ColorDrawableHolder
import fade.AlphaFader
import progress.ProgressView

/** Forwards animator updates to [target], handled according to [type]. */
class AnimatorUpdateDispatcher(
        val target: Any,
        val type: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Any type outside 0 to 11, negative values included, falls to the last branch, which sets
        // an alpha from a Float value.
        when (type) {
            0 -> SwipeToDismissHandler.onSwipeAnimationUpdate(target as SwipeToDismissHandler, animator)
            1 -> (target as XpUsSjIZkp6WYlaSg0efdKkdr).updateAnimationTranslation(animator)
            2 -> AnimatedDrawable2ValueAnimatorHelper.jcSgNinTP2MBMgUCgZ0(target as Drawable, animator)
            3 -> {
                val fader = target as AlphaFader
                // This branch needs an Int-valued animator, such as one built with ofInt; a Float
                // value fails this cast.
                val intValue = animator.animatedValue as Int
                fader.fadeTarget.setAlpha(intValue)
            }
            4 -> VideoBufferingIndicator.jcSgNinTP2MBMgUCgZ0(target as VideoBufferingIndicator, animator)
            5 -> DefaultTimeBar.jegNbgqIjU9vyF8iZ6ebwOvHv(target as DefaultTimeBar, animator)
            6 -> {
                val holder = target as ColorDrawableHolder
                val floatValue = animator.animatedValue as Float
                // The float progress is scaled and truncated to an integer alpha: 0.5 gives 127.5,
                // stored as 127, and 1.0 gives 255; the unscaled float is also kept in
                // fadeProgress.
                holder.fadeDrawable.setAlpha((255.0f * floatValue).toInt())
                holder.fadeProgress = floatValue
            }
            7 -> (target as ClippableRoundedCornerLayout).updateCornerRadius(animator.animatedValue as Float)
            8 -> (target as DrawerLayout).setScrimColor(ColorHelper.withAlpha(-1728053248, Interpolation.lerp(animator.animatedFraction, com.google.android.material.navigation.Bq0hZHe4xM8Cd.jcSgNinTP2MBMgUCgZ0, 0)))
            // This sets alpha to zero on every update without reading the animator, so the view
            // stays hidden for the whole run.
            9 -> (target as View).setAlpha(0.0f)
            10 -> (target as lSirAEKGrBInkv1qo9AvZCvGpgpo).jcSgNinTP2MBMgUCgZ0(animator.animatedValue as Float)
            11 -> (target as ProgressView).setProgress(animator.animatedValue as Float)
            else -> (target as BWXwc1qqaW5JuKyUDZvERJ3ZKWd8).i6OCgFERoVyTvMgNHrh9NR2bp.setAlpha(animator.animatedValue as Float)
        }
    }
}
