/*
 * Supplies Glide with a new StickerLoader per build call, all sharing one directory; nothing is
 * held, so teardown does nothing.
 */
package com.zenlevo.mercury.ui.app

import android.net.Uri
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.File
import java.io.InputStream

internal class StickerLoaderFactory(private val dir: File) : ModelLoaderFactory<Uri, InputStream> {
    override fun build(unused: MultiModelLoaderFactory): StickerLoader = StickerLoader(dir)

    override fun teardown() = Unit
}
