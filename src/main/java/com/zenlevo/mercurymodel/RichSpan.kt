/*
 * Pairs a start/end range with a Parcelable payload; the span can be cut to a window, ordered by
 * start and written to a parcel. The parcel holds two ints and then the payload through
 * writeParcelable, so CREATOR can rebuild it without knowing T.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

/** A data class which describes the formatting span of type [T]. */
data class RichSpan<T : Parcelable>(
    val start: Int = 0,
    val end: Int = 0,
    val data: T,
) : Parcelable, Comparable<RichSpan<T>> {

  /**
   * Intersects the span with clampStart..clampEnd. The result is null unless end stays above
   * start: a span 3..4 clamped to 5..10 gives start 5 and end 4, so it is dropped.
   */
  fun clamp(clampStart: Int, clampEnd: Int, resetStart: Boolean): RichSpan<T>? {
    val newStart = if (start < clampStart) clampStart else start
    val newEnd = if (end > clampEnd) clampEnd else end

    return if (newEnd > newStart) {
      if (resetStart) RichSpan(newStart - clampStart, newEnd - clampStart, data)
      else RichSpan(newStart, newEnd, data)
    } else null
  }

  /**
   * Orders by start only; two spans with the same start compare as 0 even when their end or data
   * differ.
   */
  override fun compareTo(other: RichSpan<T>): Int {
    return start.compareTo(other.start)
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(start)
    dest.writeInt(end)
    dest.writeParcelable(data, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RichSpan<*>> = object : Parcelable.Creator<RichSpan<*>> {
      override fun createFromParcel(source: Parcel): RichSpan<*> {
        return RichSpan(
            start = source.readInt(),
            end = source.readInt(),
            data = source.readParcelable<Parcelable>(RichSpan::class.java.classLoader)!!
        )
      }

      override fun newArray(size: Int): Array<RichSpan<*>?> = arrayOfNulls(size)
    }
  }
}
