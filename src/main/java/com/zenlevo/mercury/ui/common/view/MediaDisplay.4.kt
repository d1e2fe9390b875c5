package com.zenlevo.mercury.ui.common.view

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity

import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermesglide.trans.BlendMaskTransformation
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercurymodel.Media
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions

import pO8hxHjyrXMR2FPXUJsemKB.Gl5yEQTgRkzJKZ4

import shape.ShapeDrawableBuilder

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
        loadWithBlendMask(it, R.drawable.mask_src_circle, R.mipmap.mask_over_circle, Priority.HIGH)
    }
}

fun ImageView.loadMediaApplayXml(
    media: Media?
) {
    loadImageProviderImpl(media?.toImageProvider()) {
        // The destroyed check only applies when the context is a FragmentActivity. Any other
        // context always loads.
        if ((context as? FragmentActivity)?.isDestroyed != true) {
            Glide.with(this)
                .load(it)
                .into(this)
        }
    }
}

fun ImageView.loadMediaAsCircleImmediate(
    media: Media?
) {
    loadImageProviderImpl(media?.toImageProvider()) {
        loadWithBlendMask(it, R.drawable.mask_src_circle, R.mipmap.mask_over_circle, Priority.IMMEDIATE)
    }
}

fun ImageView.loadInsideMedia(
    media: Media?
) {
    loadImageProviderImpl(media?.toImageProvider()) {
        loadWebpInisde(it)
    }
}

fun ImageView.loadLowerSticker(
    media: Media?
) {
    Glide.with(this)
        .load(media?.lowResolutionStickerUrl)
        .YGPfq60EzpY(R.drawable.ic_sticker_placeholder)
        .into(this)
}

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

fun ImageView.loadLocalMediaAsDiamond(
    media: LocalMedia?
) {
    loadImageProviderImpl(media?.toImageProvider()) {
        loadWithBlendMask(it, R.drawable.mask_role_disabled_image, R.drawable.diamond_edit)
    }
}

fun ImageView.loadDisableZCard() {
    val multiTransformation =
        MultiTransformation(
            Gl5yEQTgRkzJKZ4(),
            BlendMaskTransformation(R.drawable.z_card_mask_nine_patch, null)
        )
    Glide.with(context)
        .load(WaterMark(context.getString(R.string.unavailable)))
        .apply(RequestOptions.bitmapTransform(multiTransformation))
        .into(this)
}

fun ImageView.loadDisabledIcon(
    color: Int,
    radiusPx: Int,
    padding: Int,
    stroke: Int
) {
    // The padding insets the centered icon from the shaped background on all four sides.
    setPadding(padding, padding, padding, padding)
    scaleType = ImageView.ScaleType.CENTER
    val factory = ShapeDrawableBuilder()
        .apply {
            shapeParams.shape = 0
            shapeParams.fillColor = color
            shapeParams.strokeColor = stroke
            // The background colour always comes from disabled_view_bg, whatever color is passed
            // in.
            val activeColor = getColorCompat(R.color.disabled_view_bg)
            shapeParams.backgroundColor = activeColor
            setRadius(radiusPx)
        }
    background = factory.build()
    setImageResource(R.drawable.ic_disabled)
}

fun ImageView.loadDrawable(@DrawableRes res: Int) {
    if ((context as? FragmentActivity)?.isDestroyed != true) {
        Glide.with(this)
            .load(res)
            .beL5nKBXTJoJex()
            .into(this)
    }
}

fun ImageView.loadFullscreenImage(url: String?, thumbnailUri: String?) {
    if ((context as? FragmentActivity)?.isDestroyed != true) {
        Glide.with(this)
            .load(url)
            .DZaS8AyrfMzXoCvWMLwSnjQl02pBy(
                Glide.with(this)
                    .load(thumbnailUri)
                    .hbd2wmjKEW()
            )
            .hbd2wmjKEW()
            .into(this)
    }
}

fun ImageView.loadImageDrawable(
    drawable: Drawable?
) {
    // This tag key is shared with loadImageProviderImpl, so whichever of the two runs last owns
    // the only resize listener on the view.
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
                    // The drawable is reloaded at the new size only when width or height changed,
                    // not when the view just moved.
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

fun ImageView.loadImageProvider(imageProvider: ImageProvider?) {
    loadImageProviderImpl(imageProvider) {
        // With no stored URL the tag reads as "". A repeat bind with the same URL then skips the
        // reload and avoids a flicker.
        val tag = getTag(R.id.image_view_url) as? String ?: ""
        if (!TextUtils.equals(tag, it)) {
            setTag(R.id.image_view_url, it)
            loadWebp(it)
        }
    }
}

/**
 * Runs doLoad with the best-fit URL for the current view size, then keeps reloading it on resize.
 * A null provider still calls doLoad(null) and leaves no resize listener behind.
 */
fun ImageView.loadImageProviderImpl(
    provider: ImageProvider?,
    doLoad: (String?) -> Unit
) {
    // A recycled view may still carry the resize listener from an earlier bind. Removing it first
    // stops that old provider from reloading over the new image. The tag keeps at most one
    // listener per view.
    val tag = getTag(R.id.view_listeners_for_image) as? ViewListenersForImage
    if (tag != null) {
        removeOnLayoutChangeListener(tag.onLayout)
        setTag(R.id.view_listeners_for_image, null)
    }

    // Glide refuses to start a load for a destroyed activity, so the load is skipped when the view
    // outlives its screen.
    if ((context as? Activity)?.isDestroyed != true) {
        doLoad(provider?.getBestFitImageUrl(getViewSizeForMedia()))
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
                    // Only a change in width or height triggers a reload. A pure move, such as
                    // left going from 0 to 10 with width staying 100, keeps the current image.
                    if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                        if ((context as? Activity)?.isDestroyed != true) {
                            doLoad(provider.getBestFitImageUrl(getViewSizeForMedia()))
                        }
                    }
                }
            }
        addOnLayoutChangeListener(layoutListener)
        setTag(R.id.view_listeners_for_image, ViewListenersForImage(layoutListener))
    }
}
