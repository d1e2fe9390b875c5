package com.zenlevo.mercury.ui.common.view

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermesglide.view.ScaleErrorImageViewTarget
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.transaction.safeToInteger
import com.zenlevo.mercurymodel.Media
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

// Helpers for loading media into image views: error, placeholder, scale type, blend mask,
// sticker, profile and rounded-corner handling.
fun ImageView.loadMediaWithError(
    media: Media?,
    errorRes: Int? = null,
    scaleErrorImageViewTarget: ScaleErrorImageViewTarget = buildScaleErrorImageViewTarget(),
) {
    loadImageProviderImpl(media?.toImageProvider()) { url: String? ->
        loadWebp(url, errorRes, scaleErrorImageViewTarget)
    }
}

fun ImageView.loadMediaWithPlaceHolder(media: Media?) {
    loadImageProviderImpl(media?.toImageProvider()) { url: String? ->
        loadProviderWithPlaceHolder(url)
    }
}

private fun ImageView.loadProviderWithPlaceHolder(url: String?) {
    loadWebp(url, errorRes = R.drawable.img_image_failed)
}

fun ImageView.loadUserOvalMedia(media: Media?) {
    loadImageProviderImpl(media?.toImageProvider()) { url: String? ->
        safeCircleCrop(Glide.with(this)
            .load(url)
            .fallback(R.drawable.icon_disable_common))
            .into(this)
    }
}

fun ImageView.loadProfileUserIconOnline(media: Media?) {
    loadImageProviderImpl(media?.toImageProvider()) { url: String? ->
        loadWithBlendMask(url, R.drawable.mask_user_icon,
            R.drawable.mask_over_user_icon)
    }
}

fun ImageView.loadProfileUserIcon(media: Media?) {
    loadImageProviderImpl(media?.toImageProvider()) { url: String? ->
        loadWithBlendMask(url, R.drawable.mask_src_circle,
            R.mipmap.mask_over_circle)
    }
}

fun ImageView.loadStickerMessageImmediate(media: Media?) {
    // IMMEDIATE priority makes this request go ahead of queued normal requests, unlike
    // loadStickerS.
    Glide.with(this)
        .load(media?.lowResolutionStickerUrl).priority(Priority.IMMEDIATE)
        .placeholder(R.drawable.ic_sticker_placeholder).into(this)
}

fun ImageView.loadStickerS(media: Media?) {
    Glide.with(this).load(media?.lowResolutionStickerUrl)
        .placeholder(R.drawable.ic_sticker_placeholder).into(this)
}

fun ImageView.loadRawMedia(rawRes: Int) {
    val activity = context as? FragmentActivity
    // A context that is not a FragmentActivity still loads.
    if (activity == null || !activity.isDestroyed) {
        Glide
        .with(this)
        .load(rawRes)
        .into(this)
    }
}

fun ImageView.loadThemeColorWithRoundCorner(color: String, radius: Float) {
    val px_1 = dipToPx(1F)
    val px_radius = dipToPx(radius)
    // A 1 dp padding on every side keeps the image inside the rounded background.
    setPadding(px_1, px_1, px_1, px_1)
    val builder = axpTHiyKxYtMAl9aLixA.lqOac8VFaYSmPmrpDeSB39W3rbyU7()
    val state = builder.jcSgNinTP2MBMgUCgZ0
    state.vLGjIoD0iiTovg7TtHv4 = 0
    state.nT1CLdWVPemqg69bN5XPeSFAIXrE = -1
    state.hUKEx5dGgcqKIpPFSVpspbXH9 = px_1
    val parsedColor = BubbleTheme.safeParseColor(color)
    builder.jcSgNinTP2MBMgUCgZ0.DZaS8AyrfMzXoCvWMLwSnjQl02pBy = parsedColor
    builder.jegNbgqIjU9vyF8iZ6ebwOvHv(px_radius)
    background = builder.jcSgNinTP2MBMgUCgZ0()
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

fun ImageView.loadMediaWithScaleType(
    media: Media?,
    scaleType: ImageView.ScaleType,
) {
    // Clear the old image first so a reused view does not show it while the new one loads.
    setImageDrawable(null)
    loadImageProviderImpl(media?.toImageProvider()) { url: String? ->
        val request = Glide.with(this).load(url)
        // cross fade of 300 ms
        val transitionOptions = rzjeVp3oEnd3kuLkBodRE9.y0SGlw6E0ptmdNw()
        transitionOptions.vLGjIoD0iiTovg7TtHv4 = q7MzD6jPJ0pQK5So.Bq0hZHe4xM8Cd(300, false)
        val withTransition = request.transition(transitionOptions)
        when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> safeCenterCrop(withTransition)
            // FIT_START applies no crop or inside transform, only the cross fade.
            ImageView.ScaleType.FIT_START -> withTransition
            else -> safeCenterInside(withTransition)
        }.into(this)
    }
}

