/*
 * Plays a video URL with TTVideoEngine and turns each decoded frame into an RTC GL texture frame
 * for a VideoPlayListener. loadResource creates the engine and an OESTextureProcessor. When the
 * processor's SurfaceTexture becomes available, processorCallback wraps it in a Surface and gives
 * it to the engine. From then on every frame arrives in onFrameAvailable. Playback-state callbacks
 * are forwarded to the listener and start or stop a main-looper TimerTaskManager, which reports
 * progress through onTaskExecute. The companion's initPlayer does the process-wide SDK setup, and
 * release tears the per-instance objects down.
 */
package com.zenlevo.mercury.rtc

import applog.AppLogClassCache
import bootstrap.Bootstrap
import com.pandora.common.applog.AppLogWrapper
import com.pandora.ttlicense2.LicenseManager
import com.pandora.vod.VodSDK
import com.ss.bytertc.engine.RTCEngine
import com.ss.bytertc.engine.data.ColorSpace
import com.ss.bytertc.engine.data.VideoPixelFormat
import com.ss.bytertc.engine.data.VideoRotation
import com.ss.bytertc.engine.video.builder.GLTextureVideoFrameBuilder
import com.ss.ttvideoengine.DataLoaderHelper
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.source.DirectUrlSource
import com.ss.ttvideoengine.utils.Error
import env.EnvHolder
import envconfig.ConfigBuilder
import envconfig.EnvConfig
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber as Logger3
import vodconfig.VodConfigBuilder
import java.io.File
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.opengl.EGLContext
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.view.PixelCopy
import android.view.Surface
import android.widget.Toast

/**
 * TTPlayer 封装类。
 *
 */
class VolcVideoController(engine: RTCEngine, val context: Context) : TimerTaskListener {
    /**
     * Passed to the engine with setTraitObject, then fed the video size on each render start and
     * the mix volume from setPlaybackVolume.
     */
    private val processor = VolcAVProcessor(engine)
    /**
     * Background thread for snapshots: started lazily by captureSnapshotBitmap through
     * startIfNeeded and stopped in release.
     */
    private val frameCaptureWorker = HandlerWrapper("PixelCopyHelper")

    /**
     * Last size recorded in onRenderStart, starting at 0. Because of that start value, the first
     * render with a real size, e.g. 1280x720, never matches, so the processor built in
     * initVideoEngine is replaced once.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * Created on the first switch to playing and kept until release.
     */
    private var timerTaskManager: TimerTaskManager? = null

    //处理器
    private var textureProcessor: OESTextureProcessor? = null

    /**
     * Wraps the processor's current SurfaceTexture and is replaced whenever a new texture becomes
     * available.
     */
    private var playerSurface: Surface? = null

    private var prepared = false
    private var videoPlayListener: VideoPlayListener? = null

    /**
     * Non-null only between initVideoEngine and release; every public method null-checks it, so
     * calls before loading or after release do nothing.
     */
    private var videoEngine: TTVideoEngine? = null

    /**
     * A null url does nothing. Once an engine exists, initVideoEngine skips setup, so a later call
     * only calls start() again and the new url is not used.
     */
    fun loadResource(url: String?, width: Int, height: Int) {
        url?.let {
            initVideoEngine(it, width, height)
            videoEngine?.let {
                it.start()
            }
        }
    }

    private fun initVideoEngine(url: String, width: Int, height: Int) {
        if (videoEngine == null) {
            // The engine is configured fully inside this block and published to videoEngine only
            // at the end.
            TTVideoEngine(context, 0).let {
                it.setVideoEngineCallback(videoEngineCallback)
                it.setIntOption(160, 1)
                it.setIntOption(21, 1)
                it.setIntOption(472, 0)
                it.setReportLogEnable(false)
                DataLoaderHelper.getDataLoader().setReportLogEnable(false)
                it.configResolution(Resolution.High)

                // The source is a single direct URL item declared as h264 and set as the strategy
                // source.
                TTVideoEngine.enableEngineStrategy(0, 0)
                val urlItem = DirectUrlSource.UrlItem.Builder().setUrl(url).setEncodeType("h264").build()
                val source = DirectUrlSource.Builder().addItem(urlItem).build()
                it.setStrategySource(source)

                it.setIntOption(430, 3)
                // Registers the shared processor with the engine so it receives what the engine
                // passes through trait slot 1.
                it.setTraitObject(1, processor)
                it.setIntOption(1406, 0x8)
                // Any earlier processor is destroyed before the new one is created at the
                // caller-supplied size.
                textureProcessor?.destroy()
                textureProcessor = OESTextureProcessor().apply {
                    initSurfaceTexture(width, height, processorCallback)
                }
                // 纹理处理器就绪后才对外暴露播放器
                videoEngine = it
            }
        }
    }

