/*
 * Binds media, user icons, colours and drawn shapes into Android views, mostly by turning a Media,
 * LocalMedia or EditingMedia into an ImageProvider and handing one of its URLs to Glide. Most
 * loaders go through loadImageProviderImpl or a sibling that loads once and then keeps one
 * layout-change listener under the R.id.view_listeners_for_image tag, reloading whenever the
 * view's width or height changes; any later sibling call removes the listener an earlier call
 * left. A few loaders store the last URL under R.id.image_view_url and skip a repeat of the same
 * URL. Many Glide calls are skipped when the view's context is an activity that is already
 * destroyed, and WebP drawables get their crop or mask through a separate
 * WebpDrawableTransformation so animated images look like static ones. The announcement helpers
 * size a container to the screen and download the matching file off the main thread.
 */
package com.zenlevo.mercury.ui.common.view

import android.app.Activity
import android.widget.ImageView
import com.zenlevo.hermesglide.view.OvalImageView
import com.zenlevo.hermesglide.view.RoundedRectImageView
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.ui.common.setMediaSource
import com.zenlevo.mercury.ui.post.compose.BackgroundInfo
import com.zenlevo.mercurymodel.Character
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.MiniUser
import com.zenlevo.mercurymodel.User
import com.bumptech.glide.Glide
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.hermes.utils.isLightColor
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermesglide.view.ScaleErrorImageViewTarget
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercurystyle.prompt.dipToPx
import com.bumptech.glide.Priority
import kotlin.math.roundToInt
import android.content.Context
import android.net.Uri
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.getAspectFitTo
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.getSize
import com.zenlevo.mercury.model.Blog
import shape.ShapeBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.zenlevo.hermesglide.trans.BlendMaskTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.zenlevo.mercury.utils.RoundedCornerCenterCrop
import com.zenlevo.mercury.utils.RoundedCornersCenterCrop
import com.zenlevo.mercury.ui.transaction.safeToInteger
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.CenterInside
import android.widget.FrameLayout
import com.zenlevo.hermesglide.view.MaskedImageView
import java.util.UUID
import timber.log.Timber

/**
 * With a null backgroundInfo both media fields read as null, so setMediaSource gets "#111111", a
 * null background and showEmpty false; with uploaded media present it gets a null color and the
 * background.
 */
fun RoundedRectImageView.backgroundInfoDefault(backgroundInfo: BackgroundInfo?) {
    val background = backgroundInfo?.background
    // A solid color is only used when there is no media; it defaults to dark grey
    val color = if (background?.localMedia == null && background?.uploadedMedia == null) {
        backgroundInfo?.backgroundColor ?: "#111111"
    } else {
        null
    }
    setMediaSource(color, background, backgroundInfo?.showEmpty == true)
}

/**
 * Unlike backgroundInfoDefault, a missing backgroundColor stays null here, so with no media and no
 * color setMediaSource receives null for both.
 */
fun RoundedRectImageView.backgroundInfoNew(backgroundInfo: BackgroundInfo?) {
    val background = backgroundInfo?.background
    // A solid color is only used when there is no media; no default color here
    val color = if (background?.localMedia == null && background?.uploadedMedia == null) {
        backgroundInfo?.backgroundColor
    } else {
        null
    }
    setMediaSource(color, background, backgroundInfo?.showEmpty == true)
}

/**
 * Uses the provider's best-quality URL rather than a size-fitted one, and loadWebp applies an
 * optional center crop; the EditingMedia must hold uploaded or local media for toImageProvider to
 * succeed.
 */
fun ImageView.binding_loadBestEditingMedia(media: EditingMedia?) {
    loadBestImageProviderImpl(this, media?.toImageProvider()) {
        loadWebp(it)
    }
}

fun ImageView.binding_loadBestMedia(media: Media?) {
    loadBestMedia(media)
}

/**
 * The checks run in order, so a character that is both disabled and deleted shows the disabled
 * icon; a null character falls through to the no-avatar branch and gets the circular placeholder.
 */
fun OvalImageView.binding_loadCircleCharacter(character: Character?) {
    if (character != null && character.isObjectOrContentDisabled) {
        setImageResource(R.drawable.icon_disable_common)
    } else if (character != null && character.isObjectDeleted) {
        setImageResource(R.drawable.mask_src_circle)
    } else if (character?.avatar == null) {
        // No avatar: show the circular placeholder, unless the hosting activity is already gone
        val context = context
        // Glide.with rejects a destroyed activity with an exception, so the placeholder load is
        // skipped then; a non-activity context always loads.
        if (context !is Activity || !context.isDestroyed) {
            Glide.with(this)
                .load(R.drawable.ic_character_no_preview_circle)
                .circleCrop()
                .into(this)
        }
    } else {
        loadImageProviderImpl(this, character?.avatar?.toImageProvider()) {
            loadImageWithUrl(it)
        }
    }
}

/**
 * A null user skips both state checks and loads with a null provider, so loadImageWithUrl receives
 * a null URL and withBorder true; the border is drawn only when the user has no profile frame
 * resource.
 */
fun OvalImageView.binding_loadCirclUserIcon(user: User?) {
    if (user != null && user.isObjectOrContentDisabled) {
        setImageResource(R.drawable.icon_disable_common)
    } else if (user != null && user.isObjectDeleted) {
        setImageResource(R.drawable.mask_src_circle)
    } else {
        loadImageProviderImpl(this, user?.icon?.toImageProvider()) {
            loadImageWithUrl(it, withBorder = user?.profileFrame?.res == null)
        }
    }
}

/**
 * Unlike binding_loadCirclUserIcon there is no disabled or deleted check here; only the profile
 * frame decides whether withBorder is true.
 */
fun OvalImageView.binding_loadCirclUserIconMini(user: MiniUser?) {
    loadImageProviderImpl(this, user?.icon?.toImageProvider()) {
        loadImageWithUrl(it, withBorder = user?.profileFrame?.res == null)
    }
}

/**
 * Passes true as the second argument to loadImageWithUrl, the same slot rrivLoadBestMedia fills
 * with its fitCenter flag.
 */
fun RoundedRectImageView.binding_loadFitEditingMedia(media: EditingMedia?) {
    loadImageProviderImpl(this, media?.toImageProvider()) {
        loadImageWithUrl(it, true)
    }
}

fun ImageView.binding_loadFitMedia(media: Media?) {
    loadFitMedia(media)
}

fun ImageView.binding_loadEditingMedia(media: EditingMedia?) {
    loadImageProvider(media?.toImageProvider())
}

fun ImageView.binding_loadEditRoleMedia(media: Media?) {
    loadMediaAsDiamondEdit(media)
}

fun ImageView.binding_loadEditRoleLocalMedia(media: LocalMedia?) {
    loadLocalMediaAsDiamond(media)
}

/**
 * Example: a 1920-high, 1080-wide local image gives 1920 / 1080 ≈ 1.78, outside 0.9 to 1.1, so
 * true is passed; a 1000 by 1000 image gives 1.0 and false.
 */
