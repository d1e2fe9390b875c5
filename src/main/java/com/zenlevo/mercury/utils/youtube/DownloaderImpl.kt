package com.zenlevo.mercury.utils.youtube

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.schabi.newpipe.extractor.downloader.Downloader

/**
 * The downloader handed to NewPipe: an OkHttp client built from the given builder with a 30 second
 * read timeout.
 */
class DownloaderImpl private constructor(builder: OkHttpClient.Builder) : Downloader() {
    val client: OkHttpClient = builder.readTimeout(30, TimeUnit.SECONDS).build()

    companion object {
        /**
         * Builds a downloader on the given builder, or on a new one when it is null.
         */
        @JvmStatic
        fun init(builder: OkHttpClient.Builder?): DownloaderImpl =
            DownloaderImpl(builder ?: OkHttpClient.Builder())
    }
}
