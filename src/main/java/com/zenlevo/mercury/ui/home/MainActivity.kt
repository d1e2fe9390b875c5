/*
 * Hosts the main navigation screen of a logged-in session. A launch without a usable session stops
 * setup early, and onResume then sends the user to the auth screen. Otherwise onCreate mounts a
 * web widget above the content, wires real-time client events, push banners, chat collection and a
 * profile drawer, and binds three locally stored per-user records to blocking and preference
 * state. Launch and later intents become deep links through handleNewIntent. onResume registers a
 * local receiver that refreshes the wallet and opens a deferred link, and onTopFragmentChanged
 * keeps the drawer locked except at the root with a known user.
 */
package com.zenlevo.mercury.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.SizeF
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.commit
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.session.AuthSessionStore
import timber.log.Timber
import com.zenlevo.hermes.nav.ActivityWithDepthOrder
import com.zenlevo.hermes.nav.ArgsSizeUploader
import com.zenlevo.hermes.nav.DrawerContainer
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.buildRequestNotificationPermission
import com.zenlevo.hermes.nav.listenToAnyBroadcast
import com.zenlevo.hermes.nav.makeFadeInOut
import com.zenlevo.hermes.nav.startRequestPushNotificationPermission
import com.zenlevo.hermes.telemetry.TelemetryParamBuilder
import com.zenlevo.hermes.utils.DebugUtil
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.hermes.utils.TypedKey
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.ensureResumed
import com.zenlevo.hermes.utils.getGlobalPrefStore
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ActivityMainBinding
import com.zenlevo.mercury.model.Blocking
import com.zenlevo.mercury.model.LocalDataBlocking
import com.zenlevo.mercury.model.LocalDataPushSettings
import com.zenlevo.mercury.model.PushSettings
import com.zenlevo.mercury.model.RewardedInfo
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.model.UnprocessedTransferOrder
import com.zenlevo.mercury.ui.wallet.openGiftBoxDialog
import com.zenlevo.mercury.repository.APIException
import com.zenlevo.mercury.repository.BlockingManager
import com.zenlevo.mercury.repository.ValueViewModel
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.repository.valueViewModel
import com.zenlevo.mercury.rtc.RtmClient
import com.zenlevo.mercury.telemetry.FirebaseTelemeter
import com.zenlevo.mercury.ui.app.setTapToSendDisabled
import com.zenlevo.mercury.ui.app.setVibrateEnabled
import com.zenlevo.mercury.ui.chat.detail.DiceViewModel
import com.zenlevo.mercury.ui.chat.miniroom.MiniChatroomController
import com.zenlevo.mercury.ui.chat.miniroom.MiniRoomFragment
import com.zenlevo.mercury.ui.common.AppPushData
import com.zenlevo.mercury.ui.common.AppPushMessage
import com.zenlevo.mercury.ui.common.MediaOwner
import com.zenlevo.mercury.ui.common.MercuryAlert
import com.zenlevo.mercury.ui.common.PushNoticeFragment
import com.zenlevo.mercury.ui.common.WalletViewModel
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebStateStoreActivityVM
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebViewFragmentArgs
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebViewSuite
import com.zenlevo.mercury.ui.common.jsbridge.LocalRepoData
import com.zenlevo.mercury.ui.common.jsbridge.LocalRepoResult
import com.zenlevo.mercury.ui.common.jsbridge.LocalRepoTypedData
import com.zenlevo.mercury.ui.common.jsbridge.WebHostData
import com.zenlevo.mercury.ui.common.jsbridge.decodeTPS
import com.zenlevo.mercury.ui.common.jsbridge.flattenStateId
import com.zenlevo.mercury.ui.common.jsbridge.getUrlBasedOn
import com.zenlevo.mercury.ui.common.jsbridge.getWebBridgeBaseUrl
import com.zenlevo.mercury.ui.common.openLink
import com.zenlevo.mercury.ui.common.openWebPage
import com.zenlevo.mercury.ui.common.requireAppPushData
import com.zenlevo.mercury.ui.common.requireBlockingManager
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireFloatingWindowCoordinator
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireLoggedInUserPrefStore
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireRtmClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.requireSessionData
import com.zenlevo.mercury.ui.common.requireSessionManager
import com.zenlevo.mercury.ui.common.requireTelemeter
import com.zenlevo.mercury.ui.common.requireWallet
import com.zenlevo.mercury.ui.common.revealImageProvider
import com.zenlevo.mercury.ui.common.revealMedia
import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercury.ui.onboarding.AuthActivity
import com.zenlevo.mercury.ui.onboarding.ON_X_AUTH_CALLBACK
import com.zenlevo.mercury.ui.onboarding.isTwitterCallback
import com.zenlevo.mercury.ui.onboarding.authState
import com.zenlevo.mercury.ui.post.ImageClickReceiver
import com.zenlevo.mercury.ui.push.collectChatMessages
import com.zenlevo.mercury.ui.push.requirePushBannerManager
import com.zenlevo.mercury.ui.user.detail.MineProfileFragment
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.utils.getVersionText
import com.zenlevo.mercury.utils.px
import com.zenlevo.mercurymodel.LocalDataPersonalSettings
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.PersonalSettings
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurymodel.UserStrike
import com.zenlevo.mercurystyle.prompt.dipToPx
import kotlinx.coroutines.launch
import observer.DelegatingLifecycleObserver
import kotlin.math.min
import kotlin.reflect.typeOf

