/*
 * Plugs sticker-scheme URIs into Glide, handing each to a StickerDataFetcher rooted at dir.
 */
package com.zenlevo.mercury.ui.app

import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.io.InputStream

/**
 * Loads `sticker` scheme URIs through [StickerDataFetcher], keyed by the URI itself.
 */
internal class StickerLoader(private val dir: File) : ModelLoader<Uri, InputStream> {
    /**
     * Case-sensitive; a URI without a scheme yields false.
     */
    override fun handles(model: Uri): Boolean = model.scheme.equals("sticker", ignoreCase = false)
    /**
     * Size and options are ignored; the URI alone keys the load.
     */
    override fun buildLoadData(
        model: Uri, width: Int, height: Int, options: Options,
    ): ModelLoader.LoadData<InputStream> =
        ModelLoader.LoadData(ObjectKey(model), StickerDataFetcher(dir, model))
}