fun RoundedRectImageView.binding_loadFitPopMedia(editingMedia: EditingMedia?) {
    // Height-to-width ratio of the local or uploaded media, 0 when unknown
    val ratio = if (editingMedia?.localMedia != null) {
        if (editingMedia.localMedia.width != 0) {
            editingMedia.localMedia.height * 1.0f / editingMedia.localMedia.width
        } else {
            0f
        }
    } else if (editingMedia?.uploadedMedia != null) {
        // Only the first resource in the list supplies the dimensions; a missing list or zero
        // width gives a ratio of 0, which also leads to true being passed.
        val height = editingMedia.uploadedMedia.resourceList?.getOrNull(0)?.height ?: 0
        val width = editingMedia.uploadedMedia.resourceList?.getOrNull(0)?.width ?: 0
        if (width != 0) height * 1.0f / width else 0f
    } else {
        0f
    }
    loadImageProviderImpl(this, editingMedia?.toImageProvider()) { url ->
        // Only nearly square media (ratio between 0.9 and 1.1) get false here
        loadImageWithUrl(url, !(ratio > 0.9f && ratio < 1.1f))
    }
}

fun RoundedRectImageView.binding_loadImageProvider(imageProvider: ImageProvider?) {
    loadImageProviderImpl(this, imageProvider) { url ->
        loadImageWithUrl(url)
    }
}

fun ImageView.binding_loadInsideMedia(media: Media?) {
    loadInsideMedia(media)
}

fun ImageView.binding_loadLocalMedia(media: LocalMedia?) {
    loadLocalMedia(media)
}

fun ImageView.binding_loadMedia(media: Media?) {
    loadMedia(media)
}

fun ImageView.binding_loadMediaByIndex(media: Media?, resIndex: Int) {
    loadMediaByIndex(media, resIndex)
}

fun ImageView.binding_loadMediaCenterCrop(media: Media?) {
    loadMediaCenterCrop(media)
}

/**
 * Runs at Priority.IMMEDIATE; the retry on error is left to loadImageWithUrlAndErrorRetry.
 */
fun OvalImageView.binding_loadMediaImmediateWithRetry(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        loadImageWithUrlAndErrorRetry(url, Priority.IMMEDIATE)
    }
}

fun ImageView.binding_loadMediaWithPlaceHolder(media: Media?) {
    loadMediaWithPlaceHolder(media)
}

/**
 * A null editingMedia returns before loadImageProviderImpl, so the previous image and any layout
 * listener stay on the view.
 */
fun RoundedRectImageView.binding_loadMenuEditingMedia(editingMedia: EditingMedia?) {
    if (editingMedia == null) {
        return
    }
    loadImageProviderImpl(this, editingMedia.toImageProvider()) { url ->
        loadImageWithUrl(url)
    }
}

fun ImageView.binding_loadRawMedia(media: Media?) {
    loadStickerS(media)
}

fun RoundedRectImageView.binding_loadRoundLocalMedia(localMedia: LocalMedia?) {
    loadImageProviderImpl(this, localMedia?.toImageProvider()) { url ->
        loadImageWithUrl(url)
    }
}

/**
 * Uploaded stickers load by their narrowest-resource sticker Uri, which bypasses the provider and
 * its layout listener; local-only or null media go through loadImageProvider, whose URL check
 * skips repeats.
 */
fun ImageView.binding_loadStickerTabMedia(editingMedia: EditingMedia?) {
    if (editingMedia?.uploadedMedia != null) {
        loadLowerSticker(editingMedia.uploadedMedia)
    } else {
        loadImageProvider(editingMedia?.toImageProvider())
    }
}

/**
 * Only the disabled state gets a fixed image here; a deleted user goes through normal loading of
 * displayIcon.
 */
fun OvalImageView.binding_loadUserIcon(user: User?) {
    if (user != null && user.isObjectOrContentDisabled) {
        setImageResource(R.drawable.icon_disable_common)
    } else {
        loadImageProviderImpl(this, user?.displayIcon?.toImageProvider()) { url ->
            loadImageWithUrl(url)
        }
    }
}

/**
 * Uses the same sizing as ensureAnnouncementMediaImpl, so the container matches the resource that
 * gets downloaded; a null media leaves the layout params untouched.
 */
fun ViewGroup.binding_setAnnouncementAspectMedia(media: Media?) {
    if (media != null) {
        val maxAspect = context.getAnnouncementAspect(media)
        layoutParams.width = maxAspect.width
        layoutParams.height = maxAspect.height
    }
}

fun ImageView.binding_setBackgroundColor(color: String?) {
    setBackgroundColor(getIntColor(color))
}

/**
 * Unlike backgroundInfoDefault this checks only whether background is null, not its media fields,
 * and always passes showEmpty as false.
 */
fun RoundedRectImageView.binding_setBackgroundOrColorWithDefaultColor(backgroundInfo: BackgroundInfo?) {
    val background = backgroundInfo?.background
    // The colour is only used when there is no background media
    val color = if (background == null) backgroundInfo?.backgroundColor ?: "#111111" else null
    setMediaSource(color, background, false)
}

fun View.binding_setBackgroundTintHex(hex: String?) {
    backgroundTintList = ColorStateList.valueOf(BubbleTheme.safeParseColor(hex))
}

/**
 * A media without a usable best-quality resource yields Size(0, 0), collapsing the container; a
 * null media leaves the layout params unchanged.
 */
fun ViewGroup.binding_setBlogAspectMedia(media: Media?) {
    if (media != null) {
        val metrics = context.screenDisplay()
        // Example: a 1080-pixel-wide screen gives 1080 * 266 / 375 = 766.08, rounded to 766, so
        // the media is fitted into a 766 by 766 box.
        val scaleToRoundUp = (metrics.widthPixels * 266 / 375.0f).roundToInt()
        val size = media.getBestFitViewSize(
            Size(scaleToRoundUp, scaleToRoundUp)
        ) ?: Size(0, 0)
        layoutParams.width = size.width
        layoutParams.height = size.height
    }
}

fun ImageView.binding_setBorderTintHex(hex: String?) {
    foregroundTintList = ColorStateList.valueOf(BubbleTheme.safeParseColor(hex))
}

fun ImageView.binding_setBorderTintHexWithDefaultPurple(hex: String?) {
    foregroundTintList = ColorStateList.valueOf(BubbleTheme.safeParseColorWithDefaultPurple(hex))
}

fun ImageView.binding_setCircleLocalMedia(media: LocalMedia?) {
    loadLocalMediaAsCircle(media)
}

/**
 * Invalid colors leave the current drawable in place; valid ones become a filled rectangle with a
 * 2 dp corner radius.
 */
fun ImageView.binding_setContentColor(color: String?) {
    if (BubbleTheme.checkColorValid(color)) {
        val radius = context.dipToPx(2f).toFloat()
        setImageDrawable(GradientDrawable().apply {
            cornerRadius = radius;
            setColor(BubbleTheme.safeParseColor(color))
        })
    }
}

/**
 * Light backgrounds get BubbleTheme.ColorBlack80 text and all others get ColorWhite, keeping text
 * readable on the parsed color.
 */
fun TextView.binding_setReverseTextHex(hex: String?) {
    setTextColor(if (BubbleTheme.safeParseColor(hex).isLightColor) BubbleTheme.ColorBlack80 else BubbleTheme.ColorWhite)
}

/**
 * Builds a fresh target on each call; loadWebp and loadMediaWithError use it as their default
 * error target, with CENTER scale type and R.drawable.img_failed_bg.
 */
