package com.zenlevo.mercury.ui.app

import JXYgekD7WYdK.yR6QlLIUysfZQuNGnar4oi8rfR
import MUJhlfQ0IFx8VMuqCVbK0jaQ.nFEmUcwKKs8VrArNSSpkdmwjq4eCF
import Yha5nn6zzawk5YWnnp8.AaEONVrAcdI5uzXd3ibc5DC2HO1ap
import Yha5nn6zzawk5YWnnp8.sQI5AhDc1Wva76zV0qbBDe
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer

/**
 * Loads `sticker` scheme URIs through [StickerDataFetcher], keyed by the URI itself.
 */
internal class StickerLoader(private val dir: File) : sQI5AhDc1Wva76zV0qbBDe<Uri, ByteBuffer> {
    /**
     * The scheme match is case-sensitive, and a URI without a scheme is never handled.
     */
    override fun handles(model: Uri): Boolean = model.scheme.equals("sticker", ignoreCase = false)
    /**
     * Width, height and options are ignored; the first argument is built from the URI alone.
     */
    override fun buildLoadData(
        model: Uri, width: Int, height: Int, options: nFEmUcwKKs8VrArNSSpkdmwjq4eCF,
    ): AaEONVrAcdI5uzXd3ibc5DC2HO1ap<ByteBuffer> =
        AaEONVrAcdI5uzXd3ibc5DC2HO1ap(yR6QlLIUysfZQuNGnar4oi8rfR(model), StickerDataFetcher(dir, model))
}
