/*
 * Plays one video full screen with ExoPlayer, with an optional blog panel, an NSFW cover and a
 * save or flag menu. onViewCreated gets a player from the application, loads the argument URI with
 * the request headers passed as DRM license headers, and ties the controller's visibility to the
 * toolbar, the blog panel and the system bars. onPause stops playback and shows the system bars,
 * onResume resumes playback, and onDestroy releases the player. Which media have been unlocked is
 * kept in a container scoped to the activity, so every fragment of that activity asking for the
 * same key shares it.
 */
package com.zenlevo.mercury.ui.video

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.URLUtil
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.coroutineScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.createKeyedViewModelLazy
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ActivityExoPlayerBinding
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Flag
import com.zenlevo.mercury.repository.ObjectPool
import com.zenlevo.mercury.ui.app.TheApplication
import com.zenlevo.mercury.ui.chat.detail.makeFlagQuery
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireRequestHeaderEntries
import com.zenlevo.mercury.ui.common.saveLocalMedia
import com.zenlevo.mercury.ui.common.saveRemoteMedia
import com.zenlevo.mercury.ui.common.showHud
import com.zenlevo.mercury.ui.post.detail.createExoPlayer
import com.zenlevo.mercury.utils.NSFWContainer
import com.zenlevo.mercury.utils.NSFWProvider
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurystyle.prompt.MercuryMenu
import com.zenlevo.mercurystyle.prompt.dipToPx
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.MimeTypes
import kotlinx.coroutines.launch
import timber.log.Timber

class VideoPlayerFragment : NavFragment(R.layout.activity_exo_player), NSFWProvider {

    /**
     * Created in onViewCreated and released in onDestroy. onDestroy checks isInitialized because
     * it can run without a view having been created.
     */
    private lateinit var player: ExoPlayer