private fun ImageView.buildScaleErrorImageViewTarget(): ScaleErrorImageViewTarget {
    return ScaleErrorImageViewTarget(this, ImageView.ScaleType.CENTER, R.drawable.img_failed_bg)
}

/**
 * Runs [doLoad] unless the view belongs to an activity that is already destroyed.
 */
fun View.checkActivity(doLoad: () -> Unit) {
    // Any non-activity context, and a null one, goes straight to doLoad.
    context?.takeIf { it is Activity }?.let {
        if ((it as Activity).isDestroyed) {
            return
        }
    }
    doLoad()
}

/**
 * Does nothing when the circle or its themeColor is null; otherwise the parsed theme color frames
 * displayCircleIcon with a 10 dp corner radius.
 */
fun ImageView.circleIcon(circle: Circle?) {
    circle?.themeColor?.let { color ->
        loadMediaWithColoredRoundCorner(
                circle.displayCircleIcon,
                getIntColor(color), 10f
        )
    }
}

//-----------------------------------------------------------------------------------------
// Announcements

suspend fun Context.ensureAnnouncementMedia(blog: Blog): File? {
    // Moves the blocking download off the caller's thread; any Exception thrown by
    // ensureAnnouncementMediaImpl, including its IllegalStateException and Glide's timeout, is
    // logged and turned into a null result.
    return withContext(Dispatchers.IO) {
        try {
            ensureAnnouncementMediaImpl(blog)
        } catch (e: Exception) {
            Timber.e(e, "ensureAnnouncementMedia failed.")
            null
        }
    }
}

/**
 * Blocks the calling thread for up to 20 seconds, so it may only run off the main thread, as
 * ensureAnnouncementMedia does; it throws IllegalStateException when the blog has no popupImage or
 * no fitting resource with a URL.
 */
@Throws(TimeoutException::class)
private fun Context.ensureAnnouncementMediaImpl(blog: Blog): File {
    val announcement = blog.extensions?.popupImage
        ?: throw IllegalStateException("Bad Announcement")
    // Chooses the resource for the same screen-derived box used by getAnnouncementAspect, so the
    // file matches what the view will show.
    val resource = announcement.getBestFitResource(getAnnouncementAspect(announcement))
    // submit() returns a future and get waits for the file; besides TimeoutException it can throw
    // the execution and interruption exceptions of a Java future.
    val file = resource?.url?.let { url ->
        Glide.with(this)
            .`as`(File::class.java)
            .priority(Priority.IMMEDIATE)
            .load(url)
            .submit()
            .get(20, TimeUnit.SECONDS)
    } ?: throw IllegalStateException("Bad Media")

    return file
}

/**
 * Get "Best fit" size for Announcement Media.
 *
 * - Scale to 88% of the screen width and 80% of the screen height.
 * - Keeps the original aspect, without keeping the original size when it is smaller than the view size.
 */
fun Context.getAnnouncementAspect(media: Media): Size {
    // Example: a 1080 by 2400 screen gives w = 950 (950.4 rounded) and h = 1920.
    val w = screenDisplay().widthPixels.times(0.88).roundToInt()
    val h = screenDisplay().heightPixels.times(0.8).roundToInt()
    // Passing false lets a resource smaller than the box scale up; without a usable resource the
    // result is Size(0, 0).
    return media.getBestFitViewSize(Size(w, h), false) ?: Size(0,0)
}

fun Media.getBestFitViewSize(
    boundingSize: Size,
    keepsSizeIfSmaller: Boolean = true
): Size? {
    // Returns null when there is no best-quality resource or it has a zero dimension, and callers
    // then fall back to Size(0, 0).
    val resource = bestQualityResource ?: return null
    if (resource.width == 0 || resource.height == 0) return null

    return Size(resource.width, resource.height).getAspectFitTo(
        boundingSize,
        keepsSizeIfSmaller
    )
}


//-----------------------------------------------------------------------------------------
// Sticker

val Media.highResolutionStickerUrl: Uri?
    get() {
        // Picks the widest resource, the first one if several tie, and keeps its URL except for
        // the scheme, which becomes "sticker"; a null list, an empty list or a null URL gives
        // null.
        return resourceList?.let {
            val resource = it.maxByOrNull { it.width }
            resource?.url?.let {
                Uri.parse(it).buildUpon().scheme("sticker").build()
            }
        }
    }

/**
 * Same as highResolutionStickerUrl but takes the narrowest resource; loadLowerSticker,
 * loadStickerS and loadStickerMessageImmediate load this Uri.
 */
val Media.lowResolutionStickerUrl: Uri?
    get() {
        return resourceList?.let {
            val resource = it.minByOrNull { it.width }
            resource?.url?.let {
                Uri.parse(it).buildUpon().scheme("sticker").build()
            }
        }
    }

//-----------------------------------------------------------------------------------------
// Size
val View.viewSizeForMedia: Size
    get() {
        // Example: a 1080 by 600 view at density 3 becomes 1080 / 3 * 2 = 720 by 400; at density 2
        // or below the size is kept as is.
        val density = context.screenDisplay().density
        return getSize().toSizeForMedia(density)
    }

//-----------------------------------------------------------------------------------------

fun ImageView.loadBackground(media: Media?) {
    // Size-fitted URL at Priority.IMMEDIATE, with no transformation from loadWebpImmediate.
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        loadWebpImmediate(url)
    }
}

/**
 * Same listener handling as loadImageProviderImpl, but doLoad always receives bestQualityImageUrl,
 * so a size change reloads the same URL rather than a better fitting one.
 */
fun ImageView.loadBestImageProviderImpl(
    provider: ImageProvider?,
    doLoad: (url: String?) -> Unit
) {
    (getTag(R.id.view_listeners_for_image) as? ViewListenersForImage)?.let { listeners ->
        removeOnLayoutChangeListener(listeners.onLayout)
        setTag(R.id.view_listeners_for_image, null)
    }

    // A null provider still calls doLoad, with a null URL, which clears or replaces what the view
    // showed.
    if (context !is Activity || !(context as Activity).isDestroyed) {
        doLoad(provider?.bestQualityImageUrl)
    }

    // The listener is stored under the shared tag so the next loader call on this view can remove
    // it; without that, old listeners would pile up and reload stale media.
    provider?.let { imageProvider ->
        // Reload the best image whenever the view's size changes.
        val layoutListener = View.OnLayoutChangeListener { _, l, t, r, b, pl, pt, pr, pb ->
            if (r - l != pr - pl ||
                b - t != pb - pt
            ) {
                if (context !is Activity || !(context as Activity).isDestroyed) {
                    doLoad(imageProvider.bestQualityImageUrl)
                }
            }
        }
        addOnLayoutChangeListener(layoutListener)
        setTag(R.id.view_listeners_for_image, ViewListenersForImage(layoutListener))
    }
}

/**
 * Best-quality URL through loadWebp, so an optional center crop and no placeholder or error image.
 */
fun ImageView.loadBestMedia(media: Media?) {
    loadBestImageProviderImpl(media?.toImageProvider()) { url ->
        loadWebp(url)
    }
}

/**
 * Uses safeCircleCrop so animated WebP is cropped to a circle as well.
 */
