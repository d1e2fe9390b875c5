// Stand-in for com.abedelazizshe.lightcompressorlibrary.config.Configuration of LightCompressor
// (0.9.x), which Maven Central does not serve. The settings are kept but the stand-in compressor
// does not transcode, so none of them changes its output.
package com.abedelazizshe.lightcompressorlibrary.config

data class Configuration(
    val isMinBitrateCheckEnabled: Boolean = true,
    val videoBitrate: Int? = null,
    val keepOriginalResolution: Boolean = false,
    val videoHeight: Double? = null,
    val videoWidth: Double? = null,
)
