/*
 * Adds a local video to the managing fragment's play list while showing a progress hud. It reads
 * VideoInfo from the uri, takes a cover frame and uploads that frame as a JPEG, with upload
 * progress driving the hud. It then sends a PlayItem built from the video info and path through
 * the client and hands the returned item to addToVM. Any exception goes to handleError, and the
 * hud is dismissed in every outcome.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.net.Uri
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.model.PlayItem
import com.zenlevo.mercury.ui.common.MercuryProgressHud
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.sendMediaDeleteWhenDone
import com.zenlevo.mercury.ui.common.view.showProgress
import com.zenlevo.mercury.ui.common.warnHud
import com.zenlevo.mercury.utils.VideoInfo
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.io.File

/**
 * uri feeds the metadata and cover extraction, while path only names the play source and its
 * title.
 */
class AddToPlayListLambda(private val fragment: ManagePlayListFragment, private val uri: Uri, private val path: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val hud = fragment.showProgress()
        try {
            hud.updateProgress(0f)
            val ctx = fragment.requireContext()
            val info = VideoInfo.fromUri(ctx, uri)
            Timber.d("jdoe info $info")
            val cover = fragment.firstFrame(info, ctx, uri)
            // Without a cover nothing is uploaded or added; the early return still passes through
            // finally, so the hud closes.
            if (cover == null) {
                ctx.warnHud("media error")
                return
            }
            val mediaContent = fragment.sendMediaDeleteWhenDone(
                LocalMedia(
                    cover,
                    "image/jpeg",
                    info.width,
                    info.height
                ), "chat_cover"
            ) { send, total -> onUploadProgress(hud, send, total) }
            Timber.d("jdoe send media $mediaContent")
            hud.updateProgress(1f)
            val client = fragment.requireClient()
            val file = File(path)
            // playSourceId keeps the full path while the title is just its last segment, e.g.
            // /sdcard/a.mp4 gives a.mp4.
            val item = client.addPlayItem(
                fragment.threadId,
                PlayItem(
                    0L,
                    threadId = fragment.threadId,
                    playSourceId = path,
                    playSourceTitle = file.name,
                    playSourceAuthorName = fragment.requireLoggedInUser().value?.nickname,
                    uid = fragment.requireLoggedInUserId(),
                    thumbnail = mediaContent,
                    duration = info.duration,
                    itemType = 1,
                    width = info.width,
                    height = info.height
                )
            )
            fragment.addToVM(item)
        } catch (ex: Exception) {
            fragment.handleError(ex)
        } finally {
            hud.dismiss()
        }
    }

    // Reflects the cover upload progress on the hud.
    private fun onUploadProgress(hud: MercuryProgressHud, send: Long, total: Long) {
        // Fraction of bytes sent, e.g. 512 of 2048 gives 0.25.
        hud.updateProgress(send.toFloat() / total)
    }
}
