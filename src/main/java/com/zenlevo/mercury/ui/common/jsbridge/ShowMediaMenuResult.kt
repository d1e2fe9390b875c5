/*
 * Answers a bridge media-menu request with the first item from the Intent's MEDIA_FILES extra.
 * That item's content URI is converted with toBridge, wrapped in a MediaMenuResult marked
 * "picked", encoded with encodeTPS and broadcast as an OnBridgeResult event tagged with the
 * request id cb. Nothing is broadcast when the list is missing or empty, or when the conversion
 * returns null.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.content.Intent
import androidx.fragment.app.Fragment
import app.mediafiles.MediaFileInfo
import com.zenlevo.hermes.nav.EventKey
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.ui.common.jsbridge.MediaMenuResult
import com.zenlevo.mercury.ui.common.jsbridge.Rejectable
import com.zenlevo.mercury.ui.common.jsbridge.encodeTPS
import com.zenlevo.mercury.ui.common.jsbridge.toBridge
import timber.log.Timber

suspend fun showMediaMenuResult(
    data: Intent,
    fragment: Fragment,
    navFragment: NavFragment,
    cb: String
){
    val media = data.getParcelableArrayListExtra<MediaFileInfo>("MEDIA_FILES")
    if (!media.isNullOrEmpty()) {
        val mediaItem = media.first()
        // Throws a NullPointerException if the first item has no content URI, and then no result
        // is broadcast.
        val uri = mediaItem.contentUri!!
        val mainMedia = uri.toBridge(fragment.requireContext())
        Timber.d("@_@ uri $uri")
        if (mainMedia != null) {
            val data = MediaMenuResult("picked", listOf(mainMedia))
            val result = Result.success(data)
            // Bridge result payload: the request id plus either the encoded value or the encoded error
            val map = mutableMapOf<String, Any?>("id" to cb)
            if (result.isSuccess) {
                result.getOrNull()?.let { map["value"] = encodeTPS(it, false) }
            } else {
                result.exceptionOrNull()?.let { e ->
                    map["error"] = encodeTPS(Rejectable.build(navFragment.requireContext(), e), false)
                }
            }
            navFragment.broadcaster.broadcast(EventKey<Map<String, Any?>>("OnBridgeResult"), map)
        }
    }
}
