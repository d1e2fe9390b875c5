/*
 * Converts a recorded LocalMedia into its bridge form and encodes it with encodeTPS. It then
 * broadcasts the result as an OnBridgeResult event keyed by the request id cb. The result is
 * always built as a success, so only the value field is sent.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import com.zenlevo.hermes.nav.EventKey
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.db.LocalMedia
import timber.log.Timber

suspend fun showRecordResult(
    fragment: NavFragment,
    res: LocalMedia,
    cb: String
){
    Timber.d("@_@ res = $res")
    val result = Result.success(res.toBridge())
    // Bridge result payload: the request id plus either the encoded value or the encoded error
    val map = mutableMapOf<String, Any?>("id" to cb)
    if (result.isSuccess) {
        result.getOrNull()?.let { map["value"] = encodeTPS(it, false) }
    } else {
        result.exceptionOrNull()?.let { e ->
            map["error"] = encodeTPS(Rejectable.build(fragment.requireContext(), e), false)
        }
    }
    fragment.broadcaster.broadcast(EventKey<Map<String, Any?>>("OnBridgeResult"), map)
}
