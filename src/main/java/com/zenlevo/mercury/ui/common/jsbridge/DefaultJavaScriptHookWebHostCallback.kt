/*
 * Holds date picker settings: which components show, an optional title, and optional initial,
 * minimum and maximum times in seconds.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.util.SizeF
import androidx.lifecycle.MutableLiveData

open class DefaultJavaScriptHookWebHostCallback(
    private val sizeLiveData: MutableLiveData<SizeF>,
    private val hasContentLiveData: MutableLiveData<Boolean>? = null
) : JavaScriptHookWebHostCallback {
    /**
     * Forwards web host content size and content presence changes into LiveData. Load and back
     * navigation callbacks are left empty for subclasses to override.
     */
    override fun webHostDidLoad(webHost: JavaScriptHookWebHost) {

    }

    override fun webHostContentSizeDidChange(webHost: JavaScriptHookWebHost, width: Float, height: Float) {
        // Drops a size with zero width or height, so observers only get a nonzero size.
        if (height == 0f || width == 0f) return
        sizeLiveData.postValue(SizeF(width, height))
    }

    override fun webHostContentDidChange(webHost: JavaScriptHookWebHost, hasContent: Boolean) {
        // Unlike the size path's postValue, this uses setValue, so it must run on the main thread.
        // It does nothing when no LiveData was given.
        hasContentLiveData?.value = hasContent
    }

    override fun webHostWillNavigateBack(webHost: JavaScriptHookWebHost) {

    }
}
