/*
 * Gathers the app-wide services that repositories use into one value, built from a Fragment or
 * FragmentActivity through the require helpers. Eight services are passed in. The remaining
 * properties have no fields and read from sessionData on every access, so they follow whatever it
 * holds at that moment. Each read of repoDep constructs a new RepoDep, and Java code reaches it
 * through static repoDepOf methods.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.session.AuthSessionStore
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.mercury.db.AppDatabase
import com.zenlevo.mercury.rtc.RtmViewModelStore
import com.zenlevo.mercury.ui.app.StickerPackageManager
import com.zenlevo.mercury.ui.common.SessionData
import com.zenlevo.mercury.ui.common.WalletViewModel
import com.zenlevo.mercury.ui.post.detail.MediaPlayerProvider
import com.zenlevo.mercury.ui.common.requireAudioPlayer
import com.zenlevo.mercury.ui.common.requireBillingRepository
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserPrefStore
import com.zenlevo.mercury.ui.common.requireSessionData
import com.zenlevo.mercury.ui.common.requireSessionManager
import com.zenlevo.mercury.ui.common.requireStickerPM
import com.zenlevo.mercury.ui.post.detail.requireMediaPlayerProvider
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercury.wallet.InAppBillingRepository

data class RepoDep(
    val client: API,
    val sessionData: SessionData,
    val audioPlayer: AudioPlayer,
    val prefStore: PrefStore,
    val sessionManager: AuthSessionStore,
    val billingRepository: InAppBillingRepository,
    val stickerPackageManager: StickerPackageManager,
    val mediaPlayerProvider: MediaPlayerProvider,
) {
    /**
     * These derived properties sit outside the constructor, so equals, hashCode, toString and copy
     * ignore them.
     */
    val loggedInUserId: Long
        get() = sessionData.userId
    val loggedInUser: LiveData<*>?
        get() = sessionData.liveUser
    val database: AppDatabase
        get() = sessionData.database
    val objectPool: ObjectPool
        get() = sessionData.objectPool
    val valuePool: ValuePool
        get() = sessionData.valuePool
    val blocking: BlockingManager
        get() = sessionData.blockingManager
    val rtmVMStore: RtmViewModelStore
        get() = sessionData.rtmVMStore
    val walletViewModel: WalletViewModel
        get() = sessionData.liveWallet
}

/**
 * Calls all eight require helpers in constructor order and builds a new instance on each read, so
 * keep one local reference when it is used repeatedly.
 */
val Fragment.repoDep
    get() = RepoDep(
        this.requireClient(),
        this.requireSessionData(),
        this.requireAudioPlayer(),
        this.requireLoggedInUserPrefStore(),
        this.requireSessionManager(),
        this.requireBillingRepository(),
        this.requireStickerPM(),
        this.requireMediaPlayerProvider()
    )

/**
 * Same construction, with the activity as the receiver of every require helper.
 */
val FragmentActivity.repoDep
    get() = RepoDep(
        this.requireClient(),
        this.requireSessionData(),
        this.requireAudioPlayer(),
        this.requireLoggedInUserPrefStore(),
        this.requireSessionManager(),
        this.requireBillingRepository(),
        this.requireStickerPM(),
        this.requireMediaPlayerProvider()
    )

/**
 * Both functions share the JVM name repoDepOf; their differing receiver types keep the static
 * signatures distinct.
 */
@JvmName("repoDepOf") fun Fragment.getRepoDep(): RepoDep = repoDep

@JvmName("repoDepOf") fun FragmentActivity.getRepoDep(): RepoDep = repoDep
