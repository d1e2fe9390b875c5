package com.zenlevo.mercury.ui.common.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.Size
import android.view.View
import android.widget.ImageView

import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.getAspectFitTo
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.getSize
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercurymodel.Media
import com.bumptech.glide.Glide
import com.bumptech.glide.a4x2j9jKpS9mp

import drawable.ShapeDrawableBuilder
import logging.AppLog

import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

//-----------------------------------------------------------------------------------------
// Announcements

suspend fun Context.ensureAnnouncementMedia(blog: Blog): File? {
    // The Glide request blocks the calling thread for up to 20 seconds, so it runs on the IO
    // dispatcher. Any exception, including the timeout, is logged and turned into null.
    return withContext(Dispatchers.IO) {
        try {
            ensureAnnouncementMediaImpl(blog)
        } catch (e: Exception) {
            AppLog.e(e, "ensureAnnouncementMedia failed.")
            null
        }
    }
}

/**
 * Also throws IllegalStateException when the blog has no popup image or the chosen resource has no
 * URL.
 */
@Throws(TimeoutException::class)
private fun Context.ensureAnnouncementMediaImpl(blog: Blog): File {
    val announcement = blog.extensions?.popupImage
        ?: throw IllegalStateException("Bad Announcement")
    val resource = announcement.getBestFitResource(getAnnouncementAspect(announcement))
    val file = resource?.url?.let { url ->
        Glide.with(this)
            .`as`(File::class.java)
            .u6s1wLC7R43El3H0(a4x2j9jKpS9mp.Xiy8V8cFAsGu)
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
    // For example, a 1080x2340 screen gives a 950x1872 bounding box (1080 * 0.88 = 950.4 and 2340
    // * 0.8 = 1872).
    val w = screenDisplay().widthPixels.times(0.88).roundToInt()
    val h = screenDisplay().heightPixels.times(0.8).roundToInt()
    // Size(0, 0) is returned when there is no best-quality resource or it has a zero side.
    return media.getBestFitViewSize(Size(w, h), false) ?: Size(0,0)
}

fun Media.getBestFitViewSize(
    boundingSize: Size,
    keepsSizeIfSmaller: Boolean = true
): Size? {
    val resource = bestQualityResource ?: return null
    // A zero side gives no usable aspect, so null is returned instead of a fitted size.
    if (resource.width == 0 || resource.height == 0) return null

    return getAspectFitTo(
        Size(resource.width, resource.height),
        boundingSize,
        keepsSizeIfSmaller
    )
}


//-----------------------------------------------------------------------------------------
// Sticker

val Media.highResolutionStickerUrl: Uri?
    get() {
        // Null when the list is null or empty. Otherwise the widest resource's URL with its scheme
        // replaced by "sticker".
        return resourceList?.let {
            val resource = it.maxByOrNull { it.width }
            resource?.url?.let {
                Uri.parse(it).buildUpon().scheme("sticker").build()
            }
        }
    }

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
        val density = screenDisplay().density
        return getSize().toSizeForMedia(density)
    }

//-----------------------------------------------------------------------------------------

fun ImageView.loadBackground(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        loadWebpImmediate(url)
    }
}

/**
 * Any layout listener left by an earlier call is removed first, so a reused view never reloads an
 * older provider.
 */
fun ImageView.loadBestImageProviderImpl(
    provider: ImageProvider?,
    doLoad: (url: String?) -> Unit
) {
    (getTag(R.id.view_listeners_for_image) as? ViewListenersForImage)?.let { listeners ->
        removeOnLayoutChangeListener(listeners.onLayout)
        setTag(R.id.view_listeners_for_image, null)
    }

    // Glide rejects loads started for a destroyed Activity, so the load is skipped then.
    if (context !is Activity || !(context as Activity).isDestroyed) {
        doLoad(provider?.getBestQualityImageUrl())
    }

    // With a null provider no listener is attached.
    provider?.let { provider2 ->
        // Reload the best image whenever the view's size changes.
        val layoutListener = View.OnLayoutChangeListener { _, l, t, r, b, pl, pt, pr, pb ->
            if (r - l != pr - pl ||
                b - t != pb - pt
            ) {
                // Only width or height changes reload; a pure move does not.
                if (context !is Activity || !(context as Activity).isDestroyed) {
                    doLoad(provider2.getBestQualityImageUrl())
                }
            }
        }
        addOnLayoutChangeListener(layoutListener)
        setTag(R.id.view_listeners_for_image, ViewListenersForImage(layoutListener))
    }
}

fun ImageView.loadBestMedia(media: Media?) {
    loadBestImageProviderImpl(media?.toImageProvider()) { url ->
        loadWebp(this, url)
    }
}

fun ImageView.loadCircleMedia(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        Glide.with(this).load(url).safeCircleCrop().into(this)
    }
}

fun ImageView.loadColorWithRoundCorner(color: String, radius: Float) {
    // The radius is in dp here, while loadDisableIconColorRoundCorner takes pixels.
    val radiusPx = dipToPx(radius)
    val builder = ShapeDrawableBuilder()
    builder.params.shape = GradientDrawable.RECTANGLE
    builder.params.fillColor = BubbleTheme.safeParseColor(color)
    builder.cornerRadius(radiusPx)

    background = builder.build()
}

fun ImageView.loadDiceMessageImmediate(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        loadWebpImmediate(url)
    }
}

fun ImageView.loadDisableIconColorRoundCorner(color: Int, radiusPx: Int, stroke: Int) {
    val builder = ShapeDrawableBuilder()
    builder.params.apply {
        shape = GradientDrawable.RECTANGLE
        strokeColor = color
        strokeWidth = stroke
    }
    // The fill is always the disabled background; color only sets the stroke.
    builder.params.fillColor = getColorCompat(R.color.disabled_view_bg)
    builder.cornerRadius(radiusPx)
    background =  builder.build()
}
