/*
 * Copies a Rect's four edges once, so later changes to the source Rect don't show here, and gives
 * them value equality, hashing, size helpers and a readable string.
 */
package app.window.bounds

import android.graphics.Rect

class WindowBounds(rect: Rect) {
    val left: Int = rect.left
    val top: Int = rect.top
    val right: Int = rect.right
    val bottom: Int = rect.bottom

    /**
     * Each call builds a new Rect, so callers may change it without touching these bounds.
     */
    fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass never equals a WindowBounds.
        if (other?.javaClass != javaClass) return false

        other as WindowBounds

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        return bottom == other.bottom
    }

    override fun hashCode(): Int {
        return ((((31 * left + top) * 31) + right) * 31) + bottom
    }

    /**
     * The edges aren't checked, so an inverted rect gives a negative height or width.
     */
    fun height(): Int = this.bottom - this.top

    fun width(): Int = this.right - this.left

    override fun toString(): String {
        return StringBuilder()
            .append(javaClass.simpleName).append(" { [")
            .append(left).append(',')
            .append(top).append(',')
            .append(right).append(',')
            .append(bottom).append("] }")
            .toString()
    }
}
