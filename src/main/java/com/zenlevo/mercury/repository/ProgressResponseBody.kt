package com.zenlevo.mercury.repository

import okio.buffer
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource

/**
 * Wraps a body so each read of its source reports progress to callBack as the fraction of
 * contentLength read so far.
 */
class ProgressResponseBody(private val responseBody: ResponseBody, private val callBack: (Float) -> Unit) :
    ResponseBody() {

    /**
     * Built once, so every source() call returns the same counting wrapper and the byte count runs
     * across all of them.
     */
    private val bufferedSource: BufferedSource = (object :
        ForwardingSource(responseBody.source()) {
        private var totalBytesRead = 0L
        private var currentProgress = 0f
        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead = super.read(sink, byteCount)
            // At the end of the stream the whole body counts as read.
            if (bytesRead == -1L) {
                totalBytesRead = contentLength()
            } else {
                totalBytesRead += bytesRead
            }
            // For example, 512 of 2048 bytes read gives 0.25.
            // Without a known length the fraction stays 0 until the end of the stream.
            val length = contentLength()
            currentProgress = when {
                length > 0 -> totalBytesRead.toFloat() / length
                bytesRead == -1L -> 1f
                else -> 0f
            }
            callBack(currentProgress)
            return bytesRead
        }
    }).buffer()

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        return bufferedSource
    }
}
