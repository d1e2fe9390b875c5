package com.zenlevo.mercury.ui.common

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File
import java.io.InputStream
import java.util.UUID

/**
 * Copies [inputStream] into a new file with a random name and the given extension, in
 * [outputFolder] or else the cache folder, closes the stream and returns the file's uri.
 */
fun Context.createFileUriFromInputStream(
    inputStream: InputStream,
    extension: String?,
    outputFolder: File?,
): Uri {
    val folder = outputFolder ?: cacheDir
    folder.mkdirs()
    val name = if (extension.isNullOrEmpty()) UUID.randomUUID().toString() else "${UUID.randomUUID()}.$extension"
    val file = File(folder, name)
    inputStream.use { input ->
        file.outputStream().use { output -> input.copyTo(output) }
    }
    return Uri.fromFile(file)
}

fun Fragment.createFileUriFromInputStream(
    inputStream: InputStream,
    extension: String?,
    outputFolder: File?,
): Uri = requireContext().createFileUriFromInputStream(inputStream, extension, outputFolder)
