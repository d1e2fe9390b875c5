/*
 * Integer codes naming media kinds: image, voice, video, 3D model.
 */
package com.zenlevo.mercury.model

object NFTMediaType {
    const val IMAGE = 1
    const val VOICE = 2
    const val VIDEO = 3
    const val D3_MODEL = 4
}
