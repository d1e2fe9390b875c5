/*
 * Acts as the process-wide service container: it lazily builds the database, API client,
 * telemetry, RTC/RTM clients, billing, audio and video-cache factories, and hands them to screens
 * through the provider interfaces it implements. onCreate installs global UI defaults, then wires
 * login changes to telemetry, cleanup and a LiveData of the current SessionData, and registers
 * process-lifecycle observers that report and sync user state. Outgoing API requests get their
 * headers from getRequestHeaderEntries, which is rebuilt on every call from the session, the
 * device ids, the locale and the current page. Page info is read on the main thread and cached in
 * storedPageInfo for background callers. Per-user SessionData objects live in a synchronized map
 * keyed by user id, with 0 standing for no session.
 */
package com.zenlevo.mercury.ui.app

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.squareup.moshi.Moshi
import android.app.Activity
import android.app.Application
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.ViewGroup
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.room.Room
import com.zenlevo.hermes.nav.ActionBarAppearance
import com.zenlevo.hermes.nav.BottomDividerDecoration
import com.zenlevo.hermes.nav.EventBroadcaster
import com.zenlevo.hermes.nav.EventBroadcasterContainer
import com.zenlevo.hermes.nav.LatestActivityTracker
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.TelemetryViewModel
import com.zenlevo.hermes.nav.getLeafFragment
import com.zenlevo.hermes.telemetry.CompoundTelemeter
import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.hermes.telemetry.TelemeterAdapter
import com.zenlevo.hermes.utils.Observation
import com.zenlevo.hermes.utils.TimeZoneUtils
import com.zenlevo.hermes.utils.WeakRefList
import com.zenlevo.hermes.utils.getAcceptLanguages
import com.zenlevo.hermes.utils.getCurrentLocale
import com.zenlevo.hermes.utils.getGlobalPrefStore
import com.zenlevo.hermes.utils.getPhoneCountryCode
import com.zenlevo.hermes.utils.parcelize
import com.zenlevo.hermes.view.FloatingWindowCoordinator
import com.zenlevo.hermes.viewholdermap.ITEM_HOLDERS_DIVIDER_MAP as HERMES_ITEM_HOLDERS_DIVIDER_MAP
import com.zenlevo.hermes.viewholdermap.VIEW_HOLDER_MAP as HERMES_VIEW_HOLDER_MAP
import com.zenlevo.hermes.viewmodel.ViewHolderBuilder
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.AppDatabase
import com.zenlevo.mercury.model.EventLog
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.repository.APIClient
import com.zenlevo.mercury.repository.MyMoshi
import com.zenlevo.mercury.rtc.ChannelSpec
import com.zenlevo.mercury.rtc.RtcClient
import com.zenlevo.mercury.rtc.RtmClient
import com.zenlevo.mercury.rtc.SnapshotManager
import com.zenlevo.mercury.rtc.TabUnreadDot
import com.zenlevo.mercury.rtc.VolcVideoController
import com.zenlevo.mercury.telemetry.AntiFraudHelper
import com.zenlevo.mercury.telemetry.FirebaseTelemeter
import com.zenlevo.mercury.telemetry.VenusTelemeter
import com.zenlevo.mercury.telemetry.toTelemetryParamMap
import com.zenlevo.mercury.ui.InAppBillingRepositoryImpl
import org.schabi.newpipe.extractor.NewPipe
import org.schabi.newpipe.extractor.localization.ContentCountry
import org.schabi.newpipe.extractor.localization.Localization
import com.zenlevo.mercury.ui.common.AppPushData
import com.zenlevo.mercury.ui.common.MediaFeedback
import com.zenlevo.mercury.ui.common.ServicesProvider
import com.zenlevo.mercury.ui.common.SessionData
import com.zenlevo.mercury.ui.common.createNotificationChannels
import com.zenlevo.mercury.ui.common.getUserPrefStore
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.reportPushToken
import com.zenlevo.mercury.ui.onboarding.AuthBody
import com.zenlevo.mercury.ui.onboardingnew.NotificationPublisher
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercury.utils.navitem.ActionBarTitleItem
import com.zenlevo.mercury.utils.youtube.DownloaderImpl
import com.zenlevo.mercury.viewholdermap.ITEM_HOLDERS_DIVIDER_MAP
import com.zenlevo.mercury.viewholdermap.VIEW_HOLDER_MAP
import com.zenlevo.mercury.wallet.InAppBillingRepository
import com.zenlevo.mercurymodel.CompanionSettings
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurysafe.jc
import com.zenlevo.mercurystyle.viewholdermap.ITEM_HOLDERS_DIVIDER_MAP as STYLE_ITEM_HOLDERS_DIVIDER_MAP
import com.zenlevo.mercurystyle.viewholdermap.VIEW_HOLDER_MAP as STYLE_VIEW_HOLDER_MAP
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import installation.Installation
import java.io.File
import java.net.URLEncoder
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import app.lifecycle.ActivityLifecycleForwarder
import app.session.AuthSessionStore
import app.session.PrefKeys
import app.session.ThirdPartyIdStore
import com.zenlevo.mercury.db.UserRecord
import debug.DebugConfig
import app.session.HeaderRewriteInfo
import session.HeaderRewriteRule
import session.InstallationIdHolder
import timber.log.Timber
import useragent.UserAgentCache

