// Stand-in for com.abedelazizshe.lightcompressorlibrary.CompressionListener of AbedElazizShe's
// LightCompressor (0.9.x), which Maven Central does not serve (JitPack only). Only what the app
// calls: the five callbacks of one compression.
package com.abedelazizshe.lightcompressorlibrary

interface CompressionListener {
    fun onStart()
    fun onSuccess()
    fun onFailure(failureMessage: String)
    fun onProgress(percent: Float)
    fun onCancelled()
}
