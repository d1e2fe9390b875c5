// Stand-in for the Giphy SDK (com.giphy.sdk:ui, not served by Maven Central): a GIF with its
// renditions, holding only what the app reads.
package com.giphy.sdk.core.models

class Media(
    val id: String = "",
    val images: Images = Images(),
)

class Images(
    val fixedWidth: Image? = null,
    val fixedHeight: Image? = null,
)

class Image(
    val gifUrl: String? = null,
    val gifSize: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
)
