package com.zenlevo.mercury.rtc

/** Which thread and play item a captured frame belongs to. */
data class LiveFrameIdentifier(val threadId: Long, val itemId: Long)

/** A captured frame saved as an image file, waiting for upload by SnapshotManager. */
data class LiveFrame(
    val image: String,
    val timestamp: Long,
    val width: Int,
    val height: Int,
    val identifier: LiveFrameIdentifier
)