fun ImageView.loadCircleMedia(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        Glide.with(this).load(url).safeCircleCrop().into(this)
    }
}

/**
 * Sets the view background rather than its image; the radius is given in dp and converted to
 * pixels.
 */
fun ImageView.loadColorWithRoundCorner(color: String, radius: Float) {
    val radiusPx = dipToPx(radius)
    val builder = ShapeBuilder()
    builder.attributes.shape = GradientDrawable.RECTANGLE
    builder.attributes.solidColor = BubbleTheme.safeParseColor(color)
    builder.setCornerRadius(radiusPx)

    background = builder.build()
}

fun ImageView.loadDiceMessageImmediate(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        loadWebpImmediate(url)
    }
}

/**
 * Unlike loadColorWithRoundCorner, radiusPx and stroke are already in pixels; the fill always
 * comes from R.color.disabled_view_bg and color only tints the stroke.
 */
fun ImageView.loadDisableIconColorRoundCorner(color: Int, radiusPx: Int, stroke: Int) {
    val builder = ShapeBuilder()
    builder.attributes.apply {
        shape = GradientDrawable.RECTANGLE
        strokeColor = color
        strokeWidth = stroke
    }
    builder.attributes.solidColor = getColorCompat(R.color.disabled_view_bg)
    builder.setCornerRadius(radiusPx)
    background =  builder.build()
}

/**
 * Despite the name, loadWebp applies an optional center crop; the placeholder is set only when
 * placeHolderResId is non-null.
 */
fun ImageView.loadFitMedia(media: Media?, placeHolderResId: Int? = null) {
    loadImageProviderImpl(media?.toImageProvider()) {
        loadWebp(it, placeHolderRes = placeHolderResId)
    }
}

fun ImageView.loadMedia(
    media: Media?,
    placeHolderRes: Int? = null
) {
    loadImageProviderImpl(media?.toImageProvider()) {
        loadWebp(it, placeHolderRes = placeHolderRes)
    }
}

/**
 * Blends the center-cropped image with the circle masks and shows mask_src_circle as a placeholder
 * until it loads.
 */
fun ImageView.loadMediaAsCircle(
    media: Media?
) {
    loadImageProviderImpl(media?.toImageProvider()) {
        loadWithBlendMask(it, R.drawable.mask_src_circle, R.mipmap.mask_over_circle)
    }
}

fun ImageView.loadMediaAsCircleFast(
    media: Media?
) {
    loadImageProviderImpl(media?.toImageProvider()) {
        // Same masks as loadMediaAsCircle but at Priority.HIGH, so it is scheduled ahead of
        // default-priority loads.
        loadWithBlendMask(it, R.drawable.mask_src_circle, R.mipmap.mask_over_circle, Priority.HIGH)
    }
}

/**
 * Loads with no transformation; the destroyed check here covers a FragmentActivity context only.
 */
fun ImageView.loadMediaApplayXml(
    media: Media?
) {
    loadImageProviderImpl(media?.toImageProvider()) {
        if ((context as? FragmentActivity)?.isDestroyed != true) {
            Glide.with(this)
                .load(it)
                .into(this)
        }
    }
}

fun ImageView.loadInsideMedia(
    media: Media?
) {
    loadImageProviderImpl(media?.toImageProvider()) {
        loadWebpInisde(it)
    }
}

/**
 * Bypasses the provider path, so it neither removes nor installs the tagged layout listener.
 */
fun ImageView.loadLowerSticker(
    media: Media?
) {
    Glide.with(this)
        .load(media?.lowResolutionStickerUrl)
        .placeholder(R.drawable.ic_sticker_placeholder)
        .into(this)
}

/**
 * Uses mask_over_circle_newly as the overlay, where the Media circle loaders use the mipmap
 * mask_over_circle.
 */
fun ImageView.loadLocalMediaAsCircle(
    media: LocalMedia?
) {
    loadImageProviderImpl(media?.toImageProvider()) {
        loadWithBlendMask(it, R.drawable.mask_src_circle, R.drawable.mask_over_circle_newly)
    }
}

fun ImageView.loadLocalMedia(
    media: LocalMedia?
) {
    loadImageProviderImpl(media?.toImageProvider()) {
        loadWebp(it)
    }
}

fun ImageView.loadLocalMediaAsCircleEdit(
    media: LocalMedia?
) {
    loadImageProviderImpl(media?.toImageProvider()) {
        loadWithBlendMask(it, R.drawable.mask_role_disabled_image, R.drawable.diamond_edit)
    }
}

/**
 * Same masks as loadLocalMediaAsCircleEdit and loadMediaAsDiamondEdit.
 */
fun ImageView.loadLocalMediaAsDiamond(
    media: LocalMedia?
) {
    loadImageProviderImpl(media?.toImageProvider()) {
        loadWithBlendMask(it, R.drawable.mask_role_disabled_image, R.drawable.diamond_edit)
    }
}

/**
 * Loads a WaterMark model built from the "unavailable" string, then center-crops it and applies
 * the z-card nine-patch mask with no overlay.
 */
fun ImageView.loadDisableZCard() {
    val multiTransformation =
        MultiTransformation(
            CenterCrop(),
            BlendMaskTransformation(R.drawable.z_card_mask_nine_patch, null)
        )
    Glide.with(context)
        .load(WaterMark(context.getString(R.string.unavailable)))
        .apply(RequestOptions.bitmapTransform(multiTransformation))
        .into(this)
}

/**
 * Padding keeps the disabled icon inset inside the stroked background, and CENTER keeps it at its
 * own size.
 */
fun ImageView.loadDisabledIcon(
    color: Int,
    radiusPx: Int,
    padding: Int,
    stroke: Int
) {
    setPadding(padding, padding, padding, padding)
    scaleType = ImageView.ScaleType.CENTER
    val factory = ShapeBuilder()
        .apply {
            attributes.shape = 0
            attributes.strokeColor = color
            attributes.strokeWidth = stroke
            val activeColor = getColorCompat(R.color.disabled_view_bg)
            attributes.solidColor = activeColor
            setCornerRadius(radiusPx)
        }
    background = factory.build()
    setImageResource(R.drawable.ic_disabled)
}

/**
 * dontAnimate shows the resource at once instead of fading it in.
 */
fun ImageView.loadDrawable(@DrawableRes res: Int) {
    if ((context as? FragmentActivity)?.isDestroyed != true) {
        Glide.with(this)
            .load(res)
            .dontAnimate()
            .into(this)
    }
}

/**
 * The thumbnail request runs alongside the full one and is shown until the full image arrives;
 * both skip transformations, so the image keeps its own proportions.
 */
fun ImageView.loadFullscreenImage(url: String?, thumbnailUri: String?) {
    if ((context as? FragmentActivity)?.isDestroyed != true) {
        Glide.with(this)
            .load(url)
            .thumbnail(
                Glide.with(this)
                    .load(thumbnailUri)
                    .dontTransform()
            )
            .dontTransform()
            .into(this)
    }
}

/**
 * Same listener pattern as loadImageProviderImpl, but it reloads the same drawable on size
 * changes; a null drawable is still loaded to clear the view and installs no listener.
 */
