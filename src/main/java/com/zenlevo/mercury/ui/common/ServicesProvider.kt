/*
 * Defines the app-wide services the Application object must supply, plus extension helpers that
 * let an Activity, Fragment or Service reach them. Activity helpers cast application to
 * ServicesProvider, Fragment helpers go through requireActivity first, and Service helpers share
 * requireServicesProvider. Session-scoped objects such as the object pool, wallet, blocking
 * manager and RTM view-model store come from currentSessionData rather than from the provider
 * itself. The ensureFull helpers return a fully loaded model object from the session's object
 * pool, or fetch it through API and store it there.
 */
package com.zenlevo.mercury.ui.common

import app.session.AuthSessionStore
import app.session.HeaderRewriteInfo
import com.zenlevo.mercury.db.AppDatabase
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.rtc.RtcClient
import com.zenlevo.mercury.ui.app.StickerPackageManager
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercury.wallet.InAppBillingRepository
import android.app.Activity
import android.app.Service
import android.content.Context
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.repository.APIException
import com.zenlevo.mercury.repository.BlockingManager
import com.zenlevo.mercury.repository.ObjectPool
import com.zenlevo.mercury.rtc.RtmClient
import com.zenlevo.mercury.rtc.RtmViewModelStore
import com.zenlevo.mercurymodel.ModelObject
import kotlin.reflect.KClass

/**
 * Implemented by the Application; every helper below casts application to this type, so an
 * Application class that does not implement it fails with ClassCastException.
 */
interface ServicesProvider {

    val telemeter: com.zenlevo.hermes.telemetry.Telemeter

    val client: API

    val database: AppDatabase

    val rtcClient: RtcClient

    val rtmClient: com.zenlevo.mercury.rtc.RtmClient

    val stickerPackageManager: StickerPackageManager

    val appPushDate: AppPushData

    val billingRepository: InAppBillingRepository

    val audioPlayer: AudioPlayer

    val floatingWindowCoordinator: com.zenlevo.hermes.view.FloatingWindowCoordinator

    val latestActivityTracker: com.zenlevo.hermes.nav.LatestActivityTracker

    val mediaFeedback: MediaFeedback

    val sessionManager: AuthSessionStore

    fun getRequestHeaderEntries(): List<Pair<String, String>>

    val headerRewriteInfo: HeaderRewriteInfo

    /**
     * Session-scoped helpers read this on every call, so they follow whichever SessionData the
     * provider holds at that moment.
     */
    val currentSessionData: SessionData
}

/**
 * Service has no requireActivity, so the Service helpers all go through this one cast.
 */
fun Service.requireServicesProvider() =
    application as ServicesProvider

fun Activity.requireSessionManager() =
    (application as ServicesProvider).sessionManager

fun Service.requireSessionManager() =
    requireServicesProvider().sessionManager

fun Activity.requireClient() =
    (application as ServicesProvider).client

fun Service.requireClient(): API =
    requireServicesProvider().client

fun Activity.requireSessionData(): SessionData =
    (application as ServicesProvider).currentSessionData

fun Activity.requireFloatingWindowCoordinator() =
    (application as ServicesProvider).floatingWindowCoordinator

/**
 * With no active session the id falls back to 0 instead of throwing.
 */
fun Activity.requireLoggedInUserId(): Long =
    requireSessionManager().session?.userId ?: 0

/**
 * requireActivity throws IllegalStateException when the fragment is not attached, and every
 * Fragment helper here inherits that precondition.
 */
fun Fragment.requireLoggedInUserId(): Long =
    requireActivity().requireLoggedInUserId()

fun Service.requireLoggedInUserId(): Long =
    requireServicesProvider().sessionManager.session?.userId ?: 0

fun Activity.requireLoggedInUser() =
    requireSessionData().liveUser

fun Fragment.requireLoggedInUser() =
    requireActivity().requireLoggedInUser()

fun Activity.requireRequestHeaderEntries() =
    (application as ServicesProvider).getRequestHeaderEntries()

fun Activity.requireRequestHeaderRewriteInfo() =
    (application as ServicesProvider).headerRewriteInfo

fun Fragment.requireRequestHeaderEntries() =
    requireActivity().requireRequestHeaderEntries()

fun Fragment.requireRequestHeaderRewriteInfo() =
    requireActivity().requireRequestHeaderRewriteInfo()

/**
 * Each uid gets its own private preferences file, e.g. uid 42 uses
 * "com.zenlevo.mercury.prefStore.42".
 */
fun Context.getUserPrefStore(uid: Long): PrefStore =
    PrefStore(getSharedPreferences("com.zenlevo.mercury.prefStore.$uid", Context.MODE_PRIVATE))

/**
 * Keyed by the logged-in id, so with no session this opens the preferences file for uid 0.
 */
fun Activity.requireLoggedInUserPrefStore(): PrefStore =
    getUserPrefStore(requireLoggedInUserId())

fun Fragment.requireLoggedInUserPrefStore(): PrefStore =
    requireActivity().requireLoggedInUserPrefStore()

fun Service.requireLoggedInUserPrefStore(): PrefStore =
    getUserPrefStore(requireLoggedInUserId())