/**
 * Key names in the global preference store: while the boolean under LATER_OPEN_LINK_DIALOG is not
 * true, onResume opens the link stored under LATER_OPEN_LINK and then removes it.
 */
const val LATER_OPEN_LINK_DIALOG = "LATER_OPEN_LINK_DIALOG"
const val LATER_OPEN_LINK = "LATER_OPEN_LINK"

/**
 * Serves the fragments it hosts as their image click receiver, argument-size uploader, mini-room
 * action receiver and drawer container, and reports depth order 0.
 */
class MainActivity :
    NavActivity(),
    ImageClickReceiver,
    ArgsSizeUploader,
    ActivityWithDepthOrder,
    MiniRoomFragment.ActionReceiver,
    DrawerContainer {
    /**
     * Set by mountPurchaseOrderMsgs, then detached, destroyed and cleared in onDestroy. It stays
     * null when the login check ends onCreate early or the suite constructor throws, so every use
     * goes through a safe call.
     */
    private var webViewSuite: BridgeWebViewSuite? = null
    /**
     * The JvmName renames the generated getter, which would otherwise clash in JVM signature with
     * the explicit getDiceViewModel function below; the other renamed properties avoid the same
     * clash. The factory ignores modelClass and casts, so it only suits this one DiceViewModel
     * property.
     */
    @get:JvmName("diceViewModelProperty")
    private val diceViewModel: DiceViewModel by viewModels {
        // Repository dependencies are read when the factory producer runs, which happens on the
        // property's first access.
        val repoDep = getRepoDep()
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DiceViewModel(repoDep.client) as T
        }
    }
    /**
     * Inflated once on first use; onCreateContentView, setDrawer and mountPurchaseOrderMsgs all
     * share this one instance.
     */
    private val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * Resolved through requireWallet on first access and cached for the activity's lifetime.
     */
    @get:JvmName("walletViewModelProperty")
    private val walletViewModel: WalletViewModel by lazy { this.requireWallet() }

    /**
     * Loads unprocessed transfer orders from the client as soon as the ViewModel is created.
     */
    @get:JvmName("userTransferViewModelProperty")
    private val userTransferViewModel: ValueViewModel<UnprocessedTransferOrder> by valueViewModel(refreshesOnInit = true) {
        it.client.unprocessedTransferOrder()
    }
    /**
     * Loads rewarded info from the client, also refreshing when the ViewModel is created.
     */
    @get:JvmName("rewardedInfoViewModelProperty")
    private val rewardedInfoViewModel: ValueViewModel<RewardedInfo> by valueViewModel(refreshesOnInit = true) {
        it.client.rewardedInfo()
    }

    /**
     * Resolved once on first access; collectChatMessages receives it in onCreate.
     */
    @get:JvmName("appPushDataProperty")
    private val appPushData: AppPushData by lazy {
        this.requireAppPushData()
    }

    /**
     * Logged-in user id, resolved once and cached; onTopFragmentChanged treats 0 as no user when
     * deciding whether the drawer may open.
     */
    @get:JvmName("senderIdProperty")
    private val senderId by lazy { this.requireLoggedInUserId() }

    /**
     * Created on first access, and registered as a canvas with the floating window coordinator at
     * that moment, so the lazy delegate keeps registration to once per activity instance.
     */
    @get:JvmName("miniWindowControllerProperty")
    private val miniWindowController: MiniChatroomController by lazy {
        MiniChatroomController(this).also {
            this.requireFloatingWindowCoordinator().addCanvas(it, this)
        }
    }

    // Forwards every broadcast event to the purchase web view
    private val anyEventListener = listenToAnyBroadcast { eventName, param ->
        webViewSuite?.onReceiveBroadcastEvent(eventName, param)
    }

    /**
     * Activity-scoped store of web view states; mountPurchaseOrderMsgs hands it to the suite and
     * also reads all its states each time WebHostData is built.
     */
    @get:JvmName("webStatesStoreProperty")
    private val webStatesStore: BridgeWebStateStoreActivityVM by viewModels()

    /**
     * Starts true for each new activity instance and changes only through
     * setCanPromptLocationPermission.
     */
    private var canPromptLocationPermission: Boolean = true

    /**
     * Created along with the activity's fields and passed to
     * startRequestPushNotificationPermission near the end of onCreate.
     */
    private val requestNotificationPermission = buildRequestNotificationPermission()

    /**
     * Supplies the inflated binding root to NavActivity as the content view.
     */
    override fun onCreateContentView(): View {
        return binding.root
    }

    /**
     * Registered for BROADCAST_MESSAGE_RECEIVED in onResume and unregistered in onDestroy; only an
     * intent whose BROADCAST_TYPE_NAME extra equals ON_NEED_REFRESH_USER causes a wallet refresh,
     * and any other or missing value is ignored.
     */
    private val messageReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent?,
            ) {
                val message = intent?.getStringExtra("BROADCAST_TYPE_NAME")
                if (message == "ON_NEED_REFRESH_USER") {
                    // launchWhenStarted suspends the block until the lifecycle is at least
                    // STARTED, so a broadcast that arrives in the background refreshes the wallet
                    // only once the activity is visible again.
                    lifecycleScope.launchWhenStarted {
                        getWalletViewModel().refresh()
                    }
                }
            }
        }

    /** @return true if there is no session or its last status is 9
     */
    private fun disallowEnterMainActivity(): Boolean {
        // The session is read fresh on every call, so onCreate and onResume each see the current
        // state.
        val session = requireSessionManager().getSession()
        return session == null || session.lastStatus == 9
    }

    /**
     * On a disallowed session, starts AuthActivity with a fade transition, finishes this activity
     * and returns true; otherwise it does nothing and returns false.
     */
    fun finishAndShowAuthActivityIfLoggedOut(): Boolean {
        return if (disallowEnterMainActivity()) {
            Timber.d("ONBOARDING Main start AuthActivity ${intent.data}")
            startActivity(
                carryIntent(AuthActivity::class),
                makeFadeInOut(),
            )
            finish()
            true
        } else {
            false
        }
    }

    override fun getNavGraphId(): Int {
        return R.navigation.main_navigation
    }
    /**
     * The navigation graph opens on the bridge web view, with fixed arguments rebuilt into a new
     * bundle on each call.
     */
    override fun defaultStartDestId(): Int = R.id.navigation_bridge_webview
    override fun defaultStartDestArgs(): Bundle {
        return BridgeWebViewFragmentArgs("home", "push", null, null, "home").toBundle()
    }

    /**
     * Always 0; mountPurchaseOrderMsgs passes this value into WebHostData.
     */
    override val depthOrder: Int?
        get() = 0

    fun getAppPushData(): AppPushData {
        return appPushData
    }

    fun getMiniWindowController(): MiniChatroomController {
        return miniWindowController
    }

    /**
     * Measures a bundle by writing it into a Parcel and counting the marshalled bytes; any
     * exception is logged and reported as a size of 0.
     */
    private fun getBundleSizeInBytes(bundle: Bundle?): Int {
        try {
            val parcel = Parcel.obtain()
            parcel.writeValue(bundle)
            val ato = parcel.marshall()
            parcel.recycle()
            return ato.size
        } catch (e: Exception) {
            Timber.e(e)
            return 0
        }
    }

    /**
     * Logs the message and passes it on to FirebaseTelemeter.dropBreadCrumb.
     */
    override fun uploadArgumentSize(message: String) {
        Timber.d("uploadArgumentSize ".plus(message))
        FirebaseTelemeter.dropBreadCrumb(message)
    }

    /**
     * Only the oluolu scheme is declared; handleNewIntent builds links in this scheme from push
     * extras.
     */
    override fun getDeepLinkSchemes(): List<String> {
        return listOf("oluolu")
    }

    /**
     * Creates the purchase widget web view and places it in tradeAlertContainer. It keeps the
     * widget hidden at zero height until the widget reports loaded content with a positive height.
     * onCreate wraps the call in try/catch, so a failure here leaves the rest of setup running.
     */
    private fun mountPurchaseOrderMsgs() {
        // The log context and the web view id are the same value, the activity's unique id.
        val logContext = this.activityVM.activityUniqueId
        val webViewId = this.activityVM.activityUniqueId
        val layoutInflater = this.layoutInflater
        val stateStore = getWebStatesStore()
        // URL changes of the widget are ignored
        val callbacks: (String) -> Unit = {}
        // Each time the suite invokes it, this lambda rebuilds WebHostData, so the user id,
        // timestamp, saved states and back stack count are read at that moment rather than fixed
        // at mount time.
        val webHostData: () -> WebHostData = {
            val userId = requireLoggedInUserId()
            val now = System.currentTimeMillis()
            val refer = WebHostData.Refer(webViewId, logContext)
            val savedStates = getWebStatesStore().getAllStates().map { (key, value) ->
                WebHostData.SavedState(key, value)
            }
            val backStackCount = backStackEntryCount
            val versionText = getVersionText()
            WebHostData(
                false,
                userId,
                now,
                logContext,
                webViewId,
                refer,
                null,
                savedStates,
                true,
                depthOrder,
                backStackCount,
                versionText,
            )
        }

        val suite = BridgeWebViewSuite(layoutInflater, stateStore, callbacks, webHostData)
        // The field is stored before attaching, so anyEventListener can forward broadcasts to the
        // suite and onDestroy can tear it down.
        webViewSuite = suite
        // The suite is attached to this activity with the repository dependencies and the
        // activity's broadcaster, then to the container view.
        suite.attachToViewController(this, getRepoDep(), broadcaster, null)
        val containerView = binding.tradeAlertContainer
        suite.attachToView(containerView, this)
        // A color of 0 is fully transparent, so the container shows through around the web
        // content.
        suite.setBackgroundColor(0)

        // Shows the widget only once it has loaded content with a positive height
        val updateDisplayState: (Boolean?, SizeF?, DeprecatedLoadState?) -> Unit = {
            hasContents, contentSize, state ->
            if (state is DeprecatedLoadState.LOADED && hasContents == true && contentSize != null &&
                contentSize.height > 0.0f
            ) {
                // The reported height goes through px and toInt truncates the result, so a
                // converted height of 80.9 becomes a layout height of 80.
                suite.setVisibility(View.VISIBLE)
                suite.setLayoutHeight(contentSize.height.px.toInt())
            } else {
                // Any other combination, such as LOADED with no contents, a null size or a height
                // of 0, hides the widget and collapses its height to 0.
                suite.setVisibility(View.GONE)
                suite.setLayoutHeight(0)
            }
        }

        // Applied once with the current values, so the widget is in the right state before the
        // first observed change.
        updateDisplayState(
            suite.hasContents.value,
            suite.contentSize.value,
            suite.loadState.value,
        )

        // The three sources are combined and passed through debounce(200L) so that bursts of
        // changes settle before the layout moves. They are then deduplicated and observed with
        // this activity as owner.
        val displayUpdatorJob =
            suite
                .hasContents
                .combineLatest(suite.contentSize, suite.loadState)
                .debounce(200L)
                .distinctUntilChanged()
                .safeObserver(this) { (hasContents, size, state) ->
                    updateDisplayState(
                        hasContents,
                        size,
                        state,
                    )
                }
        // The widget page URL is built from the web bridge base URL.
        suite.loadUrl("purchase-push-widget".getUrlBasedOn(getWebBridgeBaseUrl()))
    }

    /**
     * Feeds the logged-in user's locally stored blocking record into the BlockingManager, and
     * pushes it again whenever the record changes.
     */
    private fun observeBlocking() {
        val isEnable = this.requireBlockingManager()
        val sessionData = this.requireSessionData()
        val defaultValue = LocalDataBlocking(Blocking(), "", 0L)
        // Key example: "LocalRepo." followed by the flattened state id of userBlocking and the
        // user id, so each user has a separate record.
        val key = "LocalRepo." + flattenStateId(listOf("userBlocking", sessionData.userId))
        // The currently stored record is decoded right away, and a missing record gives null.
        val value = sessionData.localStore.get(LocalRepoData::class, TypedKey<LocalRepoData>(key).keyName)?.let {
            LocalRepoTypedData(decodeTPS(it.content, typeOf<LocalDataBlocking>(), "") as LocalDataBlocking, it.updatedAt)
        }

        // LocalRepoResult receives the initial value, a LiveData that decodes every stored change,
        // and update and delete callbacks bound to the same key; only its liveData is observed
        // here.
        LocalRepoResult(value, sessionData.localStore.getLiveData(LocalRepoData::class, TypedKey<LocalRepoData>(key).keyName).map {
            it?.let { LocalRepoTypedData(decodeTPS(it.content, typeOf<LocalDataBlocking>(), "") as LocalDataBlocking, it.updatedAt) }
        }, {
            sessionData.localStore.update(LocalRepoData::class, TypedKey<LocalRepoData>(key).keyName, it)
        }) {
            sessionData.localStore.deleteRecord(LocalRepoData::class, TypedKey<LocalRepoData>(key).keyName)
        }.liveData
            .safeObserver(this@MainActivity) { s ->
                isEnable.updateBlocking(
                    ((s as LocalRepoTypedData<*>).content as LocalDataBlocking).content,
                )
            }
    }

    /**
     * Same wiring as observeBlocking for the personal settings record. Tap-to-send is disabled
     * unless returnToSend is exactly true, so both null and false disable it.
     */
    private fun observePersonalSetting() {
        val sessionData = this.requireSessionData()

        val defaultValue = LocalDataPersonalSettings(PersonalSettings(returnToSend = false), "", 0L)
        val key = "LocalRepo." + flattenStateId(listOf("personal-settings-key", sessionData.userId))
        val value = sessionData.localStore.get(LocalRepoData::class, TypedKey<LocalRepoData>(key).keyName)?.let {
            LocalRepoTypedData(
                decodeTPS(it.content, typeOf<LocalDataPersonalSettings>(), "") as LocalDataPersonalSettings,
                it.updatedAt,
            )
        }

        LocalRepoResult(value, sessionData.localStore.getLiveData(LocalRepoData::class, TypedKey<LocalRepoData>(key).keyName).map {
            it?.let { LocalRepoTypedData(decodeTPS(it.content, typeOf<LocalDataPersonalSettings>(), "") as LocalDataPersonalSettings, it.updatedAt) }
        }, {
            sessionData.localStore.update(LocalRepoData::class, TypedKey<LocalRepoData>(key).keyName, it)
        }) {
            sessionData.localStore.deleteRecord(LocalRepoData::class, TypedKey<LocalRepoData>(key).keyName)
        }.liveData
            .safeObserver(this@MainActivity) { s ->
                this.requireLoggedInUserPrefStore()
                    .setTapToSendDisabled(((s as LocalRepoTypedData<*>).content as LocalDataPersonalSettings).content.returnToSend != true)
            }
    }

    /**
     * Same wiring for the push settings record. Vibration is enabled only when vibrate is exactly
     * true, so null counts as off.
     */
    private fun observeVibration() {
        val sessionData = this.requireSessionData()

        val defaultValue = LocalDataPushSettings(PushSettings(vibrate = false), "", 0L)
        val key = "LocalRepo." + flattenStateId(listOf("push-settings-key", sessionData.userId))
        val value = sessionData.localStore.get(LocalRepoData::class, TypedKey<LocalRepoData>(key).keyName)?.let {
            LocalRepoTypedData(
                decodeTPS(it.content, typeOf<LocalDataPushSettings>(), "") as LocalDataPushSettings,
                it.updatedAt,
            )
        }

        LocalRepoResult(value, sessionData.localStore.getLiveData(LocalRepoData::class, TypedKey<LocalRepoData>(key).keyName).map {
            it?.let { LocalRepoTypedData(decodeTPS(it.content, typeOf<LocalDataPushSettings>(), "") as LocalDataPushSettings, it.updatedAt) }
        }, {
            sessionData.localStore.update(LocalRepoData::class, TypedKey<LocalRepoData>(key).keyName, it)
        }) {
            sessionData.localStore.deleteRecord(LocalRepoData::class, TypedKey<LocalRepoData>(key).keyName)
        }.liveData
            .safeObserver(this@MainActivity) { s ->
                Timber.d("llyx ${((s as LocalRepoTypedData<*>).content as LocalDataPushSettings).content.vibrate}")
                // Written to the logged-in user's preference store on every emission of the
                // record.
                this.requireLoggedInUserPrefStore()
                    .setVibrateEnabled(((s as LocalRepoTypedData<*>).content as LocalDataPushSettings).content.vibrate == true)
            }
    }

    /**
     * The order of steps matters here: the theme is set first, then the login check runs before
     * any listener, ViewModel or view setup is touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme is set before super.onCreate so it is already in effect when the activity
        // builds its views.
        setTheme(R.style.AppTheme)

        super.onCreate(savedInstanceState)

        // A logged-out launch stops setup here, so none of the listeners below are registered. An
        // X/Twitter callback's "code" parameter is still forwarded through ON_X_AUTH_CALLBACK so
        // the auth flow can receive it, when its "state" is the current attempt's. onResume then
        // finishes this activity through finishAndShowAuthActivityIfLoggedOut.
        if (disallowEnterMainActivity()) {
            val data = intent.data
            if (data != null) {
                if (data.isTwitterCallback() && data.getQueryParameter("state") == authState) {
                    data.getQueryParameter("code")?.let {
                        broadcaster.broadcast(
                            ON_X_AUTH_CALLBACK, it,
                        )
                    }
                }
            }
            return
        }

        val sessionManager = requireSessionManager()
        // The listener acts only when the user who left has no session now. ensureResumed defers the check
        // until the activity is resumed.
        val sessionListener: (Long?, Boolean, User?) -> Unit = { userId, _, _ ->
            lifecycle.ensureResumed {
                checkSessionOnCreate(sessionManager, userId)
            }
        }
        // The listener is added only while the lifecycle is not DESTROYED, and a
        // DelegatingLifecycleObserver built from the same manager and listener is registered
        // alongside it.
        if (lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            sessionManager.listeners.add(sessionListener)
            lifecycle.addObserver(DelegatingLifecycleObserver(sessionManager, sessionListener))
        }

        try {
            // The purchase widget is not required: a failure is passed to handleError and onCreate
            // continues.
            mountPurchaseOrderMsgs()
        } catch (e: Exception) {
            this.handleError(null, e)
        }

        // In-app push banners are rendered into appPushList.
        requirePushBannerManager().setUpInAppPushUI(binding.appPushList)

        // Reading the controller here triggers its lazy creation, which registers its canvas early
        // in the activity's life.
        val cmp = this.getMiniWindowController()

        // The returned client is not kept here; the same call is repeated further down to register
        // the event handler.
        this.requireRtmClient()
        // Dice data is loaded once at creation with an INITIAL_LOAD hint.
        getDiceViewModel().refresh(this, DeprecatedLoadState.Hint(DeprecatedLoadState.Hint.Cause.INITIAL_LOAD))
        // A transfer sent to this user and still unclaimed opens its claim dialog.
        getUserTransferViewModel().result.safeObserver(this) { pending ->
            pending?.unprocessedUserTransferOrderList?.firstOrNull()?.orderId?.let { (currentNavFragment as? NavFragment)?.openGiftBoxDialog(it) }
        }

        // Handles the launching intent as a possible deep link and ignores the Boolean result,
        // whereas onNewIntent marks DeepLinkHandlingTime when the result is true.
        if (this.intent != null) {
            this.handleNewIntent(this.intent)
        }

        // Chat messages for the logged-in user are collected using the RTM ViewModel store and the
        // app push data.
        collectChatMessages(
            this,
            requireLoggedInUserId(),
            this.requireRtmVMStore(),
            getAppPushData(),
        )

        (this.requireRtmClient()).addRtmEventHandler(
            this,
            object : RtmClient.RtmEventHandler() {
                // Resolving the client and the object pool may throw, and any such error is
                // logged. The refresh itself runs in lifecycleScope, with MintOrderRefresh invoked
                // on that coroutine's scope.
                override fun handleRefreshMintOrder(nftId: Long?) {
                    try {
                        val service = this@MainActivity.requireClient()
                        val objectPool = this@MainActivity.requireObjectPool()
                        lifecycleScope.launch {
                            MintOrderRefresh(this@MainActivity, service, nftId, objectPool)(this)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }

                // A strike event triggers a fresh strike check through refreshStrike.
                override fun handleUserStrike() {
                    this@MainActivity.refreshStrike()
                }

                // The arrival of a top-up refreshes the wallet; the order id is not used.
                override fun handleTopUpArrived(orderId: Long?) {
                    this@MainActivity.getWalletViewModel().refresh()
                }

                override fun handleMessageErrorAck(
                    seqId: Long,
                    apiCode: Int,
                    apiMsg: String?,
                    url: String?,
                ) {
                    // Only error code 1008 with a non-null URL is surfaced, as an APIException
                    // carrying that URL, with "ws" used as the message when none came; all other
                    // error acks are dropped.
                    if (apiCode == 1008 && url != null) {
                        this@MainActivity.handleError(
                            null,
                            APIException(
                                apiCode,
                                apiMsg ?: "ws",
                                null,
                                url,
                            ),
                        )
                    }
                }

                override fun handleAppPush(message: AppPushMessage) {
                    // A null deep link becomes empty, matches no prefix and maps to 0.
                    val deepLink = message.deepLink.orEmpty()
                    // Branches are checked top to bottom and the first match wins. So
                    // "chat-announcement/9" skips the chat branch because of its exclusion and
                    // ends at 26. "circle/1/announcement" matches 37 before the plain circle case
                    // can give 5, and "circle/1" gives 5.
                    val ActionId = when {
                        deepLink.startsWith("chat") && !deepLink.startsWith("chat-announcement") -> { // 1
                            1
                        }
                        deepLink.startsWith("post") -> { // 2
                            2
                        }
                        deepLink.startsWith("user") -> { // 4
                            4
                        }
                        deepLink.startsWith("circle") && deepLink.contains("announcement") -> { // 37
                            37
                        }
                        deepLink.startsWith("circle") -> { // 5
                            5
                        }
                        deepLink.startsWith("chat-announcement") -> { // 26
                            26
                        }
                        deepLink.startsWith("transfer-orders") -> { // 59
                            59
                        }
                        deepLink.startsWith("store-orders") -> { // 60
                            60
                        }
                        deepLink.startsWith("asset-orders") -> { // 61
                            61
                        }

                        else -> {
                            0
                        }
                    }
                    // The chosen action is handled in a coroutine tied to the activity's
                    // lifecycle.
                    lifecycleScope.launch {
                        this@MainActivity.handleAppPushAction(message, ActionId)
                    }
                }

                // Returns false for every RTM message without inspecting it.
                override fun handleMessageEvent(msg: RtmMessage): Boolean {
                    return false
                }
            },
        )
        // The callback starts disabled and is tied to this activity's lifecycle; disableBackPress
        // turns it on.
        onBackPressedDispatcher.addCallback(this, backPressCallBack)

        // The permission request starts only on the logged-in path, after the listeners above are
        // registered.
        startRequestPushNotificationPermission(requestNotificationPermission)
        // The drawer and the three local-record observers are set up last.
        setDrawer()
        observeBlocking()
        observeVibration()
        observePersonalSetting()
    }

    /**
     * Relaunches the activity with its current intent and no animation. Setting flags replaces
     * every existing flag on the intent with FLAG_ACTIVITY_NO_ANIMATION, and both the finish and
     * the start have their transitions overridden to none.
     */
    private fun restart() {
        val intent = intent
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * Plain accessors for the renamed properties; the first call to each one triggers that
     * property's lazy or viewModels initialization.
     */
    private fun getDiceViewModel(): DiceViewModel {
        return diceViewModel
    }

    private fun getRewardedInfoViewModel(): ValueViewModel<RewardedInfo> {
        return rewardedInfoViewModel
    }

    private fun getSenderId(): Long {
        return senderId
    }

    private fun getUserTransferViewModel(): ValueViewModel<UnprocessedTransferOrder> {
        return userTransferViewModel
    }

    private fun getWalletViewModel(): WalletViewModel {
        return walletViewModel
    }

    private fun getWebStatesStore(): BridgeWebStateStoreActivityVM {
        return webStatesStore
    }

    /**
     * Repeats the logged-out check on every resume, which is where a launch stopped early in
     * onCreate is sent to AuthActivity.
     */
    override fun onResume() {
        super.onResume()
        finishAndShowAuthActivityIfLoggedOut()
        // Registered through LocalBroadcastManager, so only broadcasts sent inside the app reach
        // the receiver.
        val intentFilter = IntentFilter("BROADCAST_MESSAGE_RECEIVED")
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(messageReceiver, intentFilter)
        // A deferred link is opened only when the dialog flag is false or absent, which defaults
        // to false. It is removed right after opening so it opens once.
        if (!getGlobalPrefStore().get(PrefStore.Key<Boolean>("LATER_OPEN_LINK_DIALOG"), false)) {
            getGlobalPrefStore().get(PrefStore.Key<String>("LATER_OPEN_LINK"), null)?.let {
                openLink(it)
                getGlobalPrefStore().remove(PrefStore.Key<String?>("LATER_OPEN_LINK"))
            }
        }
    }

    /**
     * The receiver is unregistered before super.onDestroy. The web view suite is then detached
     * from its view and its controller, destroyed, and the field cleared.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
        super.onDestroy()
        webViewSuite?.run {
            detachFromView()
            detachFromViewController()
            destroy()
        }
        webViewSuite = null
    }

    /**
     * Finds the NavFragment that owns the tapped view and has it reveal the media list starting at
     * position; always returns true.
     */
    override fun onClickImage(
        sender: ImageView,
        position: Int,
        mediaList: List<Media>,
        objectId: Long,
        uid: Long,
    ): Boolean {
        sender.findFragment<NavFragment>().revealMedia(
            sender,
            position,
            mediaList,
            uid = uid,
        )
        return true
    }

    /**
     * Same as the media overload, but reveals image providers together with their owner map.
     */
    override fun onClickImage(
        sender: ImageView,
        position: Int,
        imageProviderList: List<ImageProvider>,
        mediaOwnerMap: Map<String, MediaOwner>,
        objectId: Long,
        uid: Long,
    ): Boolean {
        sender.findFragment<NavFragment>().revealImageProvider(
            sender,
            position,
            imageProviderList,
            mediaOwnerMap,
            uid = uid,
        )
        return true
    }

    /**
     * Logs a dump of the extras, then marks DeepLinkHandlingTime as handled only when
     * handleNewIntent reports that it acted; a null intent is skipped.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.d("MainActivity onNewIntent ${DebugUtil.dumpBundle(intent?.extras)}")
        if (intent?.let { this.handleNewIntent(it) } == true) {
            DeepLinkHandlingTime.setHandled()
        }
    }

    /**
     * Adds nothing beyond the default saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * A URI in the intent is opened directly and logged as a deep_link app_open. Without one, a
     * deepLinkPath extra is treated as a push open. The method returns false only when neither is
     * present.
     */
    private fun handleNewIntent(intent: Intent): Boolean {
        return when (val uri = intent.data) {
            null -> {
                val stringExtra = intent.getStringExtra("deepLinkPath")
                if (stringExtra != null) {
                    // The push open is logged even for a blank path, and the push id, cause and
                    // experiment id are added only when present.
                    requireTelemeter().log("app_open") {
                        param("source", "push")
                        param("link", stringExtra)
                        intent.getStringExtra("pushId")?.let { param("push_id", it) }
                        intent.getStringExtra("cause")?.let { param("cause", it) }
                        intent.getStringExtra("expId")?.let { param("exp_id", it) }
                    }
                    if (!stringExtra.isBlank()) {
                        openLink("oluolu://".plus(stringExtra))
                    }
                    // Returns true even for a blank path, since the push open was still logged.
                    true
                } else {
                    false
                }
            }
            else -> {
                val deepLink = uri.toString()
                // The link is opened before the telemetry event is logged.
                openLink(deepLink)

                requireTelemeter().log("app_open") {
                    param("source", "deep_link")
                    param("link", uri.toString())
                }
                true
            }
        }
    }

    /**
     * On every change of the top fragment, the blocking manager may update, the mini window
     * controller is told the new primary fragment, and the drawer lock is recomputed.
     */
    override fun onTopFragmentChanged() {
        super.onTopFragmentChanged()
        this.requireBlockingManager().tryUpdateIfNeeded()
        val top = navFragmentManager.primaryNavigationFragment
        if (null != top) {
            getMiniWindowController().dispatchTopFragmentChanged(top)
        }
        val senderId = getSenderId()
        // The drawer unlocks only at the root with a known user: a back stack count of 0 with
        // senderId 42 unlocks it, while any back stack entry or a senderId of 0 locks it closed.
        setDrawerEnable(backStackEntryCount == 0 && senderId != 0L)
    }

    /**
     * Sizes the drawer, puts a MineProfileFragment into it, and forwards window insets to its
     * children.
     */
    private fun setDrawer() {
        val params = binding.drawerContainer.layoutParams

        // At most 80% of the screen width and never wider than 500dp
        params.width = min((resources.displayMetrics.widthPixels * 0.8).toInt(), dipToPx(500.0f))

        // Reassigning the params applies the new width. On a 1080 px wide screen, 0.8 gives 864,
        // which is kept whenever 500 dp converts to more pixels than that.
        binding.drawerContainer.layoutParams = params

        val accessId = MineProfileFragment.create()
        // replace swaps out any profile fragment already in drawer_container, so a recreated
        // activity does not stack a second one.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.drawer_container, accessId)
        }

        // Each inset value from the drawer's currentInset is dispatched again to every direct
        // child of the drawer, observed with this activity as lifecycle owner.
        binding.drawer.currentInset.observe(
            this
        ) { insets ->
            binding.drawer.children.forEach {
                it.dispatchApplyWindowInsets(insets)
            }
        }
    }

    /**
     * Opens or closes the drawer from the start edge.
     */
    override fun setDrawerState(open: Boolean) {
        if (open) binding.drawer.openDrawer(GravityCompat.START) else binding.drawer.closeDrawer(
            GravityCompat.START,
        )
    }

    /**
     * LOCK_MODE_UNLOCKED lets the user swipe the drawer, while LOCK_MODE_LOCKED_CLOSED keeps it
     * closed and blocks the swipe gesture.
     */
    private fun setDrawerEnable(enable: Boolean) {
        if (enable) binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED) else {
            binding.drawer.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
            )
        }
    }

    // Swallows back presses while enabled
    private val backPressCallBack = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
        }
    }

    /**
     * Enabling the callback is what blocks back presses, so disableBackPress sets the flag to true
     * and enableBackPress sets it to false.
     */
    fun disableBackPress() {
        backPressCallBack.isEnabled = true
    }

    fun enableBackPress() {
        backPressCallBack.isEnabled = false
    }

    /**
     * Fetches the logged-in user's strike and shows it only when strikeType is positive and that
     * strike id has not been acknowledged. Acknowledgement is a Boolean stored under the id's
     * string, so strike 57 uses the key "57"; any failure is swallowed.
     */
    fun refreshStrike() {
        lifecycleScope.launch {
            try {
                val strike = requireClient().getStrike(getRepoDep().loggedInUserId)
                val key = PrefStore.Key<Boolean>(strike.strikeId.toString())
                if (strike.strikeType > 0 && !requireLoggedInUserPrefStore().get(key, false)) {
                    showStrike(strike)
                }
            } catch (e: Exception) {
                // A failed strike check is ignored
            }
        }
    }

    private fun showStrike(strike: UserStrike) {
        // Returns early when a strike alert is already the current alert, so repeated strike
        // events do not stack dialogs.
        if (MercuryAlert.currentAlertId == R.id.user_strike) {
            return
        }
        val alert = MercuryAlert(this, R.id.user_strike)
        alert.message = strike.warningMessage
        // Viewing the guidelines records nothing. Only the second action stores true under the
        // strike id, which makes later refreshStrike calls skip this strike.
        alert.addAction(R.string.view_guidelines, false) {
            openWebPage("https://app.example/user-guidelines")
        }
        alert.addAction(R.string.got, true) {
            this.requireLoggedInUserPrefStore().put(PrefStore.Key<Boolean>(strike.strikeId.toString()), true)
        }
        alert.show()
    }

    fun getCanPromptLocationPermission(): Boolean {
        return canPromptLocationPermission
    }

    fun setCanPromptLocationPermission(canPromptLocationPermission: Boolean) {
        this.canPromptLocationPermission = canPromptLocationPermission
    }

    /**
     * Closing the mini room is passed on to the controller.
     */
    override fun onMiniRoomClose() {
        this.getMiniWindowController().closeMiniRoom()
    }

    /**
     * Acts only right after sign-up and with notifications disabled. It shows the push notice
     * bottom sheet and records the current time under LAST_TIME_ENABLE_DIALOG_SHOWTIME, and a
     * failure to store that time goes to handleError.
     */
    private fun showSubscribePushEnableDialogIfNeed(rightAfterSignedUp: Boolean) {
        if (rightAfterSignedUp && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            NavBottomSheetDialogFragment.create(
                R.style.MercuryBottomToastDialogTheme,
                PushNoticeFragment::class,
            ).show(
                supportFragmentManager,
                null,
            )
            lifecycleScope.launch {
                try {
                    val currentTimeMillis = System.currentTimeMillis()
                    this@MainActivity.requireLoggedInUserPrefStore()
                        .put(SubscribeAble.LAST_TIME_ENABLE_DIALOG_SHOWTIME, currentTimeMillis)
                } catch (e: Exception) {
                    this@MainActivity.handleError(null, e)
                }
            }
        }
    }

    /**
     * The members the lambda stand-ins (MainActivitySupplier, MainActivityCallbackDispatcher,
     * MainActivityStringInvoker, SessionUserCallback, DelegatingFunction, DelegatingInvoker,
     * UserActionFunction, BoundCallback) call, each doing what the matching lambda above does.
     * Those returning Any hand back Unit, as a lambda's invoke does.
     */
    companion object {
        /**
         * Builds a new DiceViewModel on each call, outside the activity's ViewModelStore, unlike
         * the diceViewModel property.
         */
        @JvmStatic
        fun createDiceViewModel(activity: MainActivity): DiceViewModel = DiceViewModel(activity.getRepoDep().client)

        /**
         * Inflates a new binding on each call, unlike the lazy binding property.
         */
        @JvmStatic
        fun inflateBinding(activity: MainActivity): ActivityMainBinding = ActivityMainBinding.inflate(activity.layoutInflater)

        @JvmStatic
        fun createWalletViewModel(activity: MainActivity): WalletViewModel = activity.requireWallet()

        @JvmStatic
        fun createAppPushData(activity: MainActivity): AppPushData = activity.requireAppPushData()

        @JvmStatic
        fun getSenderIdOf(activity: MainActivity): Long = activity.requireLoggedInUserId()

        /**
         * Registers a new canvas on each call, while the lazy property registers only once.
         */
        @JvmStatic
        fun createMiniWindowController(activity: MainActivity): MiniChatroomController =
            MiniChatroomController(activity).also {
                activity.requireFloatingWindowCoordinator().addCanvas(it, activity)
            }

        @JvmStatic
        fun openUserGuidelines(activity: MainActivity): Any {
            activity.openWebPage("https://app.example/user-guidelines")
            return Unit
        }

        /**
         * Same computation as the observer in observeVibration, applied to an already cast record.
         */
        @JvmStatic
        fun onVibrationSettingChanged(activity: MainActivity, s: LocalRepoTypedData<*>): Any {
            activity.requireLoggedInUserPrefStore()
                .setVibrateEnabled((s.content as LocalDataPushSettings).content.vibrate == true)
            return Unit
        }

        /**
         * Same computation as the observer in observePersonalSetting, so a null returnToSend still
         * disables tap-to-send.
         */
        @JvmStatic
        fun onPersonalSettingChanged(activity: MainActivity, s: LocalRepoTypedData<*>): Any {
            activity.requireLoggedInUserPrefStore()
                .setTapToSendDisabled((s.content as LocalDataPersonalSettings).content.returnToSend != true)
            return Unit
        }

        /**
         * Same redispatch as the inset observer in setDrawer; the companion can reach the private
         * binding because companion objects may access their class's private members.
         */
        @JvmStatic
        fun applyWindowInsets(activity: MainActivity, insets: WindowInsets): Any {
            activity.binding.drawer.children.forEach {
                it.dispatchApplyWindowInsets(insets)
            }
            return Unit
        }

        @JvmStatic
        fun onAnyBroadcast(activity: MainActivity, eventName: String, param: Any): Any {
            activity.webViewSuite?.onReceiveBroadcastEvent(eventName, param)
            return Unit
        }

        /**
         * signedUp and user are accepted but not read; only userId reaches checkSessionOnCreate,
         * and only once the activity is resumed.
         */
        @JvmStatic
        fun onSessionUserChanged(
            activity: MainActivity,
            sessionManager: AuthSessionStore,
            userId: Long?,
            signedUp: Boolean,
            user: User?,
        ): Any {
            activity.lifecycle.ensureResumed {
                activity.checkSessionOnCreate(sessionManager, userId)
            }
            return Unit
        }
    }
}
