/*
 * Converts local media into the bridge form: the LocalMedia is serialized into the id, and its
 * file URIs move to the bridgefile scheme. A plain Uri first goes through createLocalMedia, using
 * the cache directory.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.content.Context
import android.net.Uri
import com.zenlevo.hermes.utils.toBase64String
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.ui.common.createLocalMedia

fun Uri.isBridgeFile() = this.scheme == "bridgefile"

fun LocalMedia.toBridge(): BridgeLocalMedia {
    val adapter = jsMoshi.adapter(LocalMedia::class.java)
    // The whole media is kept as base64 JSON in the id
    val id = adapter.toJson(this).toByteArray(Charsets.UTF_8).toBase64String()
    return BridgeLocalMedia(
        this.uriString.replace("file://", "bridgefile://"),
        id = id,
        thumb = this.videoThumbUriString?.let {
            it.replace("file://", "bridgefile://")
        },
        duration = this.duration
    )
}

fun Uri.toBridge(context: Context): BridgeLocalMedia? {
    val res = context.createLocalMedia(this, context.cacheDir)
    return res?.toBridge()
}