    private fun startTrackingProgress() {
        // Reuses the existing manager, so repeated transitions to playing only call startTracking
        // again.
        timerTaskManager ?: let {
            timerTaskManager = TimerTaskManager(Looper.getMainLooper(), this@VolcVideoController)
        }
        timerTaskManager?.startTracking()
    }

    private fun stopTrackingProgress() {
        timerTaskManager?.let {
            it.stopTracking()
        }
    }

    private val videoEngineCallback: VideoEngineCallback = object : VideoEngineCallback {
        override fun onPlaybackStateChanged(videoEngine: TTVideoEngine?, state: Int) {
            // Only state 1 (playing) and state 2 (paused) are acted on; every other state is
            // ignored.
            when (state) {
                1 -> {
                    Logger3.d("***** vlc player: state change to playing")
                    videoPlayListener?.onVideoPlay()
                    startTrackingProgress()
                }
                2 -> {
                    Logger3.d("***** vlc player: state change to paused")
                    videoPlayListener?.onVideoPause()
                }
                else -> {}
            }
        }

        // Completion stops progress tracking but keeps the engine, so resume or seekTo can still
        // be called.
        override fun onCompletion(videoEngine: TTVideoEngine?) {
            Logger3.d("***** vlc player: completed")
            videoPlayListener?.onVideoCompleted()
            stopTrackingProgress()
        }

        override fun onBufferStart(reason: Int, afterFirstFrame: Int, action: Int) {
            Logger3.d("***** vlc player: buffer start")
            videoPlayListener?.onBufferStart()
        }

        override fun onBufferEnd(code: Int) {
            Logger3.d("***** vlc player: buffer end")
            videoPlayListener?.onBufferEnd()
        }

        // Errors are passed to the listener as received, possibly null, and progress reports stop.
        override fun onError(error: Error?) {
            Logger3.d("***** vlc player: error")
            videoPlayListener?.onError(error)
            stopTrackingProgress()
        }

        // Runs when rendering begins, and is where the texture pipeline is matched to the stream's
        // real size.
        override fun onRenderStart(videoEngine: TTVideoEngine?) {
            Logger3.d("***** vlc player: render start")
            videoEngine ?: return
            val newWidth = videoEngine.videoWidth
            val newHeight = videoEngine.videoHeight
            // The processor is given the new size on every render start, even when the texture
            // processor is kept.
            processor.updateScreenConfig(newWidth, newHeight)
            // On a size change the old processor is destroyed and a new one built. Its
            // SurfaceTexture then reaches onSurfaceTextureAvailable, which moves the engine to the
            // new Surface.
            if (!isProcessReusable(textureProcessor, newWidth, newHeight)) {
                textureProcessor?.destroy()
                textureProcessor = OESTextureProcessor().apply {
                    initSurfaceTexture(newWidth, newHeight, processorCallback)
                }
            }
            videoWidth = newWidth
            videoHeight = newHeight
        }
    }

    /**
     * True only when a processor exists and both dimensions equal the last recorded size.
     */
    private fun isProcessReusable(textureProcessor: OESTextureProcessor?, newWidth: Int, newHeight: Int) =
        textureProcessor != null && newWidth == videoWidth && newHeight == videoHeight

