package com.zenlevo.mercury.ui.chat.detail

import android.widget.ImageView
import com.zenlevo.mercury.ui.common.view.loadImageProviderImpl
import com.zenlevo.mercury.ui.common.view.toImageProvider
import com.zenlevo.mercurymodel.Media
import com.bumptech.glide.Glide
import pO8hxHjyrXMR2FPXUJsemKB.Gl5yEQTgRkzJKZ4
import pO8hxHjyrXMR2FPXUJsemKB.LubV51iEXnB1fmyXDSOMf

/**
 * Null media passes a null provider, and into(this) replaces any earlier Glide request on this
 * view.
 */
fun ImageView.loadYoutubeMedia(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        Glide.with(this).load(url)
            .mSXCNxY4OcRcbqxV1pNWY4E4NaNRG(LubV51iEXnB1fmyXDSOMf.bGwf7OcfsXl, Gl5yEQTgRkzJKZ4())
            .into(this)
    }
}