fun ImageView.loadImageDrawable(
    drawable: Drawable?
) {
    val tag = getTag(R.id.view_listeners_for_image) as? ViewListenersForImage
    if (tag != null) {
        removeOnLayoutChangeListener(tag.onLayout)
        setTag(R.id.view_listeners_for_image, null)
    }
    if ((context as? Activity)?.isDestroyed != true) {
        Glide.with(this)
            .load(drawable)
            .into(this)
    }

    if (drawable != null) {
        val layoutListener: View.OnLayoutChangeListener =
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Only a change in width or height reloads; a view that only moves keeps its
                    // image.
                    if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                        if ((context as? Activity)?.isDestroyed != true) {
                            Glide.with(this@loadImageDrawable)
                                .load(drawable)
                                .into(this@loadImageDrawable)
                        }
                    }
                }
            }
        addOnLayoutChangeListener(layoutListener)
        setTag(R.id.view_listeners_for_image, ViewListenersForImage(layoutListener))
    }

}

/**
 * Skips the load when the URL matches the one stored under R.id.image_view_url, including reloads
 * fired by the layout listener for an unchanged URL.
 */
fun ImageView.loadImageProvider(imageProvider: ImageProvider?) {
    loadImageProviderImpl(imageProvider) {
        // A missing tag reads as "", so a null URL never matches and is loaded each time.
        val tag = getTag(R.id.image_view_url) as? String ?: ""
        if (!TextUtils.equals(tag, it)) {
            setTag(R.id.image_view_url, it)
            loadWebp(it)
        }
    }
}

/**
 * Gives doLoad the URL that best fits the view's current media size and repeats that after each
 * size change; the URL is recomputed because a new size can select a different resource.
 */
fun ImageView.loadImageProviderImpl(
    provider: ImageProvider?,
    doLoad: (String?) -> Unit
) {
    // Only one tagged listener exists per view, shared with loadBestImageProviderImpl,
    // loadSecondResImageProviderImpl and loadImageDrawable, so any of them replaces the others.
    val tag = getTag(R.id.view_listeners_for_image) as? ViewListenersForImage
    if (tag != null) {
        removeOnLayoutChangeListener(tag.onLayout)
        setTag(R.id.view_listeners_for_image, null)
    }

    // A view not yet laid out reports its current size, which the layout listener corrects once
    // the real size arrives.
    if ((context as? Activity)?.isDestroyed != true) {
        doLoad(provider?.getBestFitImageUrl(viewSizeForMedia))
    }


    if (provider != null) {
        // Reload the best fitting image whenever the view size changes.
        val layoutListener: View.OnLayoutChangeListener =
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                        if ((context as? Activity)?.isDestroyed != true) {
                            doLoad(provider.getBestFitImageUrl(viewSizeForMedia))
                        }
                    }
                }
            }
        addOnLayoutChangeListener(layoutListener)
        setTag(R.id.view_listeners_for_image, ViewListenersForImage(layoutListener))
    }
}

@JvmName("loadImageProviderImplOf") fun loadImageProviderImpl(view: ImageView, provider: ImageProvider?, doLoad: (String?) -> Unit) =
    view.loadImageProviderImpl(provider, doLoad)

@JvmName("loadBestImageProviderImplOf") fun loadBestImageProviderImpl(view: ImageView, provider: ImageProvider?, doLoad: (url: String?) -> Unit) =
    view.loadBestImageProviderImpl(provider, doLoad)

@JvmName("loadSecondResImageProviderImplOf") fun loadSecondResImageProviderImpl(view: ImageView, provider: ImageProvider?, index: Int, doLoad: (String?) -> Unit) =
    view.loadSecondResImageProviderImpl(provider, index, doLoad)

fun ImageView.loadMediaAsCircleImmediate(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        loadWithBlendMask(url, R.drawable.mask_src_circle, R.mipmap.mask_over_circle, Priority.IMMEDIATE)
    }
}

fun ImageView.loadMediaAsRoundCorner(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        loadWithBlendMask(url, R.drawable.mask_src_round, R.mipmap.mask_over_round)
    }
}

fun ImageView.loadMediaAsTakedRole(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        loadWithBlendMask(url, R.drawable.mask_role_disabled_image, R.drawable.mask_role_foreground)
    }
}

fun ImageView.loadMediaAsDiamond(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        loadWithBlendMask(url, R.drawable.mask_role_disabled_image, R.mipmap.mask_over_rhombus_white_large)
    }
}

fun ImageView.loadMediaAsDiamondEdit(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        loadWithBlendMask(url, R.drawable.mask_role_disabled_image, R.drawable.diamond_edit)
    }
}

fun ImageView.loadMediaAsDiamondBold(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        loadWithBlendMask(url, R.drawable.mask_role_disabled_image, R.drawable.diamond_board)
    }
}

/**
 * Loads an empty Media with the disabled role masks; the mask_role_disabled_image placeholder
 * shows while loading, and in place of the image if no URL comes back.
 */
fun ImageView.loadMediaAsDisabledRole() {
    loadImageProviderImpl(this, Media().toImageProvider()) { url ->
        loadWithBlendMask(url, R.drawable.mask_role_disabled_image, R.drawable.mask_role_foreground)
    }
}

fun ImageView.loadMediaAsDisabledRoleIcon() {
    loadImageProviderImpl(this, Media().toImageProvider()) { url ->
        loadWithBlendMask(url, R.drawable.mask_role_disable, R.drawable.mask_role_foreground)
    }
}

fun ImageView.loadMediaAsEmptyRoleWithoutPlusSign(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        loadWithBlendMask(url, R.drawable.mask_role_disabled_image, R.drawable.mask_empty_role)
    }
}

fun ImageView.loadMediaAsObjectDisableCircle(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        loadWithBlendMask(url, R.drawable.object_disabled_user, R.mipmap.mask_over_circle)
    }
}

fun ImageView.loadMediaAsDisableCircle(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        loadWithBlendMask(url, R.drawable.icon_disable_common, R.mipmap.mask_over_circle)
    }
}

/**
 * Uses the resource at index instead of a size-fitted one and shows img_image_failed on error.
 */
fun ImageView.loadMediaByIndex(media: Media?, index: Int) {
    loadSecondResImageProviderImpl(this, media?.toImageProvider(), index) {
        loadProviderWithPlaceHolder(it)
    }
}

fun ImageView.loadMediaCenterInside(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) {
        loadWebpInisde(it)
    }
}

fun ImageView.loadMediaCenterCrop(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) {
        loadWebp(it)
    }
}

fun ImageView.loadMediaAsCircleSlow(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        loadWithBlendMask(url, R.drawable.mask_src_circle, R.mipmap.mask_over_circle, Priority.LOW)
    }
}

/**
 * The padding equal to the stroke keeps the image inside the drawn border; color fills the
 * background while the stroke gets only a width.
 */
fun ImageView.loadMediaWithBackgroundColoredRoundCorner(
    media: Media?,
    color: Int,
    radiusPx: Int,
    innerRadiusPx: Int,
    stroke: Int
) {
    setPadding(stroke, stroke, stroke, stroke)
    val builder = ShapeBuilder()
    val attributes = builder.attributes
    attributes.shape = 0
    attributes.solidColor = color
    attributes.strokeWidth = stroke
    builder.setCornerRadius(radiusPx)
    background = builder.build()
    // Rounding uses innerRadiusPx, smaller than radiusPx, so the image corners sit inside the
    // background's corners.
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        // Skip reloading when the view already shows this url
        val oldUrl = getTag(R.id.image_view_url) as? String
        if (!TextUtils.equals(oldUrl ?: "", url)) {
            setTag(R.id.image_view_url, url)
            val crop = RoundedCornerCenterCrop(innerRadiusPx)
            // The same crop is applied twice: once as a general transform and once for the
            // WebpDrawable resource class.
            Glide.with(this).load(url)
                .optionalTransform(crop)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(crop))
                .into(this)
        }
    }
}

