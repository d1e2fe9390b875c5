/*
 * Holds string helpers for null-tolerant comparison, grapheme counting, text layout, clipboard
 * copy and hex digests. The md5, sha1 and sha256 methods each hash the string's bytes and pass the
 * result to toHex.
 */
package com.zenlevo.hermes.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.StaticLayout
import android.text.TextPaint
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object TextUtil {
    fun isSameString(l: String?, r: String?): Boolean {
        // A null string counts as equal to an empty string.
        return (l ?: "") == (r ?: "")
    }

    @JvmStatic
    fun computeCountOfCharacters(str: String?): Int {
        // Counts grapheme clusters through the countOfCharacters extension, with 0 for null.
        return str?.countOfCharacters ?: 0
    }

    fun getMeasurer(
        content: String,
        paint: TextPaint,
        totalWidth: Int
    ): StaticLayout {
        // The layout wraps the whole content at totalWidth pixels, so its line count and height
        // can be measured.
        return StaticLayout.Builder.obtain(
            content, 0, content.length, paint, totalWidth
        ).build()
    }


    fun copyToPB(context: Context, content: String) {
        // If the clipboard service is unavailable, the copy is skipped silently.
        val pb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("message", content)
        pb?.setPrimaryClip(clip)
    }

    fun md5(str: String): String {
        val md = MessageDigest.getInstance("MD5")
        // Kotlin's toByteArray encodes the string as UTF-8.
        return toHex(md.digest(str.toByteArray()))
    }

    @Throws(NoSuchAlgorithmException::class)
    fun sha1(str: String): String {
        val md = MessageDigest.getInstance("SHA-1")
        return toHex(md.digest(str.toByteArray()))
    }

    @Throws(NoSuchAlgorithmException::class)
    fun sha256(str: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        return toHex(md.digest(str.toByteArray()))
    }

    fun toHex(byteArray: ByteArray): String {
        val hexString = StringBuilder()
        for (i in byteArray.indices) {
            // The 0xff mask stops negative bytes sign-extending, so a byte of -1 gives "ff".
            val hex = Integer.toHexString(0xff and byteArray[i].toInt())
            // Single digits are zero-padded, so 0x0a becomes "0a" and every byte gives two
            // characters.
            if (hex.length == 1) hexString.append('0').append(hex) else hexString.append(hex)
        }
        return hexString.toString()
    }

}
