/*
 * Wraps the application's shared default media source factory so that each item gets a data source
 * chosen by its URI scheme. createMediaSource repoints the shared factory's data source factory
 * and then builds from it, so the choice applies to that call. DRM and load-error settings go to
 * the shared factory, which is then returned in place of this wrapper. The CMCD setter returns
 * this wrapper unchanged.
 */
package com.zenlevo.mercury.ui.app

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.CmcdConfiguration
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

// Local files and resources are read directly, everything else goes through the cache
class TheApplicationMediaSourceFactory(private val application: TheApplication) :
    MediaSource.Factory {

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        val isCached = mediaItem.localConfiguration?.uri?.scheme.let {
            it != "file" && it != "android.resource"
        }
        val defaultMediaSourceFactory = application.internalDefaultMediaSourceFactory
        // Switching between cached and direct data sources drops the factory's cached per-type
        // source factories, while reusing the same data source keeps them.
        defaultMediaSourceFactory.setDataSourceFactory(if (isCached) {
            application.mCacheDataSourceFactory
        } else {
            application.defaultDataSourceFactory
        })
        // This must follow the switch, because the shared factory builds with whichever data
        // source factory was set last.
        return application.internalDefaultMediaSourceFactory.createMediaSource(mediaItem)
    }

    override fun getSupportedTypes(): IntArray {
        return application.internalDefaultMediaSourceFactory.getSupportedTypes()
    }

    override fun setCmcdConfigurationFactory(cmcdConfigurationFactory: CmcdConfiguration.Factory): MediaSource.Factory {
        return this
    }

    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory {
        // Returning the shared factory means chained calls configure it directly, without going
        // through this wrapper.
        return application.internalDefaultMediaSourceFactory.apply {
            setDrmSessionManagerProvider(drmSessionManagerProvider)
        }
    }

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory {
        return application.internalDefaultMediaSourceFactory.apply {
            setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        }
    }
}
