/*
 * Handles a new video frame by capturing a snapshot bitmap, suspending the caller.
 */
package com.zenlevo.mercury.rtc

internal suspend fun VolcVideoController.handleVideoFrameAvailable() = captureSnapshotBitmap()