/**
 * Example: radius 10f and the default stroke become dipToPx(10) outer, dipToPx(9) inner and
 * dipToPx(1) stroke before the pixel overload runs.
 */
fun ImageView.loadMediaWithColoredRoundCorner(
    media: Media?,
    color: Int,
    radius: Float,
    stroke: Float = 1F
) {
    loadMediaWithColoredRoundCorner(
        media,
        color,
        dipToPx(radius),
        dipToPx(radius - 1),
        dipToPx(stroke)
    )
}

/**
 * Unlike the colored variants, no background or padding is set; the same radius is passed twice to
 * RoundedCornersCenterCrop.
 */
fun ImageView.loadMediaAsTabBackground(media: Media?, radius: Float) {
    val radiusPx = dipToPx(radius).toFloat()
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        // Skip reloading when the view already shows this url
        val oldUrl = getTag(R.id.image_view_url) as? String
        if (!TextUtils.equals(oldUrl ?: "", url)) {
            setTag(R.id.image_view_url, url)
            val crop = RoundedCornersCenterCrop(radiusPx, radiusPx)
            Glide.with(context).load(url)
                .optionalTransform(crop)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(crop))
                .into(this)
        }
    }
}

// Helpers for loading media into image views: error, placeholder, scale type, blend mask,
// sticker, profile and rounded-corner handling.
fun ImageView.loadMediaWithError(
    media: Media?,
    errorRes: Int? = null,
    scaleErrorImageViewTarget: ScaleErrorImageViewTarget = buildScaleErrorImageViewTarget(),
) {
    // With errorRes null, or a null or empty URL, loadWebp loads straight into the view and the
    // error target is unused.
    loadImageProviderImpl(media?.toImageProvider()) { url: String? ->
        loadWebp(url, errorRes, scaleErrorImageViewTarget)
    }
}

fun ImageView.loadMediaWithPlaceHolder(media: Media?) {
    loadImageProviderImpl(media?.toImageProvider()) { url: String? ->
        loadProviderWithPlaceHolder(url)
    }
}

/**
 * Despite the name this sets only an error image, img_image_failed, and no placeholder.
 */
private fun ImageView.loadProviderWithPlaceHolder(url: String?) {
    loadWebp(url, errorRes = R.drawable.img_image_failed)
}

/**
 * The fallback is what Glide shows when the URL is null, so a missing icon appears as
 * icon_disable_common.
 */
fun ImageView.loadUserOvalMedia(media: Media?) {
    loadImageProviderImpl(media?.toImageProvider()) { url: String? ->
        Glide.with(this)
            .load(url)
            .fallback(R.drawable.icon_disable_common)
            .safeCircleCrop()
            .into(this)
    }
}

fun ImageView.loadProfileUserIconOnline(media: Media?) {
    loadImageProviderImpl(media?.toImageProvider()) { url: String? ->
        loadWithBlendMask(url, R.drawable.mask_user_icon,
            R.drawable.mask_over_user_icon)
    }
}

/**
 * Same circle masks as loadMediaAsCircle.
 */
fun ImageView.loadProfileUserIcon(media: Media?) {
    loadImageProviderImpl(media?.toImageProvider()) { url: String? ->
        loadWithBlendMask(url, R.drawable.mask_src_circle,
            R.mipmap.mask_over_circle)
    }
}

/**
 * Low-resolution sticker Uri at Priority.IMMEDIATE; like loadStickerS it leaves the tagged layout
 * listener alone.
 */
fun ImageView.loadStickerMessageImmediate(media: Media?) {
    Glide.with(this)
        .load(media?.lowResolutionStickerUrl).priority(Priority.IMMEDIATE)
        .placeholder(R.drawable.ic_sticker_placeholder).into(this)
}

fun ImageView.loadStickerS(media: Media?) {
    Glide.with(this).load(media?.lowResolutionStickerUrl)
        .placeholder(R.drawable.ic_sticker_placeholder).into(this)
}

/**
 * rawRes goes to Glide as a resource id; the destroyed check covers a FragmentActivity context
 * only.
 */
fun ImageView.loadRawMedia(rawRes: Int) {
    val activity = context as? FragmentActivity
    if (activity == null || !activity.isDestroyed) {
        Glide
        .with(this)
        .load(rawRes)
        .into(this)
    }
}

/**
 * Adds 1 dp padding on every side and a 1 dp stroke around the parsed color, so content keeps
 * clear of the border.
 */
fun ImageView.loadThemeColorWithRoundCorner(color: String, radius: Float) {
    val oneDpPx = dipToPx(1F)
    val radiusPx = dipToPx(radius)
    setPadding(oneDpPx, oneDpPx, oneDpPx, oneDpPx)
    val builder = ShapeBuilder()
    val state = builder.attributes
    state.shape = 0
    state.strokeColor = -1
    state.strokeWidth = oneDpPx
    val parsedColor = BubbleTheme.safeParseColor(color)
    builder.attributes.solidColor = parsedColor
    builder.setCornerRadius(radiusPx)
    background = builder.build()
}

// Urls of the form "android.resource://<package>/<id>" are loaded as resource ids.
fun RequestManager.loadUri(url: String?, packageName: String): RequestBuilder<Drawable> {
    val prefix = "android.resource://$packageName/"
    return if (url != null && url.startsWith(prefix)) {
        load(url.substring(prefix.length).safeToInteger())
    } else {
        load(url)
    }
}

/**
 * CENTER_CROP crops, FIT_START applies no transformation, and every other scale type uses
 * center-inside, WebP included.
 */
fun ImageView.loadMediaWithScaleType(
    media: Media?,
    scaleType: ImageView.ScaleType,
) {
    // Clearing first keeps the previous media from showing while the new one loads.
    setImageDrawable(null)
    loadImageProviderImpl(media?.toImageProvider()) { url: String? ->
        val request = Glide.with(this).load(url)
        // cross fade of 300 ms
        val transitionOptions = DrawableTransitionOptions().crossFade(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false))
        val withTransition = request.transition(transitionOptions)
        when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> withTransition.safeCenterCrop()
            ImageView.ScaleType.FIT_START -> withTransition
            else -> withTransition.safeCenterInside()
        }.into(this)
    }
}

/**
 * A null provider removes any earlier layout listener and installs none, so a later size change
 * cannot reload old media over this resource.
 */
fun ImageView.loadResource(resource: Int) {
    loadImageProviderImpl(null) { _: String? ->
        setImageResource(resource)
    }
}

/**
 * Returns early for a destroyed activity; otherwise android.resource URLs become resource ids
 * through loadUri and the image is center-cropped, animated WebP included.
 */
