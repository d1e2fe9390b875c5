package com.zenlevo.mercury.rtc

import android.graphics.SurfaceTexture
import android.opengl.EGLContext

/**
 * Gives the player a SurfaceTexture to render into and hands each frame on as an OES texture.
 * The GL renderer that draws frames is not part of this build: the texture is made and released,
 * and no frame is ever available.
 */
class OESTextureProcessor {
    interface IProcessorCallback {
        fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int)
        fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture)
        fun onFrameAvailable(eglContext: EGLContext, textureID: Int, texMatrix: FloatArray, width: Int, height: Int)
    }

    private var surfaceTexture: SurfaceTexture? = null
    private var callback: IProcessorCallback? = null

    fun initSurfaceTexture(width: Int, height: Int, callback: IProcessorCallback) {
        val texture = SurfaceTexture(false).apply { setDefaultBufferSize(width, height) }
        surfaceTexture = texture
        this.callback = callback
        callback.onSurfaceTextureAvailable(texture, width, height)
    }

    fun destroy() {
        val texture = surfaceTexture ?: return
        surfaceTexture = null
        callback?.onSurfaceTextureDestroyed(texture)
        texture.release()
    }
}
