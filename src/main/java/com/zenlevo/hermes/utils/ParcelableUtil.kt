/*
 * Converts a Parcelable to a Parcel byte array and back, and to a string via toBase64String. Each
 * Parcel is recycled after use.
 */
package com.zenlevo.hermes.utils

import android.os.Parcel
import android.os.Parcelable

fun <T: Parcelable> T.parcelize(): String = parcelizeToBytes().toBase64String()

fun <T: Parcelable> T.parcelizeToBytes(): ByteArray {
    val p = Parcel.obtain()
    return with (p) {
        writeParcelable(this@parcelizeToBytes, 0)
        marshall().also { recycle() }
    }
}

fun <T: Parcelable> Class<T>.unparcelize(str: String): T {
    return unparcelizeFromBytes(str.toByteArrayAsBase64())
}

fun <T: Parcelable> Class<T>.unparcelizeFromBytes(byteArray: ByteArray): T {
    val p = Parcel.obtain()
    return with (p) {
        unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it must be reset before
        // reading.
        setDataPosition(0)
        readParcelable<T>(classLoader) ?: throw InstantiationException("Unable to expand $name")
    }.also { p.recycle() }
}

/**
 * Without the JvmName, this function and the Class.unparcelize extension would have the same JVM
 * signature and clash.
 */
@JvmName("unparcelizeClass")
fun <T: Parcelable> unparcelize(clazz: Class<T>, str: String): T = clazz.unparcelize(str)