fun ImageView.loadWebp(
    url: String?,
    errorRes: Int? = null,
    scaleErrorImageViewTarget: ScaleErrorImageViewTarget = buildScaleErrorImageViewTarget(),
    placeHolderRes: Int? = null,
) {
    val activity = context
    if (activity is Activity) {
        if (activity.isDestroyed) {
            return
        }
    }
    // The placeholder is added only when placeHolderRes is non-null.
    val b = Glide.with(this).let {
        it.loadUri(url, context.packageName)
    }.optionalCenterCrop()
        .optionalTransform(WebpDrawable::class.java,
            WebpDrawableTransformation(CenterCrop()))
        .let {
            if (placeHolderRes != null) it.placeholder(placeHolderRes) else it
        }
    // The error image needs the scale-adjusting target, so only the error branch loads into
    // scaleErrorImageViewTarget instead of the view itself.
    if (errorRes == null || url.isNullOrEmpty()) {
        b.into(this)
    } else {
        val error = b.error(errorRes)
        error.into(scaleErrorImageViewTarget)
    }
}

/**
 * Same listener pattern as loadImageProviderImpl, but the URL depends only on index, so a size
 * change reloads the same resource.
 */
fun ImageView.loadSecondResImageProviderImpl(provider: ImageProvider?,
    index: Int,
    doLoad: (String?) -> Unit) {
    val viewListenerForImage = getTag(R.id.view_listeners_for_image) as? ViewListenersForImage
    if (viewListenerForImage != null) {
        removeOnLayoutChangeListener(viewListenerForImage.onLayout)
        setTag(R.id.view_listeners_for_image, null)
    }
    val activity = context
    if (activity !is Activity || !activity.isDestroyed) {
        doLoad(provider?.getImageUrlByIndex(index))
    }
    if (provider != null) {
        val changeListener = View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                // view 大小 改变了, 进行 重新加载
                val currentContext = context
                if (currentContext !is Activity || !currentContext.isDestroyed) {
                    doLoad(provider.getImageUrlByIndex(index))
                }
            }
        }
        addOnLayoutChangeListener(changeListener)
        this.setTag(R.id.view_listeners_for_image, ViewListenersForImage(changeListener))
    }
}

// The safe* helpers apply their transformation only where it fits the resource, animated WebP included.
fun RequestBuilder<Drawable>.safeCenterCrop(): RequestBuilder<Drawable> {
    return this.optionalCenterCrop()
        .optionalTransform(
            WebpDrawable::class.java,
            WebpDrawableTransformation(CenterCrop())
        )
}

fun RequestBuilder<Drawable>.safeCenterInside(): RequestBuilder<Drawable> {
    return this.optionalCenterInside()
        .optionalTransform(
            WebpDrawable::class.java,
            WebpDrawableTransformation(CenterInside())
        )
}

fun RequestBuilder<Drawable>.safeCircleCrop(): RequestBuilder<Drawable> {
    return this.optionalCircleCrop()
        .optionalTransform(
            WebpDrawable::class.java,
            WebpDrawableTransformation(CircleCrop())
        )
}

/**
 * fitCenter is required for static images, and a separate FitCenter covers animated WebP.
 */
fun ImageView.loadWebpFitCenter(url: String?) {
    val activity = context as? FragmentActivity
    if (activity == null || activity.isDestroyed.not()) {
        Glide.with(this)
            .load(url)
            .fitCenter()
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(FitCenter())
            )
            .into(this)
    }
}

fun ImageView.loadWebpImmediate(url: String?) {
    val activity = context as? FragmentActivity
    if (activity == null || activity.isDestroyed.not()) {
        Glide.with(this)
            .load(url)
            .priority(Priority.IMMEDIATE)
            .into(this)
    }
}

/**
 * Only animated WebP gets an explicit center-inside here; other images get no transformation from
 * this call.
 */
fun ImageView.loadWebpInisde(url: String?) {
    val activity = context as? FragmentActivity
    if (activity == null || activity.isDestroyed.not()) {
        Glide.with(this)
            .load(url)
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(CenterInside())
            )
            .into(this)
    }
}

/**
 * Center-crops first so the mask lines up with a view-sized bitmap, then blends srcId and overId;
 * srcId is also the placeholder.
 */
fun ImageView.loadWithBlendMask(url: String?, srcId: Int, overId: Int?) {
    val activity = context as? FragmentActivity
    if (activity == null || activity.isDestroyed.not()) {
        val transformation = MultiTransformation(
            CenterCrop(),
            BlendMaskTransformation(srcId, overId)
        )
        Glide.with(context)
            .load(url)
            .optionalTransform(transformation)
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(transformation)
            )
            .placeholder(srcId)
            .into(this)
    }
}

/**
 * Same transformation as loadWithBlendMask but without a placeholder, so the view keeps its
 * current content until the load finishes.
 */
fun ImageView.loadWithBlendMaskWithoutPlaceholder(url: String?, srcId: Int, overId: Int?) {
    val activity = context as? FragmentActivity
    if (activity == null || activity.isDestroyed.not()) {
        val transformation = MultiTransformation(
            CenterCrop(),
            BlendMaskTransformation(srcId, overId)
        )
        Glide.with(context).load(url).run {
            optionalTransform(
                transformation
            )
        }.optionalTransform(
            WebpDrawable::class.java,
            WebpDrawableTransformation(transformation)
        ).into(this)
    }
}

/**
 * Uses the z-card nine-patch mask with no overlay.
 */
fun ImageView.loadZCardMedia(
    media: Media?
) {
    loadImageProviderImpl(this, media?.toImageProvider()) {
        loadWithBlendMaskWithoutPlaceholder(it, R.drawable.z_card_mask_nine_patch, null)
    }
}

/**
 * Circle source mask with the z-card circle overlay.
 */
fun ImageView.loadZCardUserIcon(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) {
        loadWithBlendMask(it, R.drawable.mask_src_circle, R.drawable.mask_zcard_circle)
    }
}

fun ImageView.loadZCardUserIconOnline(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) {
        loadWithBlendMask(it, R.drawable.mask_user_icon, R.drawable.mask_z_card_user_icon_over)
    }
}

/**
 * A zero radius removes the shadow layer.
 */
fun TextView.removeShadow() {
    setShadowLayer(0f, 0f, 0f, 0)
}

/**
 * The disabled state wins over deleted; a null user goes to the load branch with a null provider.
 */
fun OvalImageView.renderUserIcon(
    user: User?
) {
    when {
        user?.isObjectOrContentDisabled == true -> {
            setImageResource(R.drawable.icon_disable_common)
        }
        user?.isObjectDeleted == true -> {
            setImageResource(R.drawable.mask_src_circle)
        }
        else -> {
            loadImageProviderImpl(this, user?.icon?.toImageProvider()) {
                loadImageWithUrl(it)
            }
        }
    }
}

/**
 * Uses best-quality URLs, so size changes reload the same URL; both flags go straight to
 * loadImageWithUrl.
 */
fun RoundedRectImageView.rrivLoadBestMedia(
    media: Media?,
    fitCenter: Boolean = false,
    loadAsStaticImage: Boolean = false
) {
    loadBestImageProviderImpl(this, media?.toImageProvider()) {
        loadImageWithUrl(it, fitCenter, loadAsStaticImage)
    }
}

