/*
 * Opens media full screen: a video opens a video player screen, and an image list opens a
 * HermesImageViewer gallery with NSFW masking, a save and flag menu and a blog detail overlay.
 * revealMedia and the single-provider revealImageProvider only build an ImageProvider list and
 * pass it on to the list version of revealImageProvider. On the image path, one LiveData list of
 * revealed media ids is shared by the per-page NSFW values, the reveal callbacks and the dismiss
 * listener. getDetailView builds the overlay view and binds it to the blog LiveData.
 */
package com.zenlevo.mercury.ui.common

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.navPresentFragment
import com.zenlevo.hermes.nav.presentNavActivity
import com.zenlevo.hermes.nav.safePush
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermesphotoview.HermesImageViewer
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.BlogDetailInVideoBinding
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.ui.chat.detail.makeFlagQuery
import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercury.ui.common.view.MediaImageProvider
import com.zenlevo.mercury.ui.common.view.viewSizeForMedia
import com.zenlevo.mercury.ui.common.view.loop
import com.zenlevo.mercury.ui.common.view.toImageProvider
import com.zenlevo.mercury.ui.home.MainActivity
import com.zenlevo.mercury.ui.post.detail.NSFWEvent
import com.zenlevo.mercury.ui.video.VideoPlayerFragment
import com.zenlevo.mercury.ui.video.VideoPlayerFragmentArgs
import com.zenlevo.mercury.utils.NSFWProvider
import com.zenlevo.mercury.utils.addNSFWMediaId
import com.zenlevo.mercury.utils.convertToNSFW
import com.zenlevo.mercury.utils.showNSFWContentDirectly
import com.zenlevo.mercurymodel.CircleMemberTitle
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurystyle.prompt.MercuryMenu
import com.zenlevo.mercurystyle.prompt.dipToPx
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File
import timber.log.Timber

/**
 * Builds the gallery's overlay view. The layout is inflated with no parent, so the caller must
 * attach it. The blog, the title and the lifecycle owner are bound so that the bound LiveData
 * keeps updating the view while the owner is active.
 */
fun View.getDetailView(
        blog: LiveData<Blog>,
        lifecycleOwner: LifecycleOwner,
        fragment: NavFragment,
        title: CircleMemberTitle?,
        circleId: Long,
): View {
    Timber.d("@_@ user mod: ${blog.value?.author?.userMood?.type}")
    val binding: BlogDetailInVideoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.blog_detail_in_video, null, false
    )
    // Without a lifecycle owner, data binding would not observe the blog LiveData and the views
    // would not refresh when it changes.
    binding.lifecycleOwner = lifecycleOwner
    binding.blog = blog
    binding.title = title
    // This is checked only once, at inflation. The row stays hidden if the blog had no value yet
    // or circleId is 0, even if the blog loads later.
    binding.userInfoContainer.visibility =
            if (blog.value == null || circleId == 0L) View.GONE else View.VISIBLE
    // Inside a circle, this opens the circle user card as a modal and returns without touching
    // HermesImageViewer.d. Outside a circle, it calls cancel on HermesImageViewer.d and then
    // pushes the author's user page.
    binding.userInfo.setOnClickListener {
        if (circleId != 0L) {
            val b = blog.value ?: return@setOnClickListener
            val uid = b.uid
            fragment.openWebBridge(
                    "circle/$circleId/user-card/$uid",
                    WebBridgeMode.MODAL
            )
            return@setOnClickListener
        }
        HermesImageViewer.d?.apply {
            Timber.d("dialog dismiss: ")
            cancel()
        }
        fragment.safePush {
            fragment.openWebBridge("user/${blog.value?.author?.uid}", WebBridgeMode.PUSH)
        }
    }
    if (title != null) {
        val unitSize = (context.screenDisplay().widthPixels - context.dipToPx(102f)) / 3f
        binding.userTitle.userTitle.setOnClickListener {
            HermesImageViewer.d?.apply {
                Timber.d("dialog dismiss: ")
                dismiss()
            }
        }
    }
    // The view-detail and content clicks both open the blog page. If the blog has no value, the
    // path becomes "blog/null".
    binding.viewDetail.setOnClickListener {
        Timber.d("viewdetails Click ")
        HermesImageViewer.d?.apply {
            Timber.d("dialog dismiss: ")
            dismiss()
        }
        fragment.openWebBridge("blog/${blog.value?.blogId ?: "null"}")
    }
    binding.blogContent.setOnClickListener {
        HermesImageViewer.d?.apply {
            Timber.d("dialog dismiss: ")
            dismiss()
        }
        fragment.openWebBridge("blog/${blog.value?.blogId ?: "null"}")
    }
    return binding.root
}