    private val processorCallback = object : OESTextureProcessor.IProcessorCallback {
        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            // The engine is switched to the new Surface before the old one is released, so the
            // engine is not left holding a released Surface.
            val previous = playerSurface
            playerSurface = Surface(surfaceTexture)
            videoEngine?.setSurface(playerSurface)
            previous?.release()
        }

        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture) {
            // Only detaches the engine; playerSurface itself is released later, by the next
            // replacement or by release.
            videoEngine?.setSurface(null)
        }

        override fun onFrameAvailable(
            eglContext: EGLContext,
            textureID: Int,
            texMatrix: FloatArray,
            width: Int,
            height: Int
        ) {
            // The timestamp comes from the monotonic clock converted to microseconds, e.g.
            // 5,000,000,000 ns becomes 5,000,000 µs. Rotation is fixed at 0, and the texture
            // matrix from the processor carries the orientation.
            val videoFrame = GLTextureVideoFrameBuilder(VideoPixelFormat.kVideoPixelFormatTextureOES)
                .setTextureID(textureID)
                .setWidth(width)
                .setHeight(height)
                .setRotation(VideoRotation.VIDEO_ROTATION_0)
                .setTextureMatrix(texMatrix)
                .setTimeStampUs(System.nanoTime() / 1000)
                .setColorSpace(ColorSpace.kColorSpaceUnknown)
                .setEGLContext(eglContext)
                .build()
            // Frames are delivered only while an engine exists, paired with its current playback
            // time.
            videoEngine?.let {
                videoPlayListener?.onVideoFrameAvailable(videoFrame!!, it.currentPlaybackTime)
            }
        }
    }

    /**
     * 获取当前 Frame 的 Bitmap
     */
    suspend fun captureSnapshotBitmap(): Bitmap? {
        // The result is completed with null when there is no engine, no surface, no video size, or
        // the copy fails. Every branch completes it, so the await below returns.
        val result = CompletableDeferred<Bitmap?>()
        // Without an engine, the elvis branch completes the result with null.
        videoEngine?.let {
            val handler = frameCaptureWorker.startIfNeeded()
            // Below API 24 the engine's own saveFrame runs on the worker thread, and PixelCopy is
            // used from API 24 on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                handler.post { result.complete(it.saveFrame()) }
            } else {
                val surface = it.surface
                if (surface != null && it.videoWidth > 0 && it.videoHeight > 0) {
                    // The bitmap is sized from the engine's video size; 1280x720 in ARGB_8888
                    // needs 3,686,400 bytes.
                    val bitmap = Bitmap.createBitmap(it.videoWidth, it.videoHeight, Bitmap.Config.ARGB_8888)
                    PixelCopy.request(
                        surface,
                        bitmap,
                        { copyResult ->
                            if (copyResult == PixelCopy.SUCCESS) result.complete(bitmap) else result.complete(null)
                        }, handler
                    )
                } else result.complete(null)
            }
        } ?: result.complete(null)
        // Suspends the caller until one of the branches above completes the result.
        return result.await()
    }

    //进入暂停状态
    fun pause() {
        videoEngine?.pause()
    }

    //进入播放状态
    fun resume() {
        videoEngine?.play()
    }

    //视频定位
    fun seekTo(seekPosition: Int) {
        // Passes an empty completion callback, so the caller is not told when the seek finishes.
        videoEngine?.seekTo(seekPosition) { }
    }

    //设置播放音量
    fun setPlaybackVolume(volume: Int) {
        // Volume goes to the shared processor, not to the engine.
        processor.updateMixVolume(volume)
    }

    //销毁
    fun release() {
        // Returns at once if no engine was ever created, leaving the timer and the worker thread
        // as they are.
        videoEngine ?: return
        // The texture processor is destroyed before the engine is released, and the Surface is
        // released after the engine.
        textureProcessor?.destroy()
        textureProcessor = null
        videoEngine?.setAudioProcessor(null)
        prepared = false
        videoEngine?.release()
        videoEngine = null
        playerSurface?.release()
        playerSurface = null
        timerTaskManager?.release()
        timerTaskManager = null
        frameCaptureWorker.stop()
    }

    //设置播放监听
    fun setVideoPlayListener(listener: VideoPlayListener) {
        videoPlayListener = listener
    }

    /**
     * Runs through TimerTaskManager on the main looper. It reports the current position in the
     * engine's playback-time units and returns a fixed 1000L every time.
     */
    override fun onTaskExecute(): Long {
        videoEngine?.let {
            val currentPosition = it.currentPlaybackTime
            Logger3.d("***** vlc player: playback($currentPosition)")
            videoPlayListener?.onVideoProgress(currentPosition.toLong())
        }
        return 1000L
    }

    companion object {
        //TTVideo 只需要初始化一次
        private val initial = AtomicBoolean(false)

        /**
         * The flag is set only at the very end, so a call that throws partway leaves it false and
         * a later call runs the whole setup again.
         */
        fun initPlayer(context: Context) {
            if (initial.get()) {
                return
            }
            val cacheDir = File(context.cacheDir, "video_cache")
            // A failure to create the cache directory only shows a toast, and setup continues with
            // that path.
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                Toast.makeText(context, "tt video cache dir creating failed\uff01", Toast.LENGTH_LONG).show()
            }
            val vodConfigBuilder = VodConfigBuilder(context)
            vodConfigBuilder.cacheDirPath = cacheDir.absolutePath
            // 300 MB
            vodConfigBuilder.maxCacheSize = 314572800
            val configBuilder = ConfigBuilder()
            configBuilder.applicationContext = context
            configBuilder.appId = "YOUR_APP_ID"
            configBuilder.appName = "demo_app"
            configBuilder.appVersion = "0.13.0"
            configBuilder.appChannel = "google"
            configBuilder.licenseUri = "assets:///ttvideo_player.lic"
            configBuilder.vodConfig = vodConfigBuilder.build()
            // These checks throw NullPointerException for a missing context, app id or channel
            // before anything is installed in EnvHolder.
            if (configBuilder.applicationContext == null) {
                throw NullPointerException("applicationContext is null")
            }
            if (TextUtils.isEmpty(configBuilder.appId)) {
                throw NullPointerException("appID is null")
            }
            if (TextUtils.isEmpty(configBuilder.appChannel)) {
                throw NullPointerException("appChannel is null")
            }
            if (TextUtils.isEmpty("singapore")) {
                throw NullPointerException("appRegion is null")
            }
            if (configBuilder.vodConfig == null) {
                configBuilder.vodConfig = VodConfigBuilder(configBuilder.applicationContext).build()
            }
            val config = EnvConfig(configBuilder)
            // Later reads of the configuration go through EnvHolder, so this must happen before
            // Bootstrap and VodSDK start.
            EnvHolder.getInstance().config = config
            Objects.toString(config)
            val licenseContext = config.applicationContext
            if (licenseContext != null) {
                val licenseUri = config.licenseUri
                if (!TextUtils.isEmpty(licenseUri)) {
                    // Exceptions from license setup are caught and discarded, so initialization
                    // continues without a license error reaching the caller.
                    try {
                        LicenseManager.init(licenseContext)
                        LicenseManager.getInstance().addLicense(licenseUri, null)
                    } catch (e: Exception) {
                        e.toString()
                    }
                }
            }
            Bootstrap.INSTANCE.start()
            EnvHolder.appLogEnabled = true
            // AppLog 为可选依赖，仅在可加载时初始化
            val appLogClass: Class<*>? = try {
                // The class lookup is cached in AppLogClassCache under a class-level lock, so
                // Class.forName runs at most once while it succeeds. A failed lookup leaves the
                // cache null and yields null here.
                synchronized(AppLogClassCache::class.java) {
                    if (AppLogClassCache.appLogClass == null) {
                        AppLogClassCache.appLogClass = Class.forName("com.bytedance.applog.AppLog")
                    }
                    AppLogClassCache.appLogClass
                }
            } catch (e: Exception) {
                null
            }
            // AppLog is initialized only when its class loaded, a context exists and the app id is
            // non-empty.
            if (appLogClass != null) {
                val appLogContext = config.applicationContext
                val appId = config.appId
                val appChannel = config.appChannel
                val appLogEnabled = EnvHolder.appLogEnabled
                if (appLogContext != null && !TextUtils.isEmpty(appId)) {
                    AppLogWrapper.init(appLogContext, appId, appChannel, appLogEnabled)
                }
            }
            // VodSDK.init is invoked through reflection with the shared config. Any failure is
            // printed and not rethrown, and the flag is still set afterwards.
            try {
                VodSDK::class.java.getMethod("init", EnvConfig::class.java)
                    .invoke(VodSDK::class.java, config)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            initial.set(true)
        }
    }
}
