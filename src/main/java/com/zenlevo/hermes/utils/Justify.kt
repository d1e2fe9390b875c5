package com.zenlevo.hermes.utils

object Justify {
    data class LayoutInfo(val maxChildCount: Int, val actualSpacing: Float)

    /**
     * @param availableWidth - just like the name means, total width of the parent(focus on horizontal).
     * @param childWidth - why it is float? because we always mean dp here.
     * @param minSpacing - at least we want in-between children have this amount of space.
     * @return layout info: the number of max children we can take, and the dp of actual space we have in-between children.
     */
    fun getColumnLayoutInfo(
        availableWidth: Float,
        childWidth: Float,
        minSpacing: Float,
    ): LayoutInfo {
        /**
         * A positive child width keeps the loop below finite.
         */
        require(childWidth > 10f)
        var childrenCount = 0
        var childrenTotalSpace = 0f
        /**
         * The loop overshoots by one child and then backs off: width 100, child 30 and spacing 10
         * stop at 110 with 3 children, keeping 2.
         */
        while (childrenTotalSpace <= availableWidth) {
            childrenTotalSpace += childWidth
            if (childrenCount != 0) childrenTotalSpace += minSpacing
            ++childrenCount
        }
        if (childrenCount != 0) --childrenCount

        return when {
            childrenCount <= 1 -> LayoutInfo(childrenCount, 0f)
            else -> {
                val avgInterSpace =
                    (availableWidth - childrenCount * childWidth) / (childrenCount - 1)
                LayoutInfo(childrenCount, avgInterSpace)
            }
        }
    }
}
