/*
 * Turns captured video frames into JPEG snapshots and uploads them one at a time as frame images
 * for a play item. dispatchTask gets a bitmap on the IO dispatcher and saves it to a file. It then
 * queues a LiveFrame through addTask and calls startModerateTask, which drains the queue under the
 * sending flag and records each result through markComplete. An identifier moves from prepare to
 * pendingTasks to workings, and into doneWorks when its upload succeeds. containsFrame checks all
 * four lists, so callers can tell whether a frame is already in progress or uploaded.
 */
package com.zenlevo.mercury.rtc

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.model.PlayItemFrame
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.ui.common.saveBitmapToImageFile
import timber.log.Timber
import com.zenlevo.mercury.ui.common.sendMediaDeleteWhenDone
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SnapshotManager(val context: Context, val client: API) {

    /**
     * Holds at most capacity frames, so with capacity 1 a newly added frame replaces the one still
     * waiting.
     */
    private val pendingTasks = CopyOnWriteArrayList<LiveFrame>()
    val prepare = CopyOnWriteArrayList<LiveFrameIdentifier>()
    private val workings = CopyOnWriteArrayList<LiveFrameIdentifier>()
    private val doneWorks = CopyOnWriteArrayList<LiveFrameIdentifier>()

    val capacity = 1
    /**
     * True while one startModerateTask loop is draining the queue; any other caller returns at
     * once instead of starting a second loop.
     */
    var sending = AtomicBoolean()

    internal fun addTask(liveFrame: LiveFrame) {
        if (liveFrame.image.isEmpty()) return
        // Once the queue is full, older frames are dropped in favour of the newest one.
        if (pendingTasks.size >= capacity) {
            pendingTasks.clear()
        }
        pendingTasks += liveFrame
    }

    /**
     * A failed identifier leaves workings without entering doneWorks, so containsFrame turns false
     * and that frame can be dispatched again; a successful one stays in doneWorks for good.
     */
    private fun markComplete(identifier: LiveFrameIdentifier, isSuccess: Boolean) {
        Timber.d("${identifier} state:$isSuccess")
        if (isSuccess) {
            doneWorks += identifier
        }
        workings.remove(identifier)
    }

    internal suspend fun startModerateTask() {
        if (sending.compareAndSet(false, true).not()) return
        while (true) {
            val liveFrame = pendingTasks.firstOrNull() ?: break
            val identifier = liveFrame.identifier
            // Added to workings before leaving pendingTasks, so containsFrame sees the identifier
            // in at least one list throughout.
            workings += identifier
            pendingTasks.remove(liveFrame)
            markComplete(identifier, upload(liveFrame))
        }
        sending.set(false)
        // A frame added after the loop broke but before the flag was cleared would otherwise wait
        // for the next dispatch; this check drains it.
        if (pendingTasks.isNotEmpty()) startModerateTask()
    }

    fun containsFrame(identifier: LiveFrameIdentifier): Boolean {
        return prepare.any { it == identifier }
                || pendingTasks.any { it.identifier == identifier }
                || workings.any { it == identifier }
                || doneWorks.any { it == identifier }
    }

    fun dispatchTask(identifier: LiveFrameIdentifier, bitmapProvider: suspend () -> Bitmap?, progress: Long) {
        // Registered before the coroutine starts, so containsFrame reports the frame at once.
        prepare += identifier
        GlobalScope.launch(Dispatchers.IO) {
            val bitmap = bitmapProvider() ?: run {
                prepare.remove(identifier)
                return@launch
            }
            val filename = bitmap.saveBitmapToImageFile(85)
            if (filename != null) {
                addTask(LiveFrame(filename, progress, bitmap.width, bitmap.height, identifier))
                startModerateTask()
            }
            prepare.remove(identifier)
        }
    }

    suspend fun upload(liveFrame: LiveFrame): Boolean {
        val item = liveFrame.identifier
        try {
            val media = client.sendMediaDeleteWhenDone(context, LocalMedia(Uri.parse(liveFrame.image), "image/jpeg", liveFrame.width, liveFrame.height), "screening_room_cover") { _, _ -> }
            // The progress value from dispatchTask is sent as the frame's timestamp; the method
            // returns true only if both calls complete without throwing.
            client.playItemFrame(item.threadId, PlayItemFrame(0L, item.itemId, liveFrame.timestamp, item.threadId, media))
            return true
        } catch (error: Exception) {
            Timber.d(error)
        }
        return false
    }
}
