/*
 * Pairs a shared player-service slot with an id and an observable media position. updatePosition
 * uses setValue, which LiveData allows only on the main thread. printId gives the first 8
 * characters of the id for short logs.
 */
package com.zenlevo.mercury.ui.post.detail

import androidx.lifecycle.MutableLiveData
import java.util.UUID

open class ExoPlayerCandidate(
    service: MutableLiveData<ExoPlayerService?>,
    id: UUID,
    position: MutableLiveData<MediaPosition>,
) {
    val service: MutableLiveData<ExoPlayerService?> = service
    val id: UUID = id

    val position: MutableLiveData<MediaPosition> = (position)

    fun printId(): String = id.toString().take(8)

    fun updatePosition(position: MediaPosition) {
        this.position.value = position
    }
}
