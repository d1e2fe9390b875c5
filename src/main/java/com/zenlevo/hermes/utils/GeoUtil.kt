/*
 * Helpers for android.util.Range, Size and RectF that merge overlapping ranges, find the uncovered
 * gaps inside a bound, and scale a Size into a box while keeping its aspect ratio. gapsWithin
 * relies on groupIntersects, which fills a list through the recursive groupIntersectsByHead. That
 * function uses splitHeadAndRest and intersectOrNull.
 */
package com.zenlevo.hermes.utils

import android.graphics.RectF
import android.util.Range
import android.util.Size
import kotlin.math.roundToInt

fun Range<Float>.center() = lower + (upper - lower) / 2

/**
 * Overlaps are merged and sorted, and zero-length sentinels are added at each bound edge the
 * ranges don't reach (both edges when the list is empty). Each upper is then paired with the next
 * lower. For example, [2,4],[3,5],[7,8] in [0,10] gives [0,2],[5,7],[8,10], and an empty list
 * gives [0,10].
 */
fun <T : Comparable<T>> List<Range<T>>.gapsWithin(bound: Range<T>): List<Range<T>> =
    groupIntersects()
        .sortedBy { it.lower }
        .let { list ->
            list.toMutableList().also { rList ->
                if (list.firstOrNull()?.lower?.let { it > bound.lower } != false) {
                    rList.add(0, Range(bound.lower, bound.lower))
                }
                if (list.lastOrNull()?.upper?.let { it < bound.upper } != false) {
                    rList.add(Range(bound.upper, bound.upper))
                }
            }
        }
        .let { list ->
            (0..list.size - 2).map { index -> Range(list[index].upper, list[index + 1].lower) }
        }

fun Size.getAspectFitTo(constraintSize: Size, keepsSizeIfSmaller: Boolean): Size {
    // Small sizes are scaled toward 75% of the constraint, computed with integer division.
    val fitSize = Size(constraintSize.width * 9 / 12, constraintSize.height * 9 / 12)
    return when {
        width == 0 && height == 0 -> Size(0, 0)
        width > constraintSize.width || height > constraintSize.height || !keepsSizeIfSmaller -> {
            // Cross-multiplying compares aspect ratios without dividing, and a relatively wider
            // box lets height limit. For example, 200x100 into 100x100 checks 10000 > 20000, which
            // is false, so the result is 100x50.
            if(constraintSize.width * height > constraintSize.height * width) {
                Size(constraintSize.height.toFloat().let { it / height * width }
                    .roundToInt(), constraintSize.height)
            } else {
                Size(
                    constraintSize.width,
                    constraintSize.width.toFloat().let { it / width * height }
                        .roundToInt()
                )
            }
        }
        // A size already inside the 75% box is scaled up to touch it, so 30x15 in 100x100 becomes
        // 75x38.
        width <= fitSize.width && height <= fitSize.height -> if(fitSize.width * height > fitSize.height * width) {
            Size(fitSize.height.toFloat().let { it / height * width }
                .roundToInt(), fitSize.height)
        } else {
            Size(
                fitSize.width,
                fitSize.width.toFloat().let { it / width * height }
                    .roundToInt()
            )
        }
        else -> this
    }
}

fun <T : Comparable<T>> List<Range<T>>.groupIntersects() = mutableListOf<Range<T>>()
    .also { groupIntersectsByHead(it) }
    .toList()

/**
 * Range.intersect throws IllegalArgumentException for disjoint ranges, and that becomes null here.
 * Ranges that share only an endpoint still intersect.
 */
infix fun <T : Comparable<T>> Range<T>.intersectOrNull(r: Range<T>): Range<T>? = try { intersect(r) } catch(e: IllegalArgumentException) { null }

fun Range<Float>.length() = upper - lower

val RectF.hRange get() = Range(left, right)

val RectF.vRange get() = Range(top, bottom)

fun <T : Comparable<T>> List<Range<T>>.groupIntersectsByHead(bag: MutableList<Range<T>>) {
    // Empty list ends the recursion; depth grows by one per merge step and per finished group.
    val (head, rest) = splitHeadAndRest() ?: return
    val (intersects, notHeadIntersects) = rest.partition { head.intersectOrNull(it) != null }
    (intersects + listOf(head)).let {
        Range(
            it.sortedBy { it.lower }.first().lower,
            it.sortedBy { it.upper }.last().upper
        )
    }.let { merged ->
        if (intersects.isEmpty()) {
            // When nothing intersects, merged equals head and is final. Otherwise the widened span
            // becomes the new head, since it may now reach ranges the original head missed.
            bag.add(merged)
            notHeadIntersects.groupIntersectsByHead(bag)
        } else {
            (listOf(merged) + notHeadIntersects).groupIntersectsByHead(bag)
        }
    }
}

/**
 * An empty list returns null, and the rest is a subList view of the receiver.
 */
fun <T> List<T>.splitHeadAndRest(): Pair<T, List<T>>? = firstOrNull()?.let { it to subList(1, size) }
