// Part of the local stand-in for the app's server (stubs/backend): media upload. POST
// /v1/media/upload takes the app's multipart form (the file part, and a video's "cover") and
// answers the app's Media, whose resource urls serve the kept bytes back from /media/{id}; an
// image's width and height are read from it.
package com.zenlevo.mercury.backend

import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class Uploads(private val store: Store) {

    fun upload(request: RecordedRequest): JsonMap {
        val contentType = request.getHeader("Content-Type").orEmpty()
        val boundary = Regex("boundary=\"?([^\";]+)").find(contentType)?.groupValues?.get(1)
            ?: throw ApiError(400, BAD_REQUEST, "A multipart body is expected")
        val duration = request.requestUrl?.queryParameter("duration")?.toLongOrNull() ?: 0L
        // The address the app reached this server at, as its Host header names it.
        val base = "http://${request.getHeader("Host")}".toHttpUrl()
        var file: JsonMap? = null
        var cover: JsonMap? = null
        MultipartReader(request.body.clone(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                val type = part.headers["Content-Type"] ?: "application/octet-stream"
                val media = keep(base, type, part.body.readByteArray(), duration)
                if (name == "cover") cover = media else if (file == null) file = media
            }
        }
        val main = file ?: throw ApiError(400, BAD_REQUEST, "No file part")
        return if (cover != null) main + ("cover" to cover) else main
    }

    private fun keep(base: HttpUrl, type: String, bytes: ByteArray, duration: Long): JsonMap {
        val id = store.putMedia(type, bytes)
        val url = base.newBuilder().encodedPath("/media/$id").build().toString()
        val image = if (type.startsWith("image/")) runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull() else null
        return mapOf(
            "mediaId" to id,
            "baseUrl" to url,
            "resourceList" to listOf(
                mapOf("width" to (image?.width ?: 0), "height" to (image?.height ?: 0), "thumbnail" to false, "duration" to duration, "url" to url)
            ),
        )
    }

    /** GET /media/{id}: the bytes as uploaded. */
    fun serve(id: Long): MockResponse {
        val (type, bytes) = store.getMedia(id) ?: return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }
}
