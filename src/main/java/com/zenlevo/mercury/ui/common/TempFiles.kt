package com.zenlevo.mercury.ui.common

import java.io.File
import java.io.InputStream

/**
 * A new empty file in the system's temporary directory, named prefix, some digits, then suffix.
 */
fun createTempFile(prefix: String, suffix: String): File = File.createTempFile(prefix, suffix)

/**
 * Writes everything left in input to file, replacing what the file held. The stream is not closed.
 */
fun saveByteStreamToFile(input: InputStream, file: File) {
    file.outputStream().use { input.copyTo(it) }
}