fun ImageView.loadResource(resource: Int) {
    loadImageProviderImpl(null) { _: String? ->
        setImageResource(resource)
    }
}

fun ImageView.loadWebp(
    url: String?,
    errorRes: Int? = null,
    scaleErrorImageViewTarget: ScaleErrorImageViewTarget = buildScaleErrorImageViewTarget(),
    placeHolderRes: Int? = null,
) {
    val activity = context
    // Only an Activity context is checked; any other context always loads.
    if (activity is Activity) {
        if (activity.isDestroyed) {
            return
        }
    }
    val b = Glide.with(this).let {
        it.loadUri(url, context.packageName)
    }.RZyvsJMmJHckH7GyRR()
        .optionalTransform(VmfnPnN6cnkdrGneuLj.q4lzSEnyP8I5ovwEYn8BsccZNk::class.java,
            VmfnPnN6cnkdrGneuLj.KeT4R4fIdfAxsq9b8ORJ(pO8hxHjyrXMR2FPXUJsemKB.Gl5yEQTgRkzJKZ4()))
        .let {
            if (placeHolderRes != null) it.placeholder(placeHolderRes) else it
        }
    // The error drawable goes through scaleErrorImageViewTarget only when errorRes is set and the
    // url is non-empty; otherwise the request loads straight into this view.
    if (errorRes == null || url.isNullOrEmpty()) {
        b.into(this)
    } else {
        val error = b.error(errorRes)
        error.into(scaleErrorImageViewTarget)
    }
}

fun ImageView.loadSecondResImageProviderImpl(provider: ImageProvider?,
    index: Int,
    doLoad: (String?) -> Unit) {
    // Drop the listener left by an earlier call on this view so that reused views never stack
    // listeners that reload stale urls.
    val viewListenerForImage = getTag(R.id.view_listeners_for_image) as? ViewListenersForImage
    if (viewListenerForImage != null) {
        removeOnLayoutChangeListener(viewListenerForImage.onLayout)
        setTag(R.id.view_listeners_for_image, null)
    }
    val activity = context
    // Glide rejects a destroyed Activity, so loading is skipped then. A null provider still calls
    // doLoad with null, but registers no listener.
    if (activity !is Activity || !activity.isDestroyed) {
        doLoad(provider?.getImageUrlByIndex(index))
    }
    if (provider != null) {
        // Only a change of width or height triggers a reload; a move with the same size does not.
        val changeListener = View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                // view 大小 改变了, 进行 重新加载
                val currentContext = context
                // The listener may fire after the Activity is gone, so the destroyed check is
                // repeated here.
                if (currentContext !is Activity || !currentContext.isDestroyed) {
                    doLoad(provider.getImageUrlByIndex(index))
                }
            }
        }
        addOnLayoutChangeListener(changeListener)
        this.setTag(R.id.view_listeners_for_image, ViewListenersForImage(changeListener))
    }
}
