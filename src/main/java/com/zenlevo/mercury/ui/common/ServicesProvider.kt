package com.zenlevo.mercury.ui.common

import aiWAn2MZDvyG.lSirAEKGrBInkv1qo9AvZCvGpgpo
import app.session.AuthSessionStore
import app.session.HeaderRewriteInfo

import com.zenlevo.mercury.db.AppDatabase
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.rtc.RtcClient
import com.zenlevo.mercury.ui.app.StickerPackageManager
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercury.wallet.InAppBillingRepository

/**
 * Single access point for app-wide services, clients and the current session's data.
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

    /**
     * Each entry may itself be null, so callers must skip empty entries.
     */
    val requestHeaderEntries: List<lSirAEKGrBInkv1qo9AvZCvGpgpo?>

    /**
     * Null when no rewrite information exists; callers must handle that case.
     */
    val headerRewriteInfo: HeaderRewriteInfo?

    val currentSessionData: SessionData?
}
