package com.zenlevo.mercury.ui.app

import Yha5nn6zzawk5YWnnp8.XpUsSjIZkp6WYlaSg0efdKkdr
import Yha5nn6zzawk5YWnnp8.wd1zD70mcFJmRJaplR
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer

internal class StickerLoaderFactory(private val dir: File) : wd1zD70mcFJmRJaplR<Uri, ByteBuffer> {
    /**
     * Each call returns a new loader over the same directory; the argument is not used.
     */
    override fun build(unused: XpUsSjIZkp6WYlaSg0efdKkdr): StickerLoader = StickerLoader(dir)
    /**
     * Nothing to release, since the factory holds only the directory.
     */
    override fun teardown() = Unit
}