fun Activity.requireObjectPool(): ObjectPool =
    requireSessionData().objectPool

fun Fragment.requireObjectPool() =
    requireActivity().requireObjectPool()

fun Service.requireObjectPool(): ObjectPool =
    requireServicesProvider().currentSessionData.objectPool

fun Activity.requireRtmVMStore() =
    requireSessionData().rtmVMStore

fun Fragment.requireRtmVMStore(): RtmViewModelStore =
    requireActivity().requireRtmVMStore()

fun Fragment.requireSessionData(): SessionData =
    requireActivity().requireSessionData()

fun Activity.requireAudioPlayer(): AudioPlayer =
    (application as ServicesProvider).audioPlayer

fun Fragment.requireAudioPlayer(): AudioPlayer =
    requireActivity().requireAudioPlayer()

fun Fragment.requireTelemeter(): Telemeter =
    requireActivity().requireTelemeter()

fun Activity.requireTelemeter(): Telemeter =
    (application as ServicesProvider).telemeter

fun Service.requireTelemeter(): Telemeter =
    requireServicesProvider().telemeter

fun Fragment.requireClient(): API =
    requireActivity().requireClient()

fun Fragment.requireSessionManager(): AuthSessionStore =
    requireActivity().requireSessionManager()

fun Fragment.requireStickerPM(): StickerPackageManager =
    requireActivity().requireStickerPM()

fun Activity.requireStickerPM(): StickerPackageManager =
    (application as ServicesProvider).stickerPackageManager

fun Activity.requireAppPushData(): AppPushData =
    (application as ServicesProvider).appPushDate

fun Activity.requireRtmClient(): RtmClient =
    (application as ServicesProvider).rtmClient

fun Fragment.requireRtmClient(): RtmClient =
    requireActivity().requireRtmClient()

fun Activity.requireRtcClient(): RtcClient =
    (application as ServicesProvider).rtcClient

fun Fragment.requireRtcClient(): RtcClient =
    requireActivity().requireRtcClient()

fun Activity.requireWallet(): WalletViewModel =
    requireSessionData().liveWallet

fun Fragment.requireWallet(): WalletViewModel =
    requireActivity().requireWallet()

fun Activity.requireBillingRepository(): InAppBillingRepository =
    (application as ServicesProvider).billingRepository

fun Fragment.requireBillingRepository(): InAppBillingRepository =
    requireActivity().requireBillingRepository()

fun Activity.requireDatabase(): AppDatabase =
    (application as ServicesProvider).database

fun Fragment.requireDatabase(): AppDatabase =
    requireActivity().requireDatabase()

fun Fragment.requireMediaFeedback(): MediaFeedback =
    requireActivity().requireMediaFeedback()

fun Fragment.requireBlockingManager(): BlockingManager =
    requireActivity().requireBlockingManager()

fun Activity.requireBlockingManager(): BlockingManager =
    requireSessionData().blockingManager

fun Activity.requireMediaFeedback(): MediaFeedback =
    (application as ServicesProvider).mediaFeedback

/**
 * Delegates to SessionData.ensureFull: a pooled full object is returned at once, otherwise block
 * runs with the client and id and a non-null result is stored in the pool as full.
 */
suspend fun <ObjectT : ModelObject> Activity.ensureFull(
    objectClass: KClass<ObjectT>,
    id: Long,
    block: suspend API.(Long) -> ObjectT?
): ObjectT? =
    (application as ServicesProvider).currentSessionData.ensureFull(objectClass, id, block)

/**
 * Inline and reified so the model class comes from the expected result type; the lambda is marked
 * noinline because it is passed on to the non-inline overload.
 */
suspend inline fun <reified ObjectT : ModelObject> Fragment.ensureFull(
    id: Long,
    noinline block: suspend (API, Long) -> ObjectT?
): ObjectT? =
    requireActivity().ensureFull(id, block)

suspend inline fun <reified ObjectT : ModelObject> Activity.ensureFull(
    id: Long,
    noinline block: suspend (API, Long) -> ObjectT?
): ObjectT? =
    ensureFull(ObjectT::class, id, block)

/**
 * ObjectT is inferred from what getCircle returns, so callers need no explicit class.
 */
suspend fun Fragment.ensureFullCircle(id: Long) =
    ensureFull(id) { client, id ->
        client.getCircle(id)
    }

suspend fun Fragment.ensureFullChat(id: Long) =
    ensureFull(id) { client, id ->
        client.getChat(id)
    }

/**
 * objectId is captured so the stub built below carries the id that was asked for.
 */
suspend fun Fragment.ensureFullNFT(objectId: Long) =
    ensureFull(objectId) { client, id ->
        try {
            client.getNFT(id, null)
        } catch (ex: Exception) {
            // Any other exception, including APIException with another code, reaches the caller;
            // the stub, being non-null, is stored in the pool as full, so later calls for the same
            // id return it without a request.
            when {
                // The server answers with this code for an NFT it cannot return; use a stub instead
                ex is APIException && ex.code == 1000090 -> NFT(nftId = objectId, status = 10)
                else -> throw ex
            }
        }
    }
