/*
 * Binds one media item, image or video, into a list row and sizes its container from the media's
 * proportions once the row has been measured. For video, it borrows an ExoPlayerCandidate from the
 * item's playerProvider while the row is visible. Visibility reaches the holder through its own
 * viewVisibleState (variant 0 only) or through onParentVisibleChanged. While a candidate is held,
 * LiveData observations bind the player surface, start playback and drive the play button,
 * thumbnail and volume icon; releaseCandidate cancels them and hands the candidate back. Scroll
 * callbacks report the row's distance from the container's vertical midline to the candidate and
 * then signal the provider.
 */
package com.zenlevo.mercury.ui.post.detail

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.utils.Observation
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.trackedObserve
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.LayoutMediaHolderDebugLabelBinding
import com.zenlevo.mercury.databinding.MediaViewBinding
import com.zenlevo.mercury.ui.chat.detail.lowVolumeToast
import com.zenlevo.mercury.ui.common.getHumanReadableMessage
import com.zenlevo.mercury.ui.common.volumeState
import com.zenlevo.mercurymodel.Media
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import timber.log.Timber

class MediaViewHolder(
    val binding: MediaViewBinding,
    val variant: Int
) : ListItemViewHolder<MediaHolder>(binding) {

    /**
     * Holds the observations made in acquireCandidate; releaseCandidate unobserves and clears them
     * as one batch.
     */
    private val observations = mutableListOf<Observation<*>>()
    /**
     * The candidate currently borrowed from the provider, or null when none is held; onScrolled
     * and onVolumeClick do nothing without it.
     */
    private var candidate: ExoPlayerCandidate? = null
    /**
     * One Rect reused by every scroll callback, so getHitRect writes into it instead of
     * allocating.
     */
    private val hitRect = Rect()

    init {
        if (variant == 0) {
            // Only variant 0 follows its own visibility, and other variants depend on
            // onParentVisibleChanged. distinctUntilChanged keeps repeated equal states from
            // acquiring or releasing twice. observeForever has no lifecycle owner, so this
            // observer lasts as long as the holder.
            viewVisibleState.map { it.isVisible }.distinctUntilChanged().observeForever(::visibleChanged)
        }

        binding.volume.setOnClick(::onVolumeClick)
    }

    override fun onBind(itemHolder: MediaHolder) {
        binding.viewModel = itemHolder
        val media = itemHolder.media.uploadedMedia
        val localMedia = itemHolder.media.localMedia

        val roundedContainer =
            binding.roundedContainer.apply { setCornerRadius(itemHolder.cornerRadius) }

        binding.root.setPadding(
            itemHolder.horizontalMargin,
            binding.root.paddingTop,
            itemHolder.horizontalMargin,
            binding.root.paddingBottom
        )

        binding.playerContainer.visibility = if (itemHolder.media.isVideo) View.VISIBLE else View.GONE
        val playerView = binding.playerView

        val layout = binding.root
        val imageView = binding.imageView
        when {
            // Branch priority is an existing uploaded media first, then local media, then a bare
            // specifiedRatio; with none of these, no size is set.
            media != null && media.exists -> {
                // For video, the cover image's dimensions decide the row size.
                val resource = if (media.isVideo) {
                    media.cover?.bestQualityResource
                } else {
                    media.bestQualityResource
                }
                // A width of 0 or 1 is treated as missing and collapses the image instead of
                // dividing by it.
                if (resource != null && resource.width > 1) {
                    // Posted so measuredWidth is read after layout, since during binding it can
                    // still be stale or zero.
                    layout.post {
                        val mediaWidth = layout.measuredWidth - layout.paddingLeft - layout.paddingRight
                        // specifiedRatio is height over width: a ratio of 0.5 and width 1000 give
                        // 500. Without it, a 1920x1080 resource at width 1000 gives 1000*1080/1920
                        // = 562.5, rounded to 563.
                        val mediaHeight = if (itemHolder.specifiedRatio > 0) {
                            (itemHolder.specifiedRatio * mediaWidth).roundToInt()
                        } else {
                            (mediaWidth.toFloat() * resource.height / resource.width).roundToInt()
                        }
                        val layoutParams: ViewGroup.LayoutParams = roundedContainer.layoutParams
                        // The container height adds back the root's vertical padding around the
                        // media height.
                        layoutParams.height = layout.paddingTop + mediaHeight + layout.paddingBottom
                        roundedContainer.layoutParams = layoutParams
                        if (media.isVideo) {
                            val playerLayoutParams: ViewGroup.LayoutParams = playerView.layoutParams
                            // The player height always follows the resource's own proportions,
                            // even when specifiedRatio set the container height.
                            playerLayoutParams.height =
                                (mediaWidth.toFloat() * resource.height / resource.width).roundToInt()
                            playerView.layoutParams = playerLayoutParams
                        }
                    }
                } else {
                    // Height is written into the existing layout params without reassigning them,
                    // so this line alone does not request a new layout.
                    imageView.layoutParams.height = 0
                }
            }
            // Local media is sized from its own width and height, and only when its uri is not
            // blank.
            localMedia != null -> {
                if (localMedia.uriString.trim().isNotEmpty()) {
                    layout.post {
                        val mediaWidth = layout.measuredWidth - layout.paddingLeft - layout.paddingRight
                        val mediaHeight =
                            (mediaWidth.toFloat() * localMedia.height / localMedia.width).roundToInt()
                        val layoutParams: ViewGroup.LayoutParams = roundedContainer.layoutParams
                        // Unlike the uploaded branch, no padding is added to this height.
                        layoutParams.height = mediaHeight
                        roundedContainer.layoutParams = layoutParams
                    }
                } else {
                    imageView.layoutParams.height = 0
                }
            }
            // With no media but a ratio, the image view is sized directly instead of the rounded
            // container.
            itemHolder.specifiedRatio > 0 -> {
                binding.root.post {
                    val mediaWidth = layout.measuredWidth - layout.paddingLeft - layout.paddingRight
                    val layoutParams: ViewGroup.LayoutParams = imageView.layoutParams
                    layoutParams.height = (itemHolder.specifiedRatio * mediaWidth).roundToInt()
                    imageView.layoutParams = layoutParams
                }
            }
        }

        // This is the initial state of the play button; once a candidate is held, the observer in
        // onBindCandidate overrides it.
        binding.videoPlayButton.visibility =
            if (itemHolder.showVideoIndicator && itemHolder.media.isVideo) View.VISIBLE else View.GONE
    }

    /**
     * Only video rows report their position, since only they hold candidates.
     */
    override fun onContainerScrolled(itemHolder: MediaHolder, container: RecyclerView) {
        super.onContainerScrolled(itemHolder, container)
        if (itemHolder.media.isVideo) {
            itemView.getHitRect(hitRect)
            onScrolled(hitRect, container.height)
        }
    }

    /**
     * Lets a host measure a different view, such as an ancestor row. getHitRect gives coordinates
     * relative to that view's parent.
     */
    fun onParentScrolled(itemView: View, recyclerViewHeight: Int) {
        itemView.getHitRect(hitRect)
        onScrolled(hitRect, recyclerViewHeight)
    }

    fun onParentVisibleChanged(isVisible: Boolean) {
        visibleChanged(isVisible)
    }

    /**
     * Recycling returns the player so an off-screen row keeps none.
     */
    override fun onRecycled() {
        super.onRecycled()

        Timber.d("ExoPlayer onRecycled [${candidate?.id}]")
        releaseCandidate()
    }

    private fun visibleChanged(isVisible: Boolean) {
        if (isVisible) {
            acquireCandidate()
        } else {
            releaseCandidate()
        }
    }

    private fun acquireCandidate() {
        // Acquisition quietly does nothing unless a MediaHolder is bound, uploaded media exists,
        // the item is a video with a url, and the provider hands back a candidate.
        val itemHolder = itemHolderOrNull as? MediaHolder ?: return
        val media = itemHolder.media.uploadedMedia ?: return
        val mediaUrl = itemHolder.media.videoUrl
        if (itemHolder.media.isVideo && mediaUrl != null) {
            val candidate = itemHolder.playerProvider?.acquire(mediaUrl) ?: return
            Timber.d("ExoPlayer acquireCandidate [${candidate.id}]")

            observations.addAll(onBindCandidate(candidate, media))

            // Set before refreshPositionWhenAcquire, because onScrolled only reports to a non-null
            // candidate.
            this.candidate = candidate
            refreshPositionWhenAcquire()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onBindCandidate(
        acquired: ExoPlayerCandidate,
        media: Media
    ): List<Observation<*>> {
        // The volume button appears only while a candidate is held; onUnbindCandidate hides it
        // again.
        binding.volume.visibility = if (itemHolder.showVolumeButton) View.VISIBLE else View.GONE

        // The debug overlay from setupDebug() is not attached here.
        val debugLabelBinding: LayoutMediaHolderDebugLabelBinding? = null

        val service = acquired.service
        // Follows whichever service the candidate currently has; with no service the state is
        // null, so isLoaded is false.
        val loadState = service.switchMap { it?.state ?: MutableLiveData<DeprecatedLoadState?>(null) }
        val isLoaded = loadState.map { it != null && it.isLoaded }

        return buildList<Observation<*>> {
            // The play button shows while the video is not loaded and the fragment view is at
            // least RESUMED; a null visible state hides it.
            add(
                viewVisibleState
                    .combineLatest(isLoaded)
                    .map { (visibleState, loaded) ->
                        loaded != true &&
                            visibleState?.fragmentViewState?.isAtLeast(Lifecycle.State.RESUMED) == true
                    }
                    .trackedObserve(this@MediaViewHolder) { showPlayButton ->
                        binding.videoPlayButton.visibility = if (showPlayButton) View.VISIBLE else View.GONE
                    }
            )
            // The still image stays visible until the player reports loaded, then hides to uncover
            // the player.
            add(
                isLoaded
                    .trackedObserve(this@MediaViewHolder) { loaded ->
                        binding.imageView.visibility = if (!loaded) View.VISIBLE else View.GONE
                    }
            )
            add(
                loadState
                    .trackedObserve(this@MediaViewHolder) { state ->
                        if (debugLabelBinding != null) {
                            debugLabelBinding.state.text = when {
                                state == null -> "null"
                                state.isLoaded -> "loaded"
                                state.isLoading -> "loading"
                                state is DeprecatedLoadState.ERROR ->
                                    state.throwable.getHumanReadableMessage(context)
                                else -> "unknown"
                            }
                        }
                    }
            )
            // The fallback LiveData has no value and emits nothing, so without a service the
            // volume icon keeps its last state.
            add(
                service
                    .switchMap { it?.isMute ?: MutableLiveData<Boolean>() }
                    .trackedObserve(this@MediaViewHolder) {
                        onMuteState(it)
                    }
            )
            // Each non-null service emitted binds the surface and starts playback, so a service
            // swap rebinds; null is ignored.
            add(
                service
                    .trackedObserve(this@MediaViewHolder) {
                        onService(it, media)
                    }
            )
        }
    }

    private fun onService(service: ExoPlayerService?, media: Media) {
        if (service != null) {
            service.bindSurface(binding.playerView)
            service.play(media)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onScrolled(hitRect: Rect, rvHeight: Int) {
        // Distance is measured to the nearer edge. With height 1000, the midline is 500. A row
        // spanning 300..800 gives distances 200 and 300, is in view, and reports 200. A row
        // spanning 600..900 gives 100 and 400, is not in view, and reports 100.
        val parentMidline = rvHeight / 2
        val topDistance = abs(hitRect.top - parentMidline)
        val bottomDistance = abs(hitRect.bottom - parentMidline)
        val isInView = hitRect.top <= parentMidline && parentMidline <= hitRect.bottom

        candidate?.let { candidate ->
            candidate.updatePosition(
                MediaPosition(
                    min(topDistance, bottomDistance),
                    isInView
                )
            )

            // The provider is signalled after every position update, not only when the position
            // changes.
            itemHolder.playerProvider?.sendExoPlayerDistributionSignal()
        }

        // The position text updates only if a view tagged "debug" already exists under the root.
        findDebugView()?.let {
            val debugLabelBinding = LayoutMediaHolderDebugLabelBinding.bind(it)
            debugLabelBinding.position.text = "$topDistance,$bottomDistance - $isInView"
        }
    }

    private fun onMuteState(isMute: Boolean) {
        // The icon shows one of two levels, 0.0 when muted and 1.0 otherwise.
        binding.volumeView.volumeState(if (isMute) 0.0 else 1.0)
    }

    private fun releaseCandidate() {
        // Does nothing when no candidate is held. The candidate is handed back before its
        // observers are removed and the field is cleared.
        candidate?.let {
            Timber.d("ExoPlayer releaseCandidate [${it.id}]")
            onUnbindCandidate(it)
            observations.forEach { observation -> observation.unobserve() }
            observations.clear()
            candidate = null
        }
    }

    private fun onUnbindCandidate(candidate: ExoPlayerCandidate) {
        binding.volume.visibility = View.GONE

        findDebugView()

        itemHolder.playerProvider?.release(candidate)
    }

    private fun onVolumeClick(view: View) {
        // Does nothing until a service exists and its mute state has a value. Unmuting also shows
        // the low-volume toast.
        val service = candidate?.service?.value ?: return
        val isMute = service.isMute.value ?: return

        if (isMute) {
            // unmute
            service.unmute()
            view.context.lowVolumeToast()
        } else {
            // mute
            service.mute()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupDebug(
        candidate: ExoPlayerCandidate
    ): Pair<LayoutMediaHolderDebugLabelBinding, List<Observation<*>>> {
        val parent = binding.root as FrameLayout

        // An overlay already tagged "debug" is reused. Otherwise a new one is inflated into the
        // root, which must be a FrameLayout for the cast above, and tagged so findDebugView can
        // find it.
        val debugLabelBinding: LayoutMediaHolderDebugLabelBinding =
            findDebugView()?.let { LayoutMediaHolderDebugLabelBinding.bind(it) }
                ?: LayoutMediaHolderDebugLabelBinding.inflate(LayoutInflater.from(context), parent, true)
                    .also { it.root.tag = "debug" }

        // Shows the first 8 characters of the candidate id and the last 10 of the video url.
        debugLabelBinding.uuid.text = candidate.id.toString().take(8)
        debugLabelBinding.label.text = itemHolder.media.videoUrl?.takeLast(10)

        val observations = buildList<Observation<*>> {
            add(
                candidate.service.trackedObserve(this@MediaViewHolder) { service ->
                    debugLabelBinding.playerId.text = service?.id?.toString()?.take(8)
                }
            )
        }
        return Pair(debugLabelBinding, observations)
    }

    private fun refreshPositionWhenAcquire() {
        // Walk up the view tree to the enclosing RecyclerView.
        var parent: ViewParent? = itemView.parent
        // The item view may sit below intermediate parents, so the walk climbs until it reaches a
        // RecyclerView. If none is found, no position is reported.
        while (parent != null && parent !is RecyclerView) {
            parent = parent.parent
        }
        val rv = (parent as? RecyclerView) ?: return
        itemView.getHitRect(hitRect)
        onScrolled(hitRect, rv.height)
    }

    private fun findDebugView(): ConstraintLayout? =
        binding.root.findViewWithTag<ConstraintLayout>("debug")
}