fun RoundedRectImageView.rrivLoadEditingMedia(
    editingMedia: EditingMedia?,
    fitCenter: Boolean = false,
    loadAsStaticImage: Boolean = false
) {
    loadImageProviderImpl(this, editingMedia?.toImageProvider()) {
        loadImageWithUrl(it, fitCenter, loadAsStaticImage)
    }
}

/**
 * The shape fills with color and gets left and top margins equal to the radius in pixels, with
 * zero on the other two sides; it is set as the foreground, above the image.
 */
fun ImageView.setColorAsTabForeground(color: Int, radius: Float) {
    val cornerRadiusPx = dipToPx(radius)
    val colorDrawableBuilder = ShapeBuilder().apply {
        attributes.apply {
            shape = 0
            marginLeft = cornerRadiusPx
            marginTop = cornerRadiusPx
            marginRight = 0
            marginBottom = 0
            solidColor = color
        }
    }
    foreground = colorDrawableBuilder.build()
}
/**
 * Shows ic_disabled at no more than its own size on a filled rounded shape stroked 1 dp in color.
 */
fun ImageView.setDisabledWithColoredRoundCorner(color: Int, radius: Float) {
    val cornerRadiusPx = dipToPx(radius)
    val strokeStyle = dipToPx(1f)
    scaleType = ImageView.ScaleType.CENTER_INSIDE
    setImageResource(R.drawable.ic_disabled)
    val colorDrawableBuilder = ShapeBuilder().apply {
        attributes.apply {
            shape = 0
            solidColor = 0xFF333333.toInt()
            strokeColor = color
            strokeWidth = strokeStyle
        }
        setCornerRadius(cornerRadiusPx)
    }
    background = colorDrawableBuilder.build()
}
/**
 * Each call without a mediaId gets a new random UUID, so two providers built from the same media
 * do not share an id unless one is passed.
 */
fun Media.toImageProvider(mediaId: String = UUID.randomUUID().toString()) : ImageProvider =
    MediaImageProvider(this, mediaId)
// Scales the size down so that it matches a density of at most 2.
fun Size.toSizeForMedia(density: Float): Size = if (density <= 2) { this } else { Size(
    (this.width / density * 2).roundToInt(),
    (this.height / density * 2).roundToInt()
) }
fun RoundedRectImageView.binding_loadBestMedia(media: Media?) {
    rrivLoadBestMedia(media)
}
fun RoundedRectImageView.binding_loadEditingMedia(editingMedia: EditingMedia?) {
    rrivLoadEditingMedia(editingMedia)
}
fun ImageView.binding_loadMedia(imageProvider: ImageProvider?) {
    loadImageProvider(imageProvider)
}
/**
 * Loads a drawable resource, not a URL, with the rounded masks.
 */
fun ImageView.loadMediaAsRoundCorner(imageSrc: Int) = this.loadWithBlendMask(imageSrc, R.drawable.mask_src_round, R.mipmap.mask_over_round)
fun LocalMedia.toImageProvider(mediaId: String = UUID.randomUUID().toString()) : ImageProvider =
    LocalMediaImageProvider(this, mediaId)
fun OvalImageView.binding_loadMedia(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        Glide.with(this).load(url).into(this)
    }
}
/**
 * Uploaded media is preferred; at least one of uploadedMedia and localMedia must be non-null, or
 * the !! throws.
 */
fun EditingMedia.toImageProvider(mediaId: String = UUID.randomUUID().toString()) : ImageProvider =
    uploadedMedia?.toImageProvider(mediaId) ?: localMedia!!.toImageProvider(mediaId)
fun RoundedRectImageView.binding_loadMedia(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        Glide.with(this).load(url).into(this)
    }
}
/**
 * Unlike loadMediaWithBackgroundColoredRoundCorner, color goes to the stroke here and there is no
 * URL check, so every layout reload fetches again.
 */
fun ImageView.loadMediaWithColoredRoundCorner(media: Media?, color: Int, radiusPx: Int, innerRadiusPx: Int, stroke: Int) {
    this.setPadding(stroke, stroke, stroke, stroke)
    val colorDrawableBuilder = ShapeBuilder().apply {
        attributes.apply {
            shape = 0
            strokeColor = color
            strokeWidth = stroke
            solidColor = 0x1AFFFFFF.toInt()
        }
        setCornerRadius(radiusPx)
    }
    background = colorDrawableBuilder.build()
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        val crop = RoundedCornerCenterCrop(innerRadiusPx)
        // transform is required rather than optional, so the crop is not skipped for any resource
        // type.
        Glide.with(this).load(url).transform(crop)
            .transform(WebpDrawable::class.java, WebpDrawableTransformation(crop)).into(this)
    }
}
fun MaskedImageView.binding_loadMedia(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        Glide.with(this).load(url).into(this)
    }
}
/**
 * overId must be non-null here; otherwise it matches the three-argument URL overload plus the
 * given priority.
 */
fun ImageView.loadWithBlendMask(url: String?, srcId: Int, overId: Int, priority: Priority) {
    // Skip loading into a destroyed activity.
    if (this.context.let { it is FragmentActivity && it.isDestroyed }) { return }
    val baseTransformation = CenterCrop()
    val rco = MultiTransformation(baseTransformation, BlendMaskTransformation(srcId, overId))
    Glide.with(this.context)
        .load(url)
        .optionalTransform(rco)
        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(rco))
        .priority(priority)
        .placeholder(srcId)
        .into(this)
}
/**
 * bitmapTransform applies the crop and mask to decoded bitmaps from the resource.
 */
fun ImageView.loadWithBlendMask(imageSrc: Int, srcId: Int, overId: Int) {
    // Skip loading into a destroyed activity.
    if (this.context.let { it is FragmentActivity && it.isDestroyed }) {
        return
    }
    val baseTransformation = CenterCrop()
    val rco = MultiTransformation(baseTransformation, BlendMaskTransformation(srcId, overId))
    Glide.with(this.context)
        .load(imageSrc)
        .apply(RequestOptions.bitmapTransform(rco))
        .placeholder(srcId)
        .into(this)
}
/**
 * Example: radius 10f with the default 5 dp padding gives dipToPx(5) padding, dipToPx(10) outer
 * corners, dipToPx(9) inner corners and a 1 dp stroke in color.
 */
fun ImageView.loadMediaWithColoredRoundCorner(resId: Int, color: Int, radius: Float, mPadding: Float = 5f) {
    val padding = dipToPx(mPadding)
    val strokeStyle = dipToPx(1f)
    val cornerRadius = dipToPx(radius)
    val innerCornerRadius = dipToPx(radius - 1)
    this.setPadding(padding, padding, padding, padding)
    scaleType = ImageView.ScaleType.CENTER
    val colorDrawableBuilder = ShapeBuilder().apply {
        attributes.apply {
            shape = 0
            strokeColor = color
            strokeWidth = strokeStyle
            solidColor = 0x1AFFFFFF.toInt()
        }
        this.setCornerRadius(cornerRadius)
    }
    background = colorDrawableBuilder.build()
    val trans = RoundedCornerCenterCrop(innerCornerRadius)
    Glide.with(this)
        .load(resId)
        .optionalTransform(trans)
        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(trans))
        .into(this)
}
fun FrameLayout.regularCircleIcon(circle: Circle?) {
}
