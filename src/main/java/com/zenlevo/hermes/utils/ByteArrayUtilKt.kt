/*
 * Base64 conversions both ways, using NO_WRAP so encoded output has no line breaks.
 */
package com.zenlevo.hermes.utils

import android.util.Base64

fun ByteArray.toBase64String() : String{
    return Base64.encodeToString(this, Base64.NO_WRAP)
}

fun String.toByteArrayAsBase64() : ByteArray {
    return Base64.decode(this, Base64.NO_WRAP)
}
