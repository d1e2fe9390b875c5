package parcelhelpers

import android.os.Parcel

/**
 * Writes the non-null marker of a nullable field and then its value, the pair that the
 * hand-written Parcelable readers expect (a 0 marker alone stands for null).
 */
object ParcelWriter {
    @JvmStatic
    fun writeBoolean(dest: Parcel, marker: Int, value: Boolean) {
        dest.writeInt(marker)
        dest.writeInt(if (value) 1 else 0)
    }

    @JvmStatic
    fun writeInteger(dest: Parcel, marker: Int, value: Int) {
        dest.writeInt(marker)
        dest.writeInt(value)
    }

    @JvmStatic
    fun writeLong(dest: Parcel, marker: Int, value: Long) {
        dest.writeInt(marker)
        dest.writeLong(value)
    }

    /**
     * Writes the marker and the list size, and returns the iterator over which the caller writes
     * each item.
     */
    @JvmStatic
    fun <T> writeList(dest: Parcel, marker: Int, list: List<T>): Iterator<T> {
        dest.writeInt(marker)
        dest.writeInt(list.size)
        return list.iterator()
    }
}
