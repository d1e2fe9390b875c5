package com.zenlevo.mercurystyle.prompt

import android.content.Context
import android.util.TypedValue
import android.view.View
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

const val MENU_ITEM_SHADOW = 12f
const val MENU_ITEM_HEIGHT = 45f
const val MENU_ITEM_MIN_WIDTH = 164f
const val MENU_ITEM_MAGIC = 30f

/**
 * Rounds to the nearest pixel, so 45 dp at density 2.625 gives 118 px.
 */
fun Context.dipToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).roundToInt()

fun Context.dipToPxF(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/**
 * Suspends until the view's measured size is read on its next posted run, or returns fallBack
 * after 500 ms, whichever comes first.
 */
suspend fun calculateViewSize(view: View, fallBack: Pair<Int, Int>) : Pair<Int, Int> {
    val continuation = CompletableDeferred<Pair<Int, Int>>()
    view.post d@{
        // Skip if the timeout already completed with the fallback.
        if (continuation.isCompleted) return@d
        val size = Pair(view.measuredWidth, view.measuredHeight)
        continuation.complete(size)
    }
    // Use the fallback size if the view has not been measured within 500 ms
    MainScope().launch { delay(500); if (!continuation.isCompleted) continuation.complete(fallBack) }
    return continuation.await()
}
