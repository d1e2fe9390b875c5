/*
 * Turns a remote video link into a play-list entry for the fragment's thread. It fetches the
 * source info off the main thread, rejects statuses 4 and 5 with a notice, and takes its size from
 * the stream with the largest area. The cover comes from the fragment's local media for the
 * thumbnail, or else from a frame taken from that stream and saved as a JPEG. The cover is
 * uploaded, the item is added through the client, and the returned item goes to the fragment's
 * view model. Each exit from the try block ends the spinner, including errors.
 */
package com.zenlevo.mercury.ui.chat.detail

import videosource.VideoSourceInfo

import timber.log.Timber

import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.model.PlayItem
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.saveBitmapToImageFile
import com.zenlevo.mercury.ui.common.sendMediaDeleteWhenDone
import com.zenlevo.mercury.ui.common.view.showSpinner

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteVideoPlayListJob(
    private val fragment: ManagePlayListFragment,
    private val url: String
) {

    suspend operator fun invoke() {
        val spinner = fragment.showSpinner()
        val api = fragment.requireClient()
        val userId = fragment.requireLoggedInUserId()
        try {
            // The fetch does network work, so it runs on the IO dispatcher, and the result comes
            // back on the caller's context.
            val videoInfoDeferred = withContext(Dispatchers.IO) {
                VideoSourceInfo.fetchVideoInfo(url)
            }
            val videoInfo = videoInfoDeferred
            val status = videoInfo.status
            if (status == 5 || status == 4) {
                fragment.alertNotice(R.string.screening_room_do_not_support_this_video)
                spinner.end()
                return
            }
            Timber.d(
                "screening room url $url ${
                    videoInfo.videoStreams.joinToString("\n") { stream -> stream.url }
                }"
            )
            // Pick the stream with the largest resolution
            val maxStream = videoInfo.videoStreams.maxByOrNull { stream -> stream.width * stream.height }
            // With no video streams there is nothing to size the cover by, so it stops
            // without a notice.
            if (maxStream == null) {
                spinner.end()
                return
            }
            val width = maxStream.width
            val height = maxStream.height
            // The cover is tagged with the chosen stream's size, not the image's. For example, a
            // 1920x1080 stream gives 1920 and 1080 here, whatever the thumbnail measures.
            var media = videoInfo.thumbnailUrl?.let { fragment.getLocalMedia(it, width, height) }
            if (media == null) {
                // This fallback runs when there is no thumbnail or no local media for it. A stream
                // without a URL, a failed frame grab or a failed save leaves media null.
                val input = if (maxStream.hasUrl) maxStream.url else null
                media = input?.let { fragment.retrieveVideoFrameFromVideo(it) }?.let { bitmap ->
                    bitmap.saveBitmapToImageFile()?.let { path ->
                        LocalMedia(path, "image/jpeg", width, height)
                    }
                }
            }
            // No cover could be made, so it stops without a notice.
            if (media == null) {
                spinner.end()
                return
            }
            // The upload comes first because the play item stores the uploaded media as its
            // thumbnail.
            val uploadedMedia = fragment.sendMediaDeleteWhenDone(media, "screening_room_cover")
            // Duration is scaled by 1000 (95 becomes 95000) and itemId 0 is sent. The item
            // returned by the client, not this local one, reaches the view model.
            val playItem = api.addPlayItem(
                threadId = fragment.safeArgs.threadId,
                playItem = PlayItem(
                    itemId = 0L,
                    threadId = fragment.safeArgs.threadId,
                    playSourceTitle = videoInfo.title,
                    playSourceId = videoInfo.webUrl,
                    uid = userId,
                    thumbnail = uploadedMedia,
                    duration = videoInfo.duration * 1000L,
                    itemType = if (videoInfo.status == 4) 3 else 2,
                    width = width,
                    height = height
                )
            )
            fragment.addToVM(playItem)
            spinner.end()
        } catch (t: Throwable) {
            // The nested finally ends the spinner even if handleError itself throws.
            try {
                fragment.handleError(t)
            } finally {
                spinner.end()
            }
        }
    }
}