class TheApplication : Application(), ServicesProvider, TelemetryViewModel.TelemeterProvider,
    ActivityFinder, EventBroadcasterContainer {

    /**
     * Last page info read on the main thread; background threads get this copy, which stays null
     * until a main-thread call has succeeded.
     */
    private var storedPageInfo: PageInfo? = null
    /**
     * One client shared by the API proxy and rtmClient, built on first use; its header source
     * calls back into getRequestHeaderEntries.
     */
    private val apiClient by lazy {
        APIClient(moshi, sessionManager, headerRewriteInfo)
    }
    /**
     * Room database stored as "clover_db", built on first access by any of the many members that
     * need it.
     */
    override val database: AppDatabase by lazy {
        Room.databaseBuilder(this, AppDatabase::class.java, "clover_db").build()
    }

    /**
     * The single API instance used by billing, telemetry, stickers, snapshots and the session
     * objects.
     */
    override val client: API by lazy {
        apiClient.createAPI(API::class.java)
    }
    override val floatingWindowCoordinator by lazy { FloatingWindowCoordinator() }
    override val broadcaster by lazy { EventBroadcaster() }
    /**
     * The user-id lambda is evaluated on each call, so billing always sees the current session,
     * and sees 0 while logged out.
     */
    override val billingRepository: InAppBillingRepository by lazy {
        InAppBillingRepositoryImpl(this, client, GlobalScope) {
            sessionManager.getSession()?.userId ?: 0L
        }
    }
    /**
     * The first lambda turns each event name and optional uid into an EventLog with a fresh UUID,
     * the current time and the page fields from getCurrentPageInfo, which may be stale off the
     * main thread or null. The second serializes params to JSON with Moshi's Map adapter, and an
     * empty map becomes "" rather than "{}".
     */
    private val venusTelemeter by lazy {
        VenusTelemeter(client, database, { name: String, value: Long? ->
            val currentPageInfo = getCurrentPageInfo()
            EventLog(
                eventId = UUID.randomUUID().toString(),
                eventName = name,
                eventTimeMs = System.currentTimeMillis(),
                eventUid = value,
                pageName = currentPageInfo?.name,
                pageId = currentPageInfo?.id,
                pageSpec = currentPageInfo?.spec,
                pageFlow = currentPageInfo?.flow,
            )
        }, { params: Telemeter.ParamMap ->
            if (params.isNotEmpty) moshi.adapter(Map::class.java).toJson(params.toMap()) else ""
        })
    }

    /**
     * Sends every event to both the local telemeter and Firebase Analytics. The lambda supplies
     * common params for each event: an empty map when no activity is tracked, otherwise the
     * activity's params. A "page" entry from the leaf fragment overrides any "page" key the
     * activity supplied, because it is put after putAll.
     */
    override val telemeter: Telemeter by lazy {
        val telemeters = ArrayList<TelemeterAdapter>()
        telemeters.add(venusTelemeter)
        telemeters.add(FirebaseTelemeter(Firebase.analytics))
        CompoundTelemeter(telemeters) {
            val latestActivity = latestActivityTracker.latestActivity
                ?: return@CompoundTelemeter Telemeter.ParamMap()
            val paramMap = LinkedHashMap<String, Any>()
            paramMap.putAll(latestActivity.getCurrentTelemetryParamMap().toMap())
            val pageName = latestActivity.getLeafFragment()?.getPageName()
            if (pageName != null) {
                paramMap["page"] = pageName
            }
            Telemeter.ParamMap(paramMap)
        }
    }

    /**
     * Global prefs bundle mapping a user id string to that user's third-party uid; it is read back
     * when a session starts without a fresh User.
     */
    private val thirdPartyUidStore
            by lazy {
                ThirdPartyIdStore(getGlobalPrefStore())
            }

    /**
     * Built eagerly at construction; the lazy members above read it only on first use, so
     * declaring it later is harmless.
     */
    private val moshi: Moshi = MyMoshi.build()

    /**
     * Only errors whose `what` is MEDIA_ERROR_UNKNOWN show a HUD message, chosen by `extra`. For
     * example, what = MEDIA_ERROR_UNKNOWN with extra = MEDIA_ERROR_TIMED_OUT shows the time-out
     * string, while a MEDIA_ERROR_SERVER_DIED `what` shows nothing. The HUD is skipped if no
     * activity is tracked.
     */
    override val audioPlayer by lazy {
        AudioPlayer { what: Int, extra: Int ->
            if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) when (extra) {
                MediaPlayer.MEDIA_ERROR_SYSTEM -> {
                    currentActivity?.infoHud(R.string.meet_now_error_system)
                }

                MediaPlayer.MEDIA_ERROR_UNSUPPORTED,
                MediaPlayer.MEDIA_ERROR_MALFORMED -> {
                    currentActivity?.infoHud(R.string.meet_now_unsupport)
                }

                MediaPlayer.MEDIA_ERROR_TIMED_OUT -> {
                    currentActivity?.infoHud(R.string.meet_now_time_out)
                }

                MediaPlayer.MEDIA_ERROR_UNKNOWN -> {
                    currentActivity?.infoHud(R.string.unknown_error_message)
                }

                else -> {}
            }
        }
    }

    /**
     * One SessionData per user id, created on demand by getSessionData; this class only adds
     * entries.
     */
    private val _sessionDataMap = mutableMapOf<Long, SessionData>()

    /**
     * Synchronized on the application, so two threads asking for the same id get one shared
     * SessionData. Each instance's save callback is bound to the id it was created for.
     */
    @Synchronized
    fun getSessionData(userId: Long): SessionData = _sessionDataMap.getOrPut(userId) {
        SessionData(
            userId, client, rtmClient, getGlobalPrefStore(), database, mediaFeedback,
            telemeter
        ) { user: User -> saveUserSession(userId, user) }
    }

    /**
     * Persists a freshly fetched user. Content languages are joined with ';', so ["en","es"]
     * becomes "en;es" and null becomes "", which getRequestHeaderEntries then leaves out of the
     * headers. A third-party uid is merged into the parcelized uid map, telemetry is re-tagged
     * with user.uid, and the database row is updated off the main thread.
     */
    internal fun saveUserSession(userId: Long, user: User) {
            val editor = getSharedPreferences("com.zenlevo.mercury.user", Context.MODE_PRIVATE).edit()
            editor.putString("CONTENT_LANGUAGES_PREFIX_$userId", user.contentLanguages?.joinToString(";") ?: "")
            editor.apply()
            if (user.thirdPartyUid != null) {
                val store = thirdPartyUidStore
                val uids = store.bundle
                uids.putString(user.uid.toString(), user.thirdPartyUid)
                store.prefStore.pref.edit()
                    .putString(PrefKeys.thirdPartyIdMapKey.keyName, uids.parcelize())
                    .apply()
            }
            telemeter.setUserId(user.uid, user.thirdPartyUid, user.toTelemetryParamMap())
            // A new MainScope is created for each save and the work runs on the IO dispatcher, so
            // the Room call stays off the main thread.
            MainScope().launch(Dispatchers.IO) {
                database.userRecordDao().update(UserRecord(user.uid, user))
            }
    }

    /**
     * Holds the current user's SessionData. It is set at startup and on each login change, and
     * drives updateCompanionService through the observers in onCreate.
     */
    private val _liveSessionData = MutableLiveData<SessionData>()
    override val appPushDate = AppPushData()

    override val currentActivity: Activity?
        get() = latestActivityTracker.latestActivity

    /**
     * Recomputed on each access. While logged out it resolves to the SessionData for user 0.
     */
    override val currentSessionData: SessionData
        get() = getSessionData(sessionManager.getSession()?.userId ?: 0L)

    override val stickerPackageManager by lazy { StickerPackageManager(this, client) }

    override fun getFragmentLifecycleTelemeter(): Telemeter = telemeter

    /**
     * A new instance is built on each get; its header lambda calls getRequestHeaderEntries only
     * when headers are needed.
     */
    override val headerRewriteInfo: HeaderRewriteInfo
        get() = HeaderRewriteInfo(this, HeaderRewriteRule.DEFAULT) { getRequestHeaderEntries() }

    /**
     * Shares apiClient and moshi with the API layer; the event handler is attached once, when the
     * client is first built.
     */
    override val rtmClient by lazy {
        RtmClient(apiClient, moshi).also {
            it.addRtmEventHandler(TheApplicationRtmEventHandler(this))
        }
    }
    private val snapshotManager by lazy { SnapshotManager(this, client) }
    override val sessionManager by lazy { AuthSessionStore(this) }
    /**
     * The lambdas read currentSessionData at call time, so after switching accounts speaking and
     * playing events reach the new user's RTM store.
     */
    override val rtcClient by lazy {
        RtcClient(this, telemeter,
            { threadId: Long, provider: Int -> requestRtcTicket(threadId, provider) },
            { uid: Long ->
                currentSessionData.rtmVMStore.sendLocalSpeakingEvent(uid)
            },
            { uid: Long ->
                currentSessionData.rtmVMStore.sendLocalPlayingEvent(uid)
            },
            { currentSessionData.rtmVMStore },
            { snapshotManager })
    }

    override val mediaFeedback: MediaFeedback by lazy { MediaFeedback(this) }
    /**
     * Created eagerly and registered for activity callbacks in onCreate; currentActivity and
     * telemetry read from it.
     */
    override val latestActivityTracker: LatestActivityTracker =
        TheApplicationActivityTracker()

    /**
     * Every HTTP media request carries a Referer that is an https URI whose path is this app's
     * package name. Redirects between http and https are followed.
     */
    private val mHttpDataSourceFactory: DefaultHttpDataSource.Factory by lazy {
        val uri = Uri.Builder().scheme("https").authority("app.example")
            .appendPath(packageName).build()
        val factory = DefaultHttpDataSource.Factory()
        val defaultRequestProperties = mapOf("Referer" to uri.toString())
        factory.setDefaultRequestProperties(defaultRequestProperties)
        factory.setAllowCrossProtocolRedirects(true)
        factory
    }

    /**
     * LRU eviction capped at videoCacheSize, which is 90 × 1024 × 1024 = 94,371,840 bytes.
     */
    private val cacheEvictor by lazy {
        LeastRecentlyUsedCacheEvictor(videoCacheSize)
    }

    /**
     * Stores the cache index for SimpleCache in its own database.
     */
    private val exoplayerDatabaseProvider by lazy {
        StandaloneDatabaseProvider(this.applicationContext)
    }

    /**
     * ExoPlayer allows only one SimpleCache per folder at a time; the lazy property keeps a single
     * instance over cacheDir for the process.
     */
    private val cache: SimpleCache by lazy {
        SimpleCache(
            cacheDir,
            cacheEvictor,
            exoplayerDatabaseProvider
        )
    }

    /**
     * Reads cached bytes from files and fetches misses over HTTP. The flags wait when another
     * reader is writing the same range, skip the cache after a cache error, and bypass it for
     * requests of unset length.
     */
    val mCacheDataSourceFactory by lazy {
        CacheDataSource.Factory().apply {
            setCacheReadDataSourceFactory(FileDataSource.Factory())
            setCache(this@TheApplication.cache)
            setUpstreamDataSourceFactory(mHttpDataSourceFactory)
            setFlags(
                CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR or
                    CacheDataSource.FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS
            )
        }
    }

    /**
     * Uncached data source for local files, resources and plain network reads.
     */
    internal val defaultDataSourceFactory by lazy {
        DefaultDataSource.Factory(this)
    }

    /**
     * Builds its own DefaultDataSource.Factory rather than reusing defaultDataSourceFactory, so
     * media from this factory is not cached.
     */
    internal val internalDefaultMediaSourceFactory by lazy {
        DefaultMediaSourceFactory(DefaultDataSource.Factory(this), DefaultExtractorsFactory())
    }

    val defaultMediaSourceFactory: MediaSource.Factory by lazy {
        // Local files and resources are read directly, everything else through the cache.
        TheApplicationMediaSourceFactory(this)
    }

    /**
     * Weak references, so listing a fragment here does not keep it alive.
     */
    internal val _activeFragments = WeakRefList<Fragment>()

    /**
     * On the main thread this asks the latest activity and refreshes storedPageInfo; on other
     * threads it returns that cached value. If the activity call throws, the cache is left
     * unchanged and null is returned.
     */
    internal fun getCurrentPageInfo(): PageInfo? {
        var info: PageInfo? = null
        try {
            if (isMainThread()) {
                val currentPageInfo = latestActivityTracker.latestActivity?.getCurrentPageInfo()
                storedPageInfo = currentPageInfo
                info = currentPageInfo
            } else {
                info = storedPageInfo
            }
        } catch (e: Exception) {
        }
        return info
    }

    /**
     * Compares threads rather than loopers; it is used only by getCurrentPageInfo.
     */
    private fun isMainThread(): Boolean = Thread.currentThread() == Looper.getMainLooper().thread

    /**
     * Order matters here: logging and global defaults first, then session state, then lifecycle
     * observers that read session state, then the LiveData observers.
     */
    override fun onCreate() {
        super.onCreate()

        Timber.plant(CrashReportingTree())
        // Routes Timber "wtf" logs into telemetry; this is the first access that builds the
        // telemeter, and with it the API client and database.
        Timber.plant(WtfTree(telemeter))

        ActivityFinder.globalActivityFinderAvoidUsingIt = this

        // Its first access builds the billing repository and, through it, the API client and
        // session store.
        billingRepository.initialize()

        // Loading the native player fails with UnsatisfiedLinkError on some devices; startup logs
        // it and continues without the player.
        try {
            VolcVideoController.initPlayer(this)
        } catch (e: UnsatisfiedLinkError) {
            Timber.e("running on simulator? $e")
        }

        // The provider reads AntiFraudHelper.deviceId each time it is called, so a value that
        // appears later is still picked up.
        AuthBody.setRawDeviceIdThreeProvider { AntiFraudHelper.deviceId }

        // With Map `+`, later maps win on duplicate keys. Hermes entries override style entries,
        // which override this app's entries.
        // The maps hold references to the builder functions, which take (parent, variant, owner).
        @Suppress("UNCHECKED_CAST")
        ViewHolderBuilder.viewHolderBuilderMapping =
            (VIEW_HOLDER_MAP + STYLE_VIEW_HOLDER_MAP + HERMES_VIEW_HOLDER_MAP) as Map<KClass<out ListItemHolder>, (ViewGroup, Int, LifecycleOwner) -> ListItemViewHolderBase>

        BottomDividerDecoration.itemHoldersDividerMap =
            ITEM_HOLDERS_DIVIDER_MAP + STYLE_ITEM_HOLDERS_DIVIDER_MAP + HERMES_ITEM_HOLDERS_DIVIDER_MAP

        // Default action bar for full screens, with an 18f title; the lambda builds the title item
        // from the title and size.
        NavActivity.DEFAULT_ABAR_APPEARNCE = ActionBarAppearance(
            R.drawable.ic_back, 18f
        ) { title: String, size: Float -> ActionBarTitleItem(title, size) }

        // Bottom sheets use a smaller back icon and a 16f title.
        NavBottomSheetDialogFragment.DEFAULT_ABAR_APPEARNCE = ActionBarAppearance(
            R.drawable.ic_small_back, 16f
        ) { title: String, size: Float -> ActionBarTitleItem(title, size) }

        NavBottomSheetDialogFragment.DEFAULT_STYLE = R.style.MercuryBottomSheetDialogTheme

        createNotificationChannels()

        // On login this starts the anti-fraud helper and re-tags telemetry, preferring the fresh
        // user's third-party uid and falling back to the stored map. On logout it clears telemetry
        // and leaves any RTC channel, then drops the previous user's database row, RTM cache and
        // unread dot. Either way the current SessionData is republished.
        sessionManager.addListener { previousUserId: Long?, _: Boolean, user: User? ->
            val session = sessionManager.getSession()
            if (session != null) {
                AntiFraudHelper.startIfNeeded(this)
                val userId = session.userId
                telemeter.setUserId(
                    userId,
                    user?.thirdPartyUid ?: thirdPartyUidStore.bundle.getString(userId.toString()),
                    user?.toTelemetryParamMap()
                )
            } else {
                telemeter.setUserId(null, null, null)
                rtcClient.leaveCurrentChannel()
                if (previousUserId != null) {
                    MainScope().launch(Dispatchers.IO) {
                        database.userRecordDao().delete(previousUserId)
                    }
                    // getSessionData may create a SessionData here if the previous user never had
                    // one, only to clear it.
                    getSessionData(previousUserId).rtmVMStore.clearStoredRtmModel()
                    TabUnreadDot.reset()
                }
            }
            _liveSessionData.value = currentSessionData
        }

        // Brings telemetry in line with a session restored at startup. No User object is at hand
        // yet, so the extra params are null and the uid comes only from the stored map.
        val session = sessionManager.getSession()
        if (session != null) {
            AntiFraudHelper.startIfNeeded(this)
            val userId = session.userId
            telemeter.setUserId(userId, thirdPartyUidStore.bundle.getString(userId.toString()), null)
        } else {
            telemeter.setUserId(null, null, null)
        }

        // Set before the observers further down are attached; observeForever delivers the current
        // value at once, so updateCompanionService also runs during startup.
        _liveSessionData.value = currentSessionData

        registerActivityLifecycleCallbacks(latestActivityTracker)

        // All of these observers follow the process lifecycle (foreground and background), not any
        // single activity.
        val lifecycleRegistry = ProcessLifecycleOwner.get().lifecycle
        // The lookup lambda reads the user from the per-user object pool of that uid's
        // SessionData.
        lifecycleRegistry.addObserver(
            ApiActiveUserReporter(
                sessionManager,
                rtcClient,
                telemeter
            ) { uid: Long -> getSessionData(uid).objectPool.get(User::class, uid, null) })
        val rtmActiveUserReporter = RtmActiveUserReporter(
            sessionManager,
            rtmClient,
            rtcClient)
        lifecycleRegistry.addObserver(rtmActiveUserReporter)
        lifecycleRegistry.addObserver(
            RtmConnectionManager(
                this,
                sessionManager,
                rtmClient
            ) { uid: Long -> getSessionData(uid) })
        // Push tokens obtained by the reporter are sent through the APP update channel.
        lifecycleRegistry.addObserver(
            PushTokenReporter(
                this,
                sessionManager,
                telemeter
            ) { pushToken: String, pushTokenType: Int ->
                reportPushToken(pushToken, pushTokenType, PushToken.UpdateChannel.APP)
            })
        // The pref-store lambda resolves the current session on each call, so it follows logins.
        lifecycleRegistry.addObserver(
            LoggedInUserFetcher(
                sessionManager,
                database,
                { getUserPrefStore(sessionManager.getSession()?.userId ?: 0L) },
                client,
                rtcClient
            ) { uid: Long -> getSessionData(uid) }
        )
        // Receives the activity tracker so background reports can see which activity was last
        // shown.
        lifecycleRegistry.addObserver(
            AppBackgroundReporter(
                latestActivityTracker,
                telemeter
            )
        )
        lifecycleRegistry.addObserver(stickerPackageManager)
        // Kept in a local because the activity and fragment event listener below also receives it.
        val userDataUpdater = UserDataUpdater(sessionManager) { uid: Long -> getSessionData(uid) }
        lifecycleRegistry.addObserver(userDataUpdater)

        // Cancels every notification timer that NotificationPublisher has scheduled.
        NotificationPublisher.cancelAllTimer(this)

        // Activity and fragment lifecycle events reach TheApplicationEventListener through the
        // forwarder, filtered by these event names; the second pair of lists is the one in force.
        var activityFilter = listOf(
            "CREATE",
            "START",
            "RESUME",
            "PAUSE",
            "STOP",
            "SAVE_INSTANCE_STATE",
            "DESTROY",
        )
        var fragmentFilter = listOf(
            "PRE_ATTACH",
            "ATTACH",
            "CREATE",
            "ACTIVITY_CREATE",
            "PRE_CREATE",
            "VIEW_CREATE",
            "START",
            "RESUME",
            "PAUSE",
            "STOP",
            "SAVE_INSTANCE_STATE",
            "DESTROY",
            "VIEW_DESTROY",
            "DETACH",
        )
        // Forced off, so the debug logging guarded by it stays silent.
        DebugConfig.DEBUG = false
        // Only these events pass the forwarder; for example a fragment START or an activity STOP
        // never reaches the listener.
        activityFilter = listOf("RESUME", "CREATE", "DESTROY", "PAUSE")
        fragmentFilter = listOf("RESUME", "PAUSE", "STOP", "DESTROY")
        val jotterListener = TheApplicationEventListener(userDataUpdater, this)
        registerActivityLifecycleCallbacks(
            ActivityLifecycleForwarder(jotterListener, fragmentFilter, activityFilter)
        )
        if (jotterListener == null && DebugConfig.DEBUG) {
            Log.d(
                DebugConfig.TAG,
                ">> Listener not found, you can't receive callbacks, please set it first via Builder or setJotterListener API!"
            )
        }

        // Follows the channel spec of the thread the RTC client is currently in
        rtcClient.channelSpec.map { spec: ChannelSpec? -> spec?.threadId }
            .distinctUntilChanged().observeForever(object : Observer<Long?> {
            // The observer currently attached to a thread's channel-spec LiveData, kept so it can
            // be detached when the thread changes.
            var lastObservation: Observation<ChannelSpec?>? = null

            // Example: the RTC client moves from thread 5 to thread 7, so the thread 5 observer is
            // removed and thread 7's spec is watched; when that spec turns null, the channel is
            // left. A null threadId leaves nothing observed.
            override fun onChanged(threadId: Long?) {
                lastObservation?.unobserve()
                lastObservation = null
                if (threadId != null) {
                    // Resolved through the session current at the time of the change.
                    val liveChannelSpec = currentSessionData.rtmVMStore
                        .requireRtmThreadModel(threadId).liveChannelSpec
                    val observer = Observer<ChannelSpec?> { spec ->
                        if (spec == null) rtcClient.leaveCurrentChannel()
                    }
                    // observeForever delivers the current value at once, so a spec that is already
                    // null makes the client leave straight away.
                    liveChannelSpec.observeForever(observer)
                    lastObservation = Observation(liveChannelSpec, observer)
                }
            }
        })

        // NewPipe's extractor downloads through OkHttp. When the default localization has an empty
        // country code, the default content country is used instead.
        val downloader = DownloaderImpl.init(OkHttpClient.Builder())
        val localization = Localization.DEFAULT
        val contentCountry = if (localization.getCountryCode().isEmpty())
            ContentCountry.DEFAULT
        else ContentCountry(localization.getCountryCode())
        NewPipe.init(
            downloader,
            localization,
            contentCountry)

        // Fires on every session change, including the initial value set above.
        _liveSessionData.observeForever { _: SessionData ->
            updateCompanionService()
        }

        // switchMap follows the CompanionSettings LiveData of whichever SessionData is current and
        // drops the previous user's source when the session changes.
        _liveSessionData.switchMap { sessionData: SessionData ->
            sessionData.valuePool.getLiveData(CompanionSettings::class)
        }.observeForever { _: CompanionSettings? ->
            updateCompanionService()
        }

        lifecycleRegistry.addObserver(object :
            DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
            }

            // Runs each time the app's process comes to the foreground; the resume is also
            // recorded in the global prefs.
            override fun onResume(owner: LifecycleOwner) {
                updateCompanionService()
                getGlobalPrefStore().recordResume()
            }

            override fun onPause(owner: LifecycleOwner) {
            }

            override fun onStart(owner: LifecycleOwner) {
            }

            override fun onStop(owner: LifecycleOwner) {
            }

            override fun onDestroy(owner: LifecycleOwner) {
            }

        })

    }

    /**
     * Only logs on top of the default behaviour.
     */
    override fun onTerminate() {
        super.onTerminate()
        Timber.d("adsadsdasaw2 onTerminate")
    }

    /**
     * Called on session changes, companion-settings changes and every foreground resume.
     */
    internal fun updateCompanionService() {}

    /**
     * Builds a fresh header list for every request, so the time, nonce and page spec are current.
     * The installation id is read from an "INSTALLATION" file in filesDir, which is created on
     * first use, and cached in InstallationIdHolder. Locking on the shared holder stops concurrent
     * first requests from writing the file twice. If the file cannot be written or read, a
     * RuntimeException propagates to the caller.
     */
    override fun getRequestHeaderEntries(): List<Pair<String, String>> {
        val currentPageInfo = getCurrentPageInfo()
        val sessionManager = sessionManager
        val spec = currentPageInfo?.spec
        val list = ArrayList<Pair<String, String>>()
        val session = sessionManager.getSession()
        val installation = InstallationIdHolder.INSTALLATION
        val installationId: String
        synchronized(installation) {
            if (InstallationIdHolder.installationId == null) {
                val file = File(filesDir, "INSTALLATION")
                try {
                    if (!file.exists()) {
                        Installation.writeInstallationFile(file)
                    }
                    InstallationIdHolder.installationId = Installation.readInstallationFile(file)
                } catch (e: Exception) {
                    throw RuntimeException()
                }
            }
            installationId = InstallationIdHolder.installationId!!
        }
        // May be null, and the rawDeviceIdTwo header is then omitted.
        val secondaryDeviceId = installation.secondaryDeviceId(this)
        // If `jc.ss` cannot be linked (UnsatisfiedLinkError on the first call, NoClassDefFoundError
        // on later ones), the device id headers are left out and the request still goes ahead. A
        // rawDeviceId added before the error is kept.
        try {
            list.add("rawDeviceId" to jc.ss(this, installationId, 0, 0))
            if (secondaryDeviceId != null) {
                list.add("rawDeviceIdTwo" to jc.ss(this, secondaryDeviceId, 0, 0))
            }
        } catch (e: LinkageError) {
        }
        // Sent only once AntiFraudHelper has a short id.
        val rawDeviceIdThree: String? = AntiFraudHelper.shortDeviceId
        if (rawDeviceIdThree != null) {
            list.add("rawDeviceIdThree" to rawDeviceIdThree)
        }
        // Fixed identification headers sent on every request.
        list.add("appType" to "OluOluApp")
        list.add("appVersion" to "0.13.0")
        list.add("osType" to "2")
        list.add("appPlatform" to "2")
        list.add("deviceType" to "1")
        list.add("Accept-Language" to getAcceptLanguages())
        // Logged-out requests send an empty sId rather than omitting it.
        list.add("sId" to (session?.sessionId ?: ""))
        val country: String? = getCurrentLocale().country
        // A null locale country falls back to "US".
        list.add("countryCode" to (country ?: "US"))
        list.add("reqTime" to System.currentTimeMillis().toString())
        // The user agent is built once per process and cached. With package p, version 1.2, code
        // 34, release 13, model X and display B, it reads "p/1.2-34 (Linux; U; Android 13; X;
        // Build/B)". The release, model and display pass through UserAgentCache.sanitize first.
        if (UserAgentCache.userAgent == null) {
            val packageName = packageName
            val packageInfo = packageManager.getPackageInfo(getPackageName(), 0)
            val versionName = packageInfo.versionName
            val versionCode = packageInfo.versionCode
            val release = UserAgentCache.sanitize(Build.VERSION.RELEASE)
            val model = UserAgentCache.sanitize(Build.MODEL)
            val display = UserAgentCache.sanitize(Build.DISPLAY)
            UserAgentCache.userAgent =
                "$packageName/$versionName-$versionCode (Linux; U; Android $release; $model; Build/$display)"
        }
        list.add("User-Agent" to UserAgentCache.userAgent!!)
        // Sends the time-zone offset in minutes along with its zone id.
        list.add("timeZone" to TimeZoneUtils.getTimezoneOffsetInMinutes().toString())
        list.add("timeZoneId" to TimeZoneUtils.getTimeZoneId())
        list.add("flavor" to "google")
        val phoneCountryCode = getPhoneCountryCode()
        // Included only when getPhoneCountryCode returns a value.
        if (phoneCountryCode != null) {
            list.add("carrierCountryCodes" to phoneCountryCode)
        }
        if (spec != null) {
            // Percent-encode control and non-ASCII characters, tabs are kept as they are
            list.add("pageSpec" to spec.map { char ->
                if (char != '\t' && (' ' > char || char >= '\u007f')) URLEncoder.encode(
                    char.toString(),
                    "UTF-8"
                ) else char.toString()
            }.joinToString(""))
        }
        // Per-user values come from the same prefs file that saveUserSession writes. A region of 0
        // means unset and is skipped, and an empty languages string, which saveUserSession writes
        // for null languages, is also skipped.
        if (session != null) {
            val contentRegion = getSharedPreferences("com.zenlevo.mercury.user", Context.MODE_PRIVATE)
                .getInt("CONTENT_REGION_PREFIX_${session.userId}", 0)
            if (contentRegion != 0) {
                list.add("contentRegion" to contentRegion.toString())
            }
            val contentLanguages = getSharedPreferences("com.zenlevo.mercury.user", Context.MODE_PRIVATE)
                .getString("CONTENT_LANGUAGES_PREFIX_${session.userId}", null)
            if (contentLanguages != null && contentLanguages.isNotEmpty()) {
                list.add("contentLanguages" to contentLanguages)
            }
        }
        // A fresh random UUID per call, so no two requests share a nonce.
        list.add("nonce" to UUID.randomUUID().toString())
        return list
    }

    companion object {
        // 90 mb cache for videos
        private const val videoCacheSize = 1024 * 1024 * 90L
    }

}

const val NOTIFY = 1

/**
 * Equals Int.MIN_VALUE, the smallest Kotlin Int.
 */
const val MEDIA_ERROR_SYSTEM: Int = -2147483648
