/*
 * Shares one lazily created ExoPlayer service among many callers, handing it to whichever acquired
 * candidate currently has the best position. acquire and release move candidates between a pool of
 * idle ones and a map of active ones keyed by id, and each call emits a signal into a shared flow.
 * While the lifecycle owner is resumed, those signals are debounced and trigger a distribution
 * pass that ranks active candidates, clears the previous holder and assigns the shared service
 * through the winner's service LiveData. When the owner is destroyed, active services are recycled
 * and every pooled candidate's service is released.
 */
package com.zenlevo.mercury.ui.post.detail

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.video.VideoSize
import android.util.Size
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.ui.app.TheApplication
import com.zenlevo.mercury.ui.common.nError
import com.zenlevo.mercury.ui.common.nLoaded
import com.zenlevo.mercury.ui.common.nStartLoad
import java.io.IOException
import timber.log.Timber
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class MediaPlayerProvider(
    fragmentActivity: NavActivity,
    val lifecycleOwner: LifecycleOwner
) {
    private val application = fragmentActivity.application
    /**
     * Created on first access; recycleLastCandidate reads it too, so even a pass with no active
     * candidates builds the player.
     */
    private val singletonService: ExoPlayerService by lazy { createExoPlayerService() }


    /**
     * Idle candidates kept for reuse; acquire takes from the front and release adds to the back,
     * so the longest-idle one is reused first.
     */
    private val inactiveCandidates = LinkedList<ExoPlayerCandidate>()
    private val activeCandidates = LinkedHashMap<UUID, ExoPlayerCandidateWrapper>()
    /**
     * Holder of the shared service from the latest pass; compared by id and label to skip
     * reassignment, and cleared by release when that holder goes away.
     */
    private var lastCandidate: ExoPlayerCandidateWrapper? = null

    /**
     * Receives an active count and a text label after every distribution pass, naming the branch
     * that was taken.
     */
    val debugCandidateChange = MutableLiveData<DistributionResult>()

    /**
     * With no replay, an emission made while no collector is subscribed (owner not resumed) is not
     * buffered, so passes only follow signals sent while resumed.
     */
    private val invokeDistribution = MutableSharedFlow<Unit>()

    init {
        lifecycleOwner.lifecycleScope.launch {
            // Only destruction is handled; the other callbacks are empty.
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                }

                override fun onStart(owner: LifecycleOwner) {
                }

                override fun onResume(owner: LifecycleOwner) {
                }

                override fun onPause(owner: LifecycleOwner) {
                }

                override fun onStop(owner: LifecycleOwner) {
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    // recycle must run first: it moves active candidates into the pool without
                    // clearing their service, so remove then releases those services too.
                    recycle()
                    remove()
                }

            })

            // Collection restarts each time the owner is resumed and stops below that state;
            // debounce(50L) collapses a burst of acquire and release calls within 50 ms into one
            // pass.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                invokeDistribution.debounce(50L).collect {
                    handleExoPlayerDistributionInternal()
                }
            }
        }
    }


    private var acquiredCount = 0
    private var maxCount = Int.MAX_VALUE

    private fun createExoPlayerCandidate(
    ): ExoPlayerCandidate {
        // Each new candidate gets its own random UUID.
        return ExoPlayerCandidate(MutableLiveData(null), UUID.randomUUID(), MutableLiveData())
    }

    private fun createExoPlayerService(
    ): ExoPlayerService {
        // The activity's application must be a TheApplication, or this cast throws
        // ClassCastException.
        val player = (application as TheApplication).createExoPlayer(true)
        val refreshState = MutableLiveData<DeprecatedLoadState?>()
        val currentSize = MutableLiveData<Size?>()
        val id = UUID.randomUUID()
        // Turns player events into the load state and video size exposed by the service.
        player.addAnalyticsListener(object : AnalyticsListener {
            override fun onVideoSizeChanged(
                eventTime: AnalyticsListener.EventTime,
                videoSize: VideoSize
            ) {
                super.onVideoSizeChanged(eventTime, videoSize)
                currentSize.value =
                    Size(videoSize.width, videoSize.height)
            }

            override fun onRenderedFirstFrame(
                eventTime: AnalyticsListener.EventTime,
                output: Any,
                renderTimeMs: Long
            ) {
                super.onRenderedFirstFrame(eventTime, output, renderTimeMs)
                // A first frame rendered after a load error does not overwrite the error state.
                if (refreshState.value?.hasError != true) {
                    refreshState.nLoaded(true)
                }
            }

            override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
                super.onIsLoadingChanged(eventTime, isLoading)
                val currentLoadingState = refreshState.value
                // A start is only recorded when nothing has loaded yet; isLoading true with a
                // state already loaded leaves it unchanged, so later buffering does not reset it.
                if (isLoading && (currentLoadingState == null || !currentLoadingState.isLoaded)) {
                    refreshState.nStartLoad(null, null)
                }
            }

            override fun onLoadError(
                eventTime: AnalyticsListener.EventTime,
                loadEventInfo: LoadEventInfo,
                mediaLoadData: MediaLoadData,
                error: IOException,
                wasCanceled: Boolean
            ) {
                super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
                // Every load error the player reports is recorded in the load state.
                refreshState.nError(error)
            }
        })
        return ExoPlayerService(
            player,
            refreshState,
            currentSize,
            id, MutableLiveData(true)
        )
    }

    data class DistributionResult(
        val activeCount: Int,
        val label: String
    )

    /**
     * Picks the best-ranked active candidate and hands it the shared service, reporting the
     * outcome to debugCandidateChange.
     */
    internal fun handleExoPlayerDistributionInternal() {
        if (activeCandidates.isEmpty()) {
            debugCandidateChange.value = DistributionResult(0, "no active[empty]")
            // With nothing active, the previous holder is detached and the shared player recycled.
            recycleLastCandidate()
            lastCandidate = null
        } else {
            // A missing position counts as offset Int.MAX_VALUE, so it loses to any set one.
            // Offsets 2 and 5 give 2 - 5 = -3, so left wins; with equal offsets the comparator
            // never returns 0, so left wins when it is across and otherwise right wins.
            val distributionRef = activeCandidates.entries
                .map { it.value }
                .minWithOrNull { left, right ->
                    // 按照优先级从高到低排序，left 排到 right 的前面时，比较结果小于0
                    fun comparePositions(): Int {
                        val leftPosition =
                            left.position.value ?: MediaPosition(Int.MAX_VALUE, false)
                        val rightPosition =
                            right.position.value ?: MediaPosition(Int.MAX_VALUE, false)

                        return if (leftPosition.nearestOffset != rightPosition.nearestOffset) {
                            // 优先按照 nearestOffset 排序，值越小，优先级越高
                            leftPosition.nearestOffset - rightPosition.nearestOffset
                        } else {
                            // nearestOffset 相同时，优先 across
                            if (leftPosition.across) {
                                -1
                            } else {
                                1
                            }
                        }
                    }
                    comparePositions()
                }
            if (distributionRef == null) {
                debugCandidateChange.value = DistributionResult(activeCandidates.size, "no active[null]")
            } else {
                // 分发
                if (distributionRef.id == lastCandidate?.id && distributionRef.label == lastCandidate?.label) {
                    // Same id and label as the current holder means the service is already in
                    // place, so nothing is reassigned or recycled.
                    debugCandidateChange.value = DistributionResult(activeCandidates.size, "unchanged ${distributionRef.id.toString().take(8)} ${distributionRef.label.take(10)}")
                } else {
                    // The previous holder's service is nulled and the player recycled before the
                    // winner receives it.
                    recycleLastCandidate()
                    // Built before lastCandidate is overwritten, so the text after last: is the
                    // previous holder's id prefix.
                    val name = distributionRef.id.toString().take(8) + " last:" + lastCandidate?.id?.toString()?.take(8)
                    debugCandidateChange.value = DistributionResult(activeCandidates.size, "min:$name")
                    lastCandidate = distributionRef
                    // The winner receives the shared player through its service LiveData.
                    distributionRef.service.value = singletonService
                }
            }
        }
    }

    /**
     * Recycles each active candidate's service and moves the candidate to the pool; the service
     * reference stays on the candidate, and acquiredCount is not reset.
     */
    internal fun recycle() {
        Timber.d("ExoPlayerProvider recycle ${activeCandidates.size}")
        activeCandidates.entries.forEach {
            val candidate = it.value
            val exoPlayerService = candidate.service.value
            exoPlayerService?.recycle()

            inactiveCandidates.add(candidate)
        }
        activeCandidates.clear()
    }

    private fun recycleLastCandidate() {
        // Runs even when lastCandidate is null; the shared player is recycled either way.
        lastCandidate?.service?.value = null
        singletonService.recycle()
    }

    /**
     * Drains the pool from the back, releasing each candidate's service if one is set; the pool is
     * empty afterwards.
     */
    internal fun remove() {
        while (inactiveCandidates.isNotEmpty()) {
            inactiveCandidates.last().service.value?.release()
            inactiveCandidates.removeLast()
        }
    }


    /**
     * Returns null only once acquiredCount reaches maxCount. Otherwise it wraps a pooled
     * candidate, or a new one when the pool is empty, with the label, registers it as active and
     * requests a pass; the service arrives later, after the debounced pass.
     */
    fun acquire(label: String): ExoPlayerCandidate? {
        Timber.d("ExoPlayerProvider acquire $acquiredCount")
        if (acquiredCount >= maxCount) {
            return null
        }
        acquiredCount += 1
        val result =
            if (inactiveCandidates.isEmpty()) {
                val candidate = createExoPlayerCandidate()
                ExoPlayerCandidateWrapper(label, candidate)
            } else {
                ExoPlayerCandidateWrapper(label, inactiveCandidates.removeFirst())
            }

        activeCandidates[result.id] = result
        sendExoPlayerDistributionSignal()

        return result
    }

    /**
     * Takes the candidate out of the active set, recycling and clearing its service, and returns
     * the unwrapped candidate to the pool so a later acquire can wrap it with a new label.
     */
    fun release(candidate: ExoPlayerCandidate) {
        Timber.d("ExoPlayerProvider release ${candidate.id}")
        candidate.service.value?.recycle()
        candidate.service.value = null
        // Forgetting the holder means the next pass will not treat a candidate with this id as
        // already holding the player.
        if (candidate.id == lastCandidate?.id) {
            lastCandidate = null
        }
        acquiredCount -= 1

        activeCandidates.remove(candidate.id)
        inactiveCandidates.addLast(if (candidate is ExoPlayerCandidateWrapper) candidate.candidate else candidate)

        sendExoPlayerDistributionSignal()
    }

    fun sendExoPlayerDistributionSignal() {
        // Emission is launched in the owner's scope, so callers need not suspend; each emit feeds
        // the debounced collector started in init.
        lifecycleOwner.lifecycleScope.launch {
            invokeDistribution.emit(Unit)
        }
    }
}
