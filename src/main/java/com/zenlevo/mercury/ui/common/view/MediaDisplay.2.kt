package com.zenlevo.mercury.ui.common.view

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.hermes.utils.isLightColor
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermesglide.view.OvalImageView
import com.zenlevo.hermesglide.view.RoundedRectImageView
import com.zenlevo.hermesglide.view.ScaleErrorImageViewTarget
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.common.setMediaSource
import com.zenlevo.mercury.ui.post.compose.BackgroundInfo
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurystyle.prompt.dipToPx
import com.bumptech.glide.Priority
import kotlin.math.roundToInt

fun RoundedRectImageView.binding_loadFitPopMedia(editingMedia: EditingMedia?) {
    // Height-to-width ratio of the local or uploaded media, 0 when unknown
    val ratio = if (editingMedia?.localMedia != null) {
        // A zero width yields ratio 0 instead of dividing by zero, so such media is treated as not
        // square.
        if (editingMedia.localMedia.width != 0) {
            editingMedia.localMedia.height * 1.0f / editingMedia.localMedia.width
        } else {
            0f
        }
    } else if (editingMedia?.uploadedMedia != null) {
        // Only the first resource's dimensions count; a missing list or entry gives 0.
        val height = editingMedia.uploadedMedia.resourceList?.getOrNull(0)?.height ?: 0
        val width = editingMedia.uploadedMedia.resourceList?.getOrNull(0)?.width ?: 0
        if (width != 0) height * 1.0f / width else 0f
    } else {
        0f
    }
    // E.g. 1000 x 1080 gives ratio 1.08, inside the band; 1000 x 1200 gives 1.2, outside it.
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

fun OvalImageView.binding_loadMediaImmediateWithRetry(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        loadImageWithUrlAndErrorRetry(url, Priority.IMMEDIATE)
    }
}

fun ImageView.binding_loadMediaWithPlaceHolder(media: Media?) {
    loadMediaWithPlaceHolder(media)
}

fun RoundedRectImageView.binding_loadMenuEditingMedia(editingMedia: EditingMedia?) {
    // A null media returns early, so this view keeps whatever it already shows.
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

fun ImageView.binding_loadStickerTabMedia(editingMedia: EditingMedia?) {
    // Uploaded media takes precedence over local media when both are set.
    if (editingMedia?.uploadedMedia != null) {
        loadLowerSticker(editingMedia.uploadedMedia)
    } else {
        loadImageProvider(editingMedia?.toImageProvider())
    }
}

fun OvalImageView.binding_loadUserIcon(user: User?) {
    // Disabled users get a fixed drawable with no load; a null user still goes to the loader.
    if (user != null && user.isObjectOrContentDisabled) {
        setImageResource(R.drawable.icon_disable_common)
    } else {
        loadImageProviderImpl(this, user?.displayIcon?.toImageProvider()) { url ->
            loadImageWithUrl(url)
        }
    }
}

fun ViewGroup.binding_setAnnouncementAspectMedia(media: Media?) {
    // A null media leaves the current layout size unchanged.
    if (media != null) {
        val maxAspect = context.getAnnouncementAspect(media)
        layoutParams.width = maxAspect.width
        layoutParams.height = maxAspect.height
    }
}

fun ImageView.binding_setBackgroundColor(color: String?) {
    setBackgroundColor(getIntColor(color))
}

fun RoundedRectImageView.binding_setBackgroundOrColorWithDefaultColor(backgroundInfo: BackgroundInfo?) {
    val background = backgroundInfo?.background
    // The colour is only used when there is no background media
    val color = if (background == null) backgroundInfo?.backgroundColor ?: "#111111" else null
    setMediaSource(color, background, false)
}

fun View.binding_setBackgroundTintHex(hex: String?) {
    backgroundTintList = ColorStateList.valueOf(BubbleTheme.safeParseColor(hex))
}

fun ViewGroup.binding_setBlogAspectMedia(media: Media?) {
    if (media != null) {
        val metrics = screenDisplay()
        // Square bound at 266/375 of screen width, e.g. 1080 px wide gives 1080 * 266 / 375 =
        // 766.08, rounded to 766.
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

fun ImageView.binding_setContentColor(color: String?) {
    // An invalid colour leaves the current drawable in place.
    if (BubbleTheme.checkColorValid(color)) {
        val radius = dipToPx(context, 2f)
        setImageDrawable(GradientDrawable().apply {
            cornerRadius = radius;
            setColor(BubbleTheme.safeParseColor(color))
        })
    }
}

fun TextView.binding_setReverseTextHex(hex: String?) {
    // Light colours get black text at 0xCC alpha; dark or other colours get opaque white.
    setTextColor(if (BubbleTheme.safeParseColor(hex).isLightColor()) 0xCC000000.toInt() else 0xFFFFFFFF.toInt())
}

private fun ImageView.buildScaleErrorImageViewTarget(): ScaleErrorImageViewTarget {
    return ScaleErrorImageViewTarget(this, ImageView.ScaleType.CENTER, R.drawable.img_failed_bg)
}

/**
 * Runs [doLoad] unless the view belongs to an activity that is already destroyed.
 */
fun View.checkActivity(doLoad: () -> Unit) {
    // Non-Activity contexts always load; only a destroyed Activity skips it.
    context?.takeIf { it is Activity }?.let {
        if ((it as Activity).isDestroyed) {
            return
        }
    }
    doLoad()
}

fun ImageView.circleIcon(circle: Circle?) {
    // Nothing is loaded when the circle or its theme colour is null.
    circle?.themeColor?.let { color ->
        loadMediaWithColoredRoundCorner(
                circle.getDisplayCircleIcon(),
                getIntColor(color), 10f
        )
    }
}
