package com.zenlevo.mercury.ui.app

import app.runtime.MediaItem
import drm.DrmSessionManagerProvider
import task.dispatch.FactoryDelegate
import task.dispatch.UserProfileViewHolder
import upstream.CmcdConfigurationFactory
import upstream.LoadErrorHandlingPolicy

// Local files and resources are read directly, everything else goes through the cache
class TheApplicationMediaSourceFactory(private val application: TheApplication) :
    UserProfileViewHolder {

    override fun createMediaSource(mediaItem: MediaItem): FactoryDelegate {
        // A null URI or scheme counts as "not file" and "not android.resource", so such items go
        // through the cache too.
        val isCached = mediaItem.localConfiguration?.uri?.scheme.let {
            it != "file" && it != "android.resource"
        }
        // This factory is shared, so its data source is switched on every call before the source
        // is built.
        val defaultMediaSourceFactory = application.internalDefaultMediaSourceFactory
        defaultMediaSourceFactory.dataSourceFactory = if (isCached) {
            application.mCacheDataSourceFactory
        } else {
            application.defaultDataSourceFactory
        }
        val adaptiveConfig = defaultMediaSourceFactory.delegateFactoryLoader
        // Identity check: switching between cached and direct data sources clears both maps, while
        // reusing the same factory keeps them.
        if (defaultMediaSourceFactory.dataSourceFactory !== adaptiveConfig.fxygdqvoYsBXp8ou) {
            adaptiveConfig.fxygdqvoYsBXp8ou = defaultMediaSourceFactory.dataSourceFactory
            (adaptiveConfig.jegNbgqIjU9vyF8iZ6ebwOvHv as MutableMap<*, *>).clear()
            (adaptiveConfig.i6OCgFERoVyTvMgNHrh9NR2bp as MutableMap<*, *>).clear()
        }
        return application.internalDefaultMediaSourceFactory.createMediaSource(mediaItem)
    }

    fun getSupportedTypes(): IntArray {
        return application.internalDefaultMediaSourceFactory.getSupportedTypes()
    }

    fun setCmcdConfigurationFactory(cmcdConfigurationFactory: CmcdConfigurationFactory?): UserProfileViewHolder {
        return this
    }

    /**
     * Returns the internal factory rather than this wrapper, so chained calls act on that factory
     * directly.
     */
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): UserProfileViewHolder {
        return application.internalDefaultMediaSourceFactory.apply {
            applyDrmSessionManagerProvider(drmSessionManagerProvider)
        }
    }

    /**
     * As with the DRM provider, the internal factory is returned instead of this wrapper.
     */
    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): UserProfileViewHolder {
        return application.internalDefaultMediaSourceFactory.apply {
            applyLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        }
    }
}
