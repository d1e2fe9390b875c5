/*
 * Extension helpers for layout margins, summed dimension resources, finding a position across
 * several RecyclerView adapters, shimmer toggling and LinearLayout weights; each helper stands
 * alone and none shares state.
 */
package com.zenlevo.mercury.utils

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.Finalizable
import com.facebook.shimmer.ShimmerFrameLayout
import kotlin.math.roundToInt

/**
 * The getter reads only topMargin, so it matches the side margins only when they were last set
 * through this setter.
 */
var ViewGroup.MarginLayoutParams.margin : Int
    get() = topMargin
    set(value) {
        marginVertical = value
        marginHorizontal = value
    }

var ViewGroup.MarginLayoutParams.marginVertical : Int
    get() = topMargin
    set(value) {
        topMargin = value
        bottomMargin = value
    }

var ViewGroup.MarginLayoutParams.marginHorizontal : Int
    get() = marginStart
    set(value) {
        marginStart = value
        marginEnd = value
    }

fun <FragmentT>FragmentT.dimensionsReduce(vararg dimensions: Int): Int
    where FragmentT: NavFragment
{
    // Sums as floats and rounds once: 4.6 + 4.6 gives 9, where rounding each value first would
    // give 10.
    return dimensions.map(resources::getDimension).reduce(Float::plus).roundToInt()
}

fun <T: RecyclerView.ViewHolder> indexOf(adapters: Collection<RecyclerView.Adapter<T>>, position: Int): Pair<Int, Int> {
    var localPos = position

    // Turns item counts into running totals, e.g. [3, 2, 4] becomes [3, 5, 9]; position 4 then
    // first falls below 5, giving adapter 1 and local position 4 - 3 = 1.
    val positions = adapters.map(RecyclerView.Adapter<T>::getItemCount).toMutableList()
    (0 until (positions.size - 1)).forEach { positions[it + 1] += positions[it] }

    val adapterIndex = positions.indexOfFirst { localPos < it }

    // A position at or beyond the grand total gives adapter -1 and the excess over the last total.
    if (adapterIndex < 0) localPos -= positions.last()
    else if (adapterIndex != 0) localPos -= positions[adapterIndex - 1]

    return Pair(adapterIndex, localPos)
}

fun ShimmerFrameLayout.showShimmer(): Finalizable {
    // Hiding first restarts the animation; the view stays disabled until the returned object's
    // finalize() restores it.
    this.hideShimmer()
    this.showShimmer(true)
    this.isEnabled = false

    return object : Finalizable {
        override fun finalize() {
            this@showShimmer.hideShimmer()
            this@showShimmer.isEnabled = true
        }
    }
}

fun View.updateWeight(w: Float) {
    // Throws ClassCastException unless the view's params are LinearLayout ones; reassigning the
    // params requests a new layout.
    val newParams = this.layoutParams as LinearLayout.LayoutParams
    newParams.weight = w
    this.layoutParams = newParams
}