    /**
     * Keyed and stored in the activity's ViewModelStore, so unlocked media ids outlive this
     * fragment.
     */
    override val nsfwContainer: NSFWContainer by createKeyedViewModelLazy(
            { "NSFW-Container" },
            NSFWContainer::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory }
    )

    private val binding by viewBinding(ActivityExoPlayerBinding::bind)

    /**
     * Parsed from the fragment arguments, or from an empty Bundle when there are none.
     */
    internal val safeArgs by ThreadSafeArgsLazy(VideoPlayerFragmentArgs::class) {
        arguments ?: Bundle()
    }

    /**
     * Resolved on first use, which happens in the NSFW click handler or in showMenu, not at
     * construction.
     */
    private val senderId by lazy {
        requireLoggedInUserId()
    }

    /**
     * First read in renderNSFW for the user's showNSFWContent preference.
     */
    private val sender by lazy {
        requireLoggedInUser()
    }

    private val objectPool: ObjectPool by lazy {
        requireObjectPool()
    }

    /**
     * Forces the DASH manifest MIME type, so the URI extension plays no part in choosing the
     * source type.
     */
    private fun buildMediaDash(uriString: String?, headers: HashMap<String, String>?): MediaItem {
        val format = MimeTypes.APPLICATION_MPD
        return MediaItem.Builder()
                .setUri(uriString)
                .setMimeType(format)
                .setDrmLicenseRequestHeaders(headers)
                .build()
    }

    /**
     * Leaves the MIME type unset, so the player decides the format from the URI itself.
     */
    private fun buildMediaGlobal(uriString: String?, headers: HashMap<String, String>?): MediaItem {
        return MediaItem.Builder()
                .setUri(uriString)
                .setDrmLicenseRequestHeaders(headers)
                .build()
    }

    private fun buildMediaHLS(uriString: String?, headers: HashMap<String, String>?): MediaItem {
        val format = MimeTypes.APPLICATION_M3U8
        return MediaItem.Builder()
                .setUri(uriString)
                .setMimeType(format)
                .setDrmLicenseRequestHeaders(headers)
                .build()
    }

    /**
     * Always delegates to the MP4 builder, whatever the URI looks like.
     */
    private fun buildMediaItem(
        uriString: String?,
        headers: HashMap<String, String>?
    ): MediaItem {
        return buildMediaItemMP4(uriString, headers)
    }

    /**
     * Marks the item as MP4 and passes the headers as DRM license request headers.
     */
    private fun buildMediaItemMP4(uriString: String?, headers: HashMap<String, String>?): MediaItem {
        val format = MimeTypes.APPLICATION_MP4
        return MediaItem.Builder()
                .setUri(uriString)
                .setMimeType(format)
                .setDrmLicenseRequestHeaders(headers)
                .build()
    }

    /**
     * The title wins whenever it is non-null, even if empty. Content is used only when the title
     * is null, and a null blog gives null.
     */
    private fun getDetailText(blog: Blog?): String? {
        return blog?.title ?: blog?.content
    }

    /**
     * Shows either the NSFW cover or the player, never both. Example: private chat, mediaLevel 2,
     * id not unlocked, preference off gives cover visible and player hidden. If the user had
     * unlocked that id, the player shows instead.
     */
    private fun renderNSFW(mediaId: Long? = null) {
        val viewNSFWContent = nsfwContainer.viewNSFWContent.value.orEmpty()
        val openNSFW = viewNSFWContent.contains(mediaId)
        val showNsfwWithConfig = openNSFW || (sender.value?.extensions?.showNSFWContent == true)
        val mediaNSFW = safeArgs.media
        // False when mediaId is null, or when the media or its level is null. Any level other than
        // 4 counts as NSFW.
        val isNSFW = mediaId?.let {
            mediaNSFW?.mediaLevel?.let { level -> level != 4 }
        } ?: false
        // Reads the pooled chat's current value. A chat missing from the pool gives null, which is
        // treated as not public.
        val chatRoom =  objectPool.get(Chat::class, safeArgs.threadId, null).value
        val isPublicChat = chatRoom?.type == 1
        val showTheNSFW = !isPublicChat and isNSFW and !showNsfwWithConfig
        binding.nsfw.root.isVisible = showTheNSFW
        binding.playerView.isVisible = !showTheNSFW
        // Runs on every render that shows the player, including right after an unlock, so a muted
        // music stream brings up the volume hint.
        if (!showTheNSFW) {
            val audioManager = requireContext()
              .getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            if (currentVolume == 0) {
                requireContext().showHud(
                  getString(R.string.apr22_impr_increase_volume_to_play), R.drawable.ic_mute_toast
                )
            }
        }
    }

    /**
     * Renders the first state, then lets taps on the cover either unlock the media or send the
     * viewer to a web page.
     */
    private fun setNSFW() {
        renderNSFW(safeArgs.media?.mediaId)
        binding.nsfw.viewContent.setOnClick {
            val isSender = senderId == safeArgs.uid
            val mediaNSFW = safeArgs.media
            // For levels 1 or 2, a viewer who is not the sender gets the modal web page with the
            // thread id and no unlock. The sender, and any other level, unlocks directly.
            if (mediaNSFW != null && (mediaNSFW.mediaLevel == 1 || mediaNSFW.mediaLevel == 2) && !isSender) {
                val params = mutableMapOf<String, Any>()
                params["threadId"] = safeArgs.threadId
                openWebBridge("guide-to-web", mode = WebBridgeMode.MODAL, queryParameters = params)
            } else {
                val mediaId = safeArgs.media?.mediaId
                mediaId?.let {
                    // The id is recorded before re-rendering so that renderNSFW can find it in the
                    // container's set.
                    nsfwContainer.addNSFWMediaId(mediaId)
                    renderNSFW(mediaId)
                }
            }
        }
    }

    /**
     * The player is attached to the view and playWhenReady is set before prepare(), so playback
     * starts as soon as the item is buffered.
     */
    private fun setSource(uriString: String?, headers: HashMap<String, String> = HashMap()) {
        Timber.d("@_@ setSource")
        val mediaItem = buildMediaItem(uriString, headers)
        binding.playerView.player = player
        player.playWhenReady = true
        player.setMediaItem(mediaItem)
        player.prepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::player.isInitialized) {
            player.release()
        }
        Timber.d("@_@ video destroy")
    }

    /**
     * Restores the system bars so the next screen does not inherit the hidden state, then pauses
     * without releasing.
     */
    override fun onPause() {
        super.onPause()
        Timber.d("@_@ video pause")
        showSystemUI()
        player.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player.play()
    }

    override fun onStop() {
        super.onStop()
        Timber.d("@_@ video stop")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBarContents.barVisibility.value = View.GONE
        val uriString = safeArgs.uriString
        val blogId = safeArgs.blogId
        val circleId = safeArgs.circleId
        val blog = requireObjectPool().get(Blog::class, blogId, null)
        // True when either id is 0. In that case the blog panel is hidden now and kept hidden by
        // the controller listener.
        val blogUI = blogId == 0L || circleId == 0L
        binding.toolbarLayout.background.isVisible = false
        binding.blogDetail.root.makeGoneIf(blogUI)
        val app = requireActivity().application as TheApplication
        // The view can be created again while this instance survives, for example on return from
        // the back stack, so the previous player is released first.
        if (this::player.isInitialized) {
            player.release()
        }
        player = app.createExoPlayer(true)
        Timber.d("@_@ video player view created")
        val headers = requireRequestHeaderEntries()
        // Header pairs are spread into a map, so for a repeated key the last pair wins.
        setSource(uriString, hashMapOf(*headers.toTypedArray()))
        binding.blogDetail.setTitle(safeArgs.title)
        // Controls hide after 3000 ms without interaction, which also hides the toolbar and the
        // system bars through the listener below.
        binding.playerView.controllerShowTimeoutMs = 3000
        binding.blogDetail.setBlog(blog)
        binding.blogDetail.blogContent.setOnClickListener {
            openWebBridge("blog/$blogId")
        }
        binding.blogDetail.viewDetail.setOnClickListener {
            openWebBridge("blog/$blogId")
        }
        val translationX = requireContext().screenDisplay().widthPixels
        val toolbarTextViewWidthTarget = (translationX - requireContext().dipToPx(102F)) / 3f

        binding.blogDetail.userInfo.setOnClickListener { onUserInfoClick(this, blog, it) }

        binding.toolbarLayout.root.fitsSystemWindows = true
        binding.toolbarLayout.overlayCloseButton.setOnClick { performBack() }
        binding.toolbarLayout.overlayMoreButton.isVisible = safeArgs.showMenu
        binding.toolbarLayout.overlayMoreButton.setOnClick {  showMenu(it) }
        // Keeps the toolbar and blog panel in step with the player controls, and shows the system
        // bars only while the controls are visible.
        binding.playerView.setControllerVisibilityListener { visibility ->
            if (blogUI) {
                binding.blogDetail.root.isVisible = false
            } else {
                binding.blogDetail.bottomSpacing.visibility = visibility
                binding.blogDetail.root.visibility = visibility
            }
            binding.toolbarLayout.root.visibility = visibility
            if (visibility == View.VISIBLE)showSystemUI()
            else hideSystemUI()
        }
        // Held by the touch closure across events, so each MOVE is measured from the last DOWN.
        var startY = 0F
        var movedY: Float
        // Swiping down far enough on the player closes the screen
        binding.playerView.setOnTouchListener { _, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    movedY = event.y
                    val distanceY = movedY - startY
                    Timber.d("distance: $distanceY")

                    // Only a downward drag counts. Example: DOWN at y=100 and MOVE to y=900 gives
                    // 800, which is over 777 px, so the screen goes back.
                    if (movedY - startY > 777F) {
                        Timber.d("go down")
                        performBack()
                    }
                }
            }
            // Returning false leaves the event to the player view, so taps still toggle the
            // controls.
            return@setOnTouchListener false
        }
        setNSFW()
    }

    /**
     * Save is always offered. Flag is added only when the viewer is not the uploader.
     */
    private fun showMenu(anchorView: View) {
        MercuryMenu(requireContext()).apply {
            addItem(R.string.save) {
                lifecycle.coroutineScope.launch {
                    // File URLs are saved as local media. Any other URI is wrapped in a Media
                    // holding a single resource with the argument dimensions.
                    val saved = if (!URLUtil.isFileUrl(safeArgs.uriString)) {
                        val media = Media(
                          baseUrl = safeArgs.uriString,
                          resourceList = listOf(
                            Media.Resource(
                              url = safeArgs.uriString,
                              width = safeArgs.videoWidth,
                              height = safeArgs.videoHeight
                            )
                          )
                        )
                        saveRemoteMedia(media)
                    } else {
                        saveLocalMedia(safeArgs.uriString)
                    }
                    if (saved) infoHud(R.string.video_saved)
                    else infoHud(R.string.web3_v0_failed_to_save_video)
                }
            }
            val isSender = senderId == safeArgs.uid
            if (!isSender) {
                addItem(R.string.flag) {
                    try {
                        // A message id takes precedence over a blog id. A blog is flagged only
                        // when it is not a description and media is present. Otherwise the tap
                        // does nothing.
                        if (safeArgs.messageId != 0L) {
                            val queries = makeFlagQuery(
                                safeArgs.messageId,
                                7,
                                false,
                                Flag.Extensions(
                                    threadId = safeArgs.threadId
                                )
                            )
                            openWebBridge("flag", mode = WebBridgeMode.LAYER, queryParameters = queries)
                        } else if (safeArgs.blogId != 0L && !safeArgs.isDescription && safeArgs.media != null) {
                            val queries = makeFlagQuery(
                                safeArgs.blogId,
                                2,
                                false,
                                Flag.Extensions(
                                  flagMedia = safeArgs.media,
                                  flagMediaLocation = 1
                                )
                            )
                            openWebBridge("flag", mode = WebBridgeMode.LAYER, queryParameters = queries)
                        }
                    } catch (e: Exception) {
                        Timber.d("error msg: $e")
                    }
                }
            }
        }.show()
    }

    private fun hideSystemUI() {
        val decorView = requireActivity().window.decorView
        // Immersive mode: both bars are hidden, and the bars come back when the user swipes from
        // an edge.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN or // hide status bar
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }

    private fun showSystemUI() {
        val decorView = requireActivity().window.decorView
        // The layout flags set in hideSystemUI stay set here, so the content keeps its full-screen
        // layout and does not jump when the bars toggle.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }


    companion object {
        @JvmStatic
        fun onUserInfoClick(fragment: VideoPlayerFragment, blog: LiveData<Blog>, view: View) = with(fragment) {
            if (safeArgs.circleId == 0L) {
                openWebBridge("user/${blog.value?.uid?.toString() ?: "null"}")
            }
        }
    }
}
