/*
 * Gives TheApplication's factory and provider methods one shared zero-argument Kotlin function
 * shape. Each instance captures the application and an index, and invoke calls the one static
 * method the index selects and returns what it builds. The same class covers 27 distinct
 * suppliers: network and real-time clients, media sources, cache, database, billing and telemetry
 * objects. invoke does no caching of its own, so every call goes through to the static method
 * again.
 */
package com.zenlevo.mercury.ui.app;

import kotlin.jvm.functions.Function0;

// The index picks which TheApplication factory this instance forwards to.
public final class ApplicationSupplier implements Function0 {
    /**
     * Picks the branch in invoke and is fixed at construction, since the field is final.
     */
    public final int index;
    public final TheApplication application;

    public ApplicationSupplier(TheApplication theApplication, int i) {
        this.index = i;
        this.application = theApplication;
    }

    @Override
    public final Object invoke() {
        TheApplication theApplication = this.application;
        // There is no argument to cast, so the branches differ only in which static method they
        // call on the captured application.
        switch (this.index) {
            case 0:
                return TheApplication.getRequestHeaderList(theApplication);
            case 1:
                return TheApplication.buildVersionParams(theApplication);
            case 2:
                return TheApplication.createRtmViewModelStore(theApplication);
            case 3:
                return TheApplication.provideSnapshotManager(theApplication);
            case 4:
                return TheApplication.getLoggedInUserLiveData(theApplication);
            case 5:
                return TheApplication.createVersionPersistence(theApplication);
            case 6:
                return TheApplication.createApiClient(theApplication);
            case 7:
                return TheApplication.createStickerPackageManager(theApplication);
            case 8:
                return TheApplication.createRtmClient(theApplication);
            case 9:
                return TheApplication.createSnapshotManager(theApplication);
            case 10:
                return TheApplication.createSessionManager(theApplication);
            case 11:
                return TheApplication.createRtcClient(theApplication);
            case 12:
                return TheApplication.createMediaFeedback(theApplication);
            case 13:
                return TheApplication.createHttpDataSourceFactory(theApplication);
            case 14:
                return TheApplication.createDatabaseProvider(theApplication);
            case 15:
                return TheApplication.createCache(theApplication);
            case 16:
                return TheApplication.createDatabase(theApplication);
            case 17:
                return TheApplication.provideCacheDataSourceFactory(theApplication);
            case 18:
                return TheApplication.provideDefaultDataSourceFactory(theApplication);
            case 19:
                return TheApplication.provideInternalMediaSourceFactory(theApplication);
            case 20:
                return TheApplication.provideMediaSourceFactory(theApplication);
            case 21:
                return TheApplication.createApi(theApplication);
            case 22:
                return TheApplication.createBillingRepository(theApplication);
            case 23:
                return TheApplication.createVenusTelemeter(theApplication);
            case 24:
                return TheApplication.createTelemeter(theApplication);
            case 25:
                return TheApplication.createThirdPartyUidStore(theApplication);
            // Index 26 and any other value not matched above return createAudioPlayer's result, so
            // an out-of-range index still yields an audio player rather than an error.
            default:
                return TheApplication.createAudioPlayer(theApplication);
        }
    }
}