/**
 * Wraps one provider in a one-item list at position 0. isDescription, circleMemberTitle, threadId
 * and uid keep their defaults.
 */
fun NavFragment.revealImageProvider(
        imageView: View,
        imageProvider: ImageProvider,
        mediaOwnerMap: Map<String, MediaOwner> = emptyMap(),
        blogId: Long = 0L,
        circleId: Long = 0L,
        messageId: Long = 0L,
        showMenu: Boolean = true,
) {
    revealImageProvider(
            imageView,
            0,
            listOf(imageProvider),
            mediaOwnerMap,
            blogId = blogId,
            circleId = circleId,
            messageId = messageId,
            showMenu = showMenu,
    )
}


/**
 * Maps each Media to an ImageProvider. The positional arguments fill mediaOwnerMap, blogId,
 * circleId, isDescription and circleMemberTitle in that order. messageId and threadId stay 0, and
 * showMenu stays true.
 */
fun NavFragment.revealMedia(
        imageView: View,
        position: Int,
        mediaList: List<Media>,
        mediaOwnerMap: Map<String, MediaOwner> = emptyMap(),
        blogId: Long = 0L,
        circleId: Long = 0L,
        isDescription: Boolean = false,
        title: CircleMemberTitle? = null,
        uid: Long = 0L
) {
    val mediaProviders = mediaList.map { it.toImageProvider() }
    revealImageProvider(
            imageView,
            position, mediaProviders, mediaOwnerMap, blogId, circleId, isDescription, title,
            uid = uid
    )
}

/**
 * Picks the provider at position. A video goes to the video player, and any other case (including
 * a position out of range) opens the image gallery starting at that position. uid is treated as
 * the owner of the content, and threadId is used to look up the chat.
 */
