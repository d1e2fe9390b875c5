/*
 * Shows a compact view of a thread's screening session: a video surface or a thumbnail for the
 * current stream item, playback labels and an end marker, all driven by LiveData and a flow on the
 * thread's RtmThreadModel. onViewCreated registers the fragment as canvas provider and binds every
 * observer to the view lifecycle. Joining and leaving the RTC channel follow the combined live
 * channel spec and intentToQuit flag. quit() notifies the server and RTM client first and sets
 * intentToQuit last, which makes the channel observer leave.
 */
package com.zenlevo.mercury.ui.chat.miniroom

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentScreeningRoomMiniRoomBinding
import com.zenlevo.mercury.model.LocalNowPlayingInfo
import com.zenlevo.mercury.model.RtmActivityType
import com.zenlevo.mercury.rtc.ChannelSpec
import com.zenlevo.mercury.rtc.IRtcCanvasProvider
import com.zenlevo.mercury.rtc.LiveAudienceStatus
import com.zenlevo.mercury.rtc.RtcClient
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.rtc.StreamSpec
import kotlin.jvm.internal.Ref
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireRtcClient
import com.zenlevo.mercury.ui.common.requireRtmClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.view.loadMedia
import com.zenlevo.mercury.ui.common.view.loadMediaCenterCrop
import com.zenlevo.mercury.ui.common.view.loadRawMedia
import com.zenlevo.mercurymodel.Media
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class ScreeningRoomMiniRoomFragment :
    MiniRoomFragment(R.layout.fragment_screening_room_mini_room),
    IRtcCanvasProvider {

    private val binding by viewBinding(FragmentScreeningRoomMiniRoomBinding::bind)

    /**
     * Returns null once the view is gone, so the binding is never touched outside the view's
     * lifetime.
     */
    override val canvasView: View?
        get() = if (view != null) binding.videoView else null

    /**
     * Starts false, and no shown code sets it back, so after a quit every later channel-spec
     * change also leads to leaving.
     */
    private val intentToQuit = MutableLiveData(false)

    internal val rtcClient: RtcClient
        get() = requireRtcClient()

    /**
     * Resolved on first access and then cached for the fragment instance, so later view
     * recreations reuse the same model.
     */
    private val rtmThreadModel: RtmThreadModel by lazy {
        requireRtmVMStore().requireRtmThreadModel(safeArgs.threadId)
    }

    /**
     * Paired with onResume so the screen stays on only while this fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(FLAG_KEEP_SCREEN_ON)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val threadId = safeArgs.threadId
        // Registered with the view's lifecycle owner rather than the fragment's, matching the
        // lifetime of the binding that canvasView reads.
        rtcClient.setCanvasProvider(threadId, this, viewLifecycleOwner)
        binding.closeRoomButton.setOnClickListener(::onCloseClick)
        // the last shown play item is tracked per view
        playItemId = null
        rtmThreadModel.currentStreamItem.observe(viewLifecycleOwner, ::onStreamSpecChanged)
        rtmThreadModel.currentPlayingInfo.observe(viewLifecycleOwner, ::onPlayingInfoChanged)
        rtmThreadModel.activityType.observe(viewLifecycleOwner, ::onActivityTypeChanged)
        // when live channel info changes or the room is quit
        combineLatest(rtmThreadModel.liveChannelSpec, intentToQuit)
            .observe(viewLifecycleOwner, ::onChannelSpecChanged)
        // Collection runs in the view's lifecycleScope, so it is cancelled when the view is
        // destroyed; each emitted spec goes to updatePlayStream.
        rtmThreadModel.startPlayingFlow
            .onEach { spec ->
                rtcClient.updatePlayStream(spec)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Only an event whose content is returned triggers the quit, which the combined observer
        // then turns into leaving the channel.
        rtmThreadModel.kickoutFromChat.observe(viewLifecycleOwner) { event ->
            if (event?.getContentIfNotHandled() != null) {
                intentToQuit.value = true
            }
        }
    }

    /**
     * Walks up from the fragment owning the clicked view to the nearest ActionReceiver ancestor,
     * falling back to the host activity; if neither implements it, the click does nothing.
     */
    private fun onCloseClick(view: View) {
        val fragment = view.findFragment<Fragment>()
        var current: Fragment? = fragment
        var receiver: ActionReceiver? = null
        while (current != null) {
            if (current is ActionReceiver) {
                receiver = current
                break
            }
            current = current.parentFragment
        }
        (receiver ?: fragment.activity as? ActionReceiver)?.onMiniRoomClose()
    }

    private fun loadThumbnail(media: Media?, isMp3: Boolean) {
        if (isMp3 && media == null) {
            binding.thumbView.loadRawMedia(R.raw.musiccover)
        } else {
            binding.thumbView.loadMediaCenterCrop(media)
        }
    }

    /**
     * Last rendered item id, so images reload only when the item changes; re-emitting item 42
     * updates visibility but leaves the images alone. Reset in onViewCreated so a new view
     * reloads.
     */
    private var playItemId: Long? = null

    private fun onStreamSpecChanged(streamSpec: StreamSpec?) {
        Timber.d("screening_room_mini_room ${streamSpec}")
        binding.noVideoTitle.visibility = if (streamSpec == null) VISIBLE else GONE
        binding.videoContent.visibility = if (streamSpec != null) VISIBLE else GONE
        // Music streams never show the video surface; the thumbnail and music views stand in for
        // it.
        binding.videoView.isVisible = streamSpec != null && !streamSpec.isMusic
        val newId = streamSpec?.playItem?.itemId
        if (playItemId != newId) {
            playItemId = newId
            if (streamSpec == null) {
                binding.thumbView.setImageDrawable(null)
                binding.musicView.setImageDrawable(null)
            } else {
                // Music without a thumbnail gets the animated raw cover in musicView and a static
                // cover in thumbView.
                if (streamSpec.isMusic && streamSpec.playItem.thumbnail == null) {
                    binding.musicView.loadRawMedia(R.raw.musiccover)
                    binding.thumbView.setImageResource(R.drawable.musiccover_static)
                } else {
                    // A disabled item shows an empty thumbnail instead of its media.
                    if (streamSpec.playItem.isObjectDisabled) {
                        binding.thumbView.setImageDrawable(null)
                    } else {
                        binding.thumbView.loadMedia(streamSpec.playItem.thumbnail)
                    }
                }
            }
            // Re-shown on every item change, undoing any earlier hide by onPlayingInfoChanged.
            binding.thumbView.isVisible = true
        }
    }

    private fun onPlayingInfoChanged(localNowPlayingInfo: LocalNowPlayingInfo?) {
        // Music detection comes from the model's current stream item, not from the playing info
        // argument.
        val streamSpec = rtmThreadModel.currentStreamItem.value
        val isMp3 = streamSpec?.isMusic ?: false
        val showMusicIcon = isMp3 &&
            localNowPlayingInfo != null &&
            localNowPlayingInfo.state == 1 &&
            rtmThreadModel.currentStreamItem.value?.playItem?.thumbnail == null
        binding.musicView.isVisible = showMusicIcon
        // For non-music streams, state 1 hides the thumbnail so the video surface is uncovered.
        if (localNowPlayingInfo != null &&
            localNowPlayingInfo.state == 1 &&
            !isMp3
        ) {
            binding.thumbView.isVisible = false
        }
        val showLoading = localNowPlayingInfo != null &&
            (localNowPlayingInfo.isBuffering || localNowPlayingInfo.isPreparing)
        // Parsed as (info present and state 1) or loading, so the pause label shows for null info
        // and for any other state without buffering or preparing.
        val hidePause = localNowPlayingInfo != null &&
            localNowPlayingInfo.state == 1 ||
            showLoading
        binding.pauseTitle.isGone = hidePause
        binding.loadingTitle.isVisible = showLoading
    }

    private fun onActivityTypeChanged(activityType: Int?) {
        Timber.d("screening_room_mini_room activity $activityType")
        binding.end.isVisible =
            activityType == null || activityType == RtmActivityType.NORMAL
        // Overrides the visibility set by onStreamSpecChanged; a later stream spec emission shows
        // these views again.
        if (activityType == null || activityType == RtmActivityType.NORMAL) {
            binding.videoContent.isVisible = false
            binding.noVideoTitle.isVisible = false
        }
    }

    private fun onChannelSpecChanged(
        result: Pair<ChannelSpec?, Boolean?>,
    ) {
        val channelSpec = result.first
        // A null spec or a set quit flag both lead to leaving and logging the quit, even if the
        // channel was never joined.
        if (channelSpec == null || result.second == true) {
            rtcClient.leaveChannel(threadId)
            requireRtmVMStore().logQuitActivity(threadId)
        } else {
            // Skips joining only once the fragment is destroyed; with no current view the null
            // lifecycleScope also skips the launch.
            if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                    try {
                        // Failures from the permission check or join go to handleError instead of
                        // escaping the coroutine.
                        rtcClient.checkPermissionAndJoinChannel(this@ScreeningRoomMiniRoomFragment, channelSpec, threadId)
                    } catch (e: Exception) {
                        handleError(e)
                    }
                }
            }
        }
    }

    /**
     * Runs in order: log, cancel any pending apply, quit as presenter, unsubscribe, then set the
     * flag. If any call throws, the later steps are skipped and intentToQuit stays false.
     */
    override suspend fun quit() {
        val api = requireClient()
        val rtmClient = requireRtmClient()
        val userId = requireLoggedInUserId()
        val rtmVMStore = requireRtmVMStore()
        rtmVMStore.logQuitThread(threadId)
        val rtmThreadModel = rtmVMStore.requireRtmThreadModel(threadId)
        // Any audience status other than Normal means an apply is outstanding here, so it is
        // cancelled and the status reset before quitting.
        if (rtmThreadModel.liveAudienceStatus.value != LiveAudienceStatus.Normal) {
            api.cancelFreeTalkApply(threadId)
            rtmThreadModel.setLiveAudienceStatus(LiveAudienceStatus.Normal)
        }
        api.quitAsPresenter(threadId, userId)
        rtmClient.unsubscribeThread(threadId)
        intentToQuit.value = true
    }

    companion object {
        /**
         * The stream observer's body, as the lambda stand-in BoundCallback calls it; the fragment
         * keeps the last play item id itself, so the holder goes unused. Returns Unit, as a
         * lambda's invoke does.
         */
        @JvmStatic
        fun onStreamSpecChanged(fragment: ScreeningRoomMiniRoomFragment, lastItemId: Ref.ObjectRef<Any?>, streamSpec: StreamSpec): Any {
            fragment.onStreamSpecChanged(streamSpec)
            return Unit
        }
    }
}
