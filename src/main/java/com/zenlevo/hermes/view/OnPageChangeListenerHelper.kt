/*
 * Turns a pager's scroll position and offset into a pair of adjacent pages plus a fraction, passed
 * to the subclass's onPageScrolled. It keeps the previous pair so that pages leaving it get
 * resetPosition. Subclasses supply pageCount and both callbacks.
 */
package com.zenlevo.hermes.view

abstract class OnPageChangeListenerHelper {

    private var lastLeftPosition = -1
    private var lastRightPosition = -1

    fun onPageScrolled(position: Int, positionOffset: Float) {
        val pageCount = pageCount
        var translatedPosition = position + positionOffset
        // For 5 pages, position 2 with offset 0.5 gives 2.5, so the pair is 2 and 3 with fraction
        // 0.5.
        val last = (pageCount - 1).toFloat()
        // Keep the last page as the right side of a valid left/right pair
        if (translatedPosition == last) {
            translatedPosition = last - EPSILON
        }
        val leftPosition = translatedPosition.toInt()
        val rightPosition = leftPosition + 1
        // With one page, last is 0 and the pair would be 0 and 1, so nothing is reported.
        if (leftPosition > last || rightPosition > last) return
        if (leftPosition == -1) return
        // The remainder of 1 is the fractional part, which runs from 0 up to just under 1 between
        // the two pages.
        onPageScrolled(leftPosition, rightPosition, translatedPosition % 1)
        // Moving from pair 1/2 to pair 3/4 resets pages 1 and 2. Moving back resets every page
        // above the new right one, up to the old right one.
        if (lastLeftPosition != -1) {
            if (leftPosition > lastLeftPosition) {
                for (i in lastLeftPosition until leftPosition) {
                    resetPosition(i)
                }
            }
            if (rightPosition < lastRightPosition) {
                resetPosition(lastRightPosition)
                for (i in rightPosition + 1..lastRightPosition) {
                    resetPosition(i)
                }
            }
        }
        lastLeftPosition = leftPosition
        lastRightPosition = rightPosition
    }

    internal abstract val pageCount: Int

    internal abstract fun onPageScrolled(
            selectedPosition: Int,
            nextPosition: Int,
            positionOffset: Float
    )

    internal abstract fun resetPosition(position: Int)

    companion object {
        private const val EPSILON: Float = 0.0001f
    }
}