fun NavFragment.revealImageProvider(
        imageView: View,
        position: Int,
        imageProviders: List<ImageProvider>,
        mediaOwnerMap: Map<String, MediaOwner> = emptyMap(),
        blogId: Long = 0L,
        circleId: Long = 0L,
        isDescription: Boolean = false,
        circleMemberTitle: CircleMemberTitle? = null,
        messageId: Long = 0L,
        threadId: Long = 0L,
        uid: Long = 0L,
        showMenu: Boolean = true,
) {
    // An empty list is only logged, together with the call's ids, and nothing is shown.
    if (imageProviders.isEmpty()) {
        Timber.e(
                Exception(
                        "revealImage empty provider " +
                                "threadId: $threadId " +
                                "uid: $uid " +
                                "messageId: $messageId " +
                                "blogId: $blogId circleId: $circleId " +
                                "$mediaOwnerMap ${position}"
                )
        )
        return
    }
    // A position outside the list gives null here. That is not a video, so the image branch runs.
    val provider = imageProviders.elementAtOrNull(position)
    if (provider?.isVideo == true) {
        val it = provider.toEditingMedia()

        // An explicit uid takes priority. Otherwise the media's author from mediaOwnerMap is used,
        // and the player receives 0 if neither is known.
        val itemId = if (uid != 0L) uid else mediaOwnerMap[provider.mediaId]?.authorId

        // Local media plays from its own uri and size. Otherwise the best-quality uploaded
        // resource is used, and if there is none, nothing opens. The !! assumes uploadedMedia is
        // set whenever localMedia is null.
        if (it.localMedia != null) {
            val args = VideoPlayerFragmentArgs(
                    it.localMedia.uriString,
                    it.localMedia.width,
                    it.localMedia.height,
                    blogId,
                    circleId,
                    messageId,
                    threadId,
                    itemId ?: 0L,
                    isDescription,
                    circleMemberTitle,
                    mediaOwnerMap[provider.mediaId]?.flagExt?.flagMedia,
                    showMenu,
            ).toBundle()
            // Inside MainActivity, the player is reached through that activity's navigation graph.
            // Any other host presents a separate activity for VideoPlayerFragment.
            if (activity is MainActivity) {
                imageView.navPresentFragment(R.id.navigation_exo_player, args)
            } else {
                presentNavActivity(VideoPlayerFragment::class, args)
            }
        } else {
            val r = it.uploadedMedia!!.bestQualityResource
            if (r != null) {
                val args = VideoPlayerFragmentArgs(
                        r.url,
                        r.width,
                        r.height,
                        blogId,
                        circleId,
                        messageId,
                        threadId,
                        itemId ?: 0L,
                        isDescription,
                        circleMemberTitle,
                        mediaOwnerMap[provider.mediaId]?.flagExt?.flagMedia,
                        showMenu,
                ).toBundle()
                if (activity is MainActivity) {
                    imageView.navPresentFragment(R.id.navigation_exo_player, args)
                } else {
                    presentNavActivity(VideoPlayerFragment::class, args)
                }
            }
        }
    } else {
        // The blog LiveData is looked up by blogId and bound to the overlay from getDetailView.
        val blog = requireObjectPool().get(Blog::class, blogId, null)
        // This size later picks the best-fit url for each page.
        val maxSize = imageView.viewSizeForMedia
        // Returns silently when the fragment has no context, for example when it is detached.
        val context = this.context ?: return

        // findFragment throws when the view is not hosted by a fragment
        val hostFragment = try {
            imageView.findFragment<Fragment>()
        } catch (e: Exception) {
            null
        }
        // nearest fragment in the parent chain, else its activity, that provides NSFW state
        val nsfwParent: NSFWProvider? = hostFragment?.let { start ->
            generateSequence(start) { it.parentFragment }
                    .firstNotNullOfOrNull { it as? NSFWProvider }
                    ?: start.activity as? NSFWProvider
        }
        // When no NSFWProvider is found, there is no container. contents then becomes a fresh
        // local list, so reveals last only for this viewer and are reported when it is dismissed.
        val nsfwContainer = nsfwParent?.nsfwContainer

        val contents = nsfwContainer?.viewNSFWContent ?: MutableLiveData(emptyList())
        val loggedInUserId = requireLoggedInUserId()
        val showDirectly = showNSFWContentDirectly()
        // uid defaults to 0, so isSelf is false unless the caller passes the content owner.
        val isSelf = loggedInUserId == uid
        val chat = requireObjectPool().get(Chat::class, threadId, null)
        // Each page gets its own LiveData derived from contents. Adding a revealed id re-evaluates
        // every page. In direct chats the content is shown directly, the same as when the user
        // setting allows it.
        val nsfwContents = imageProviders.map {
            contents.map { contents ->
                it.convertToNSFW(
                        contents ?: emptyList(), isSelf, uid,
                        showDirectly || chat.value?.type == ChatType.DIRECT
                )
            }
        }
        HermesImageViewer.Builder(
                context,
                imageProviders.mapIndexed { i, it ->
                    val nsfwContent = nsfwContents[i]
                    // A provider with no image url becomes an empty StaticPhoto whose click does
                    // nothing.
                    val url = it.bestQualityImageUrl
                    if (url == null) {
                        StaticPhoto(null, null, nsfwContent, onClick = {})
                    } else {
                        val bestFitUrl = it.getBestFitImageUrl(maxSize)
                        // animated formats are detected from the file extension of the url without query
                        val extension = File(Uri.parse(url).buildUpon().clearQuery().build().toString())
                                .extension.lowercase()
                        // If no media id is found here, tapping a masked photo does nothing.
                        val mediaId = it.loop { (this as? MediaImageProvider)?.media?.mediaId }

                        val authorId = mediaOwnerMap[it.mediaId]?.authorId
                        val mediaLevel = mediaOwnerMap[it.mediaId]?.flagExt?.flagMedia?.mediaLevel
                        // When the media is not the viewer's own and its flag level is 1 or 2, the
                        // guide page opens as a modal (with threadId) instead of revealing.
                        // Otherwise the id is added to contents, which unmasks that page through
                        // nsfwContents.
                        val onReveal: (Long) -> Unit = { id ->
                            if (authorId != loggedInUserId && (mediaLevel == 1 || mediaLevel == 2)) {
                                val query = mutableMapOf<String, Any>()
                                query["threadId"] = threadId
                                openWebBridge("guide-to-web", WebBridgeMode.MODAL, queryParameters = query)
                            } else {
                                contents.addNSFWMediaId(id)
                            }
                        }
                        // Only gif and webp are treated as animated. For example, "b.GIF?w=1"
                        // loses its query and lowercases to "gif". An extension-less url becomes a
                        // StaticPhoto.
                        if (extension != "gif" && extension != "webp") {
                            StaticPhoto(url, bestFitUrl, nsfwContent, onClick = { mediaId?.let(onReveal) })
                        } else {
                            AnimatedPhoto(url, bestFitUrl, nsfwContent, viewNSFWContent = { mediaId?.let(onReveal) })
                        }
                    }
                })
                .withMenuListener { index, dialog ->
                    val imageProvider = imageProviders[index]
                    val menu = MercuryMenu(context)
                    val nsfwProvider = nsfwContents[index].value
                    // Save is offered only while the page is not masked as NSFW or its value is
                    // still null.
                    if (nsfwProvider == null || !nsfwProvider.nsfw) {
                        menu.addItem(R.string.save) {
                            // A file url is saved from local storage. Any other url is saved from
                            // the provider's media, which is null for providers that are not
                            // MediaImageProvider. In both cases a success or failure message is
                            // shown.
                            MainScope().launch {
                                val url = imageProvider.bestQualityImageUrl
                                val saved = if (URLUtil.isFileUrl(url)) {
                                    this@revealImageProvider.saveLocalMedia(url)
                                } else {
                                    this@revealImageProvider.saveRemoteMedia(
                                            (imageProvider as? MediaImageProvider)?.media
                                    )
                                }
                                this@revealImageProvider.infoHud(
                                        if (saved) R.string.image_saved else R.string.failed_to_save_image
                                )
                            }
                        }
                    }
                    // Flagging is offered only when the content owner is not the logged-in user.
                    // With owner data, the media's own object is flagged. Without it, the blog is
                    // flagged (object type 2), except for descriptions or when there is no blog.
                    if (uid != loggedInUserId) {
                        if (mediaOwnerMap.isNotEmpty()) {
                            Timber.d("@_@ media: ${imageProvider.mediaId}")
                            val owner = mediaOwnerMap[imageProvider.mediaId]
                            if (owner != null) {
                                menu.addItem(R.string.flag) {
                                    dialog.dismiss()
                                    val query = makeFlagQuery(
                                            owner.ownerSpec.objectId,
                                            owner.ownerSpec.objectType,
                                            false,
                                            owner.flagExt
                                    )
                                    openWebBridge("flag", WebBridgeMode.LAYER, queryParameters = query)
                                }
                            }
                        } else if (!isDescription && blogId != 0L) {
                            menu.addItem(R.string.flag) {
                                dialog.dismiss()
                                val query = makeFlagQuery(blogId, 2, false, null)
                                openWebBridge("flag", WebBridgeMode.LAYER, queryParameters = query)
                            }
                        }
                    }
                    menu.show()
                }
                .withStartPosition(position)
                .withDismissListener {
                    // Only when no shared container exists must the reveals be handed on. The
                    // nearest NSFWEvent in the fragment chain, or else its activity, receives the
                    // final revealed list, and nothing is reported if neither exists.
                    if (nsfwContainer == null) {
                        val fragment = hostFragment ?: return@withDismissListener
                        val event = generateSequence(fragment) { it.parentFragment }
                                .firstNotNullOfOrNull { it as? NSFWEvent }
                                ?: fragment.activity as? NSFWEvent
                                ?: return@withDismissListener
                        event.onViewContent(contents.value ?: emptyList())
                    }
                }
                .setOverlayView(showMenu)
                .addView(
                        imageView.getDetailView(
                                blog,
                                this,
                                this,
                                circleMemberTitle,
                                circleId
                        ),
                        blogId != 0L
                )
                .build()
                .show()
    }
}
