package com.zenlevo.mercury.ui.common.view

import VmfnPnN6cnkdrGneuLj.KeT4R4fIdfAxsq9b8ORJ
import VmfnPnN6cnkdrGneuLj.q4lzSEnyP8I5ovwEYn8BsccZNk
import android.text.TextUtils
import android.widget.ImageView
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.mercury.R
import com.zenlevo.mercury.utils.RoundedCornerCenterCrop
import com.zenlevo.mercury.utils.RoundedCornersCenterCrop
import com.zenlevo.mercurymodel.Media
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import shape.ShapeDrawableBuilder

/**
 * Uses the same masks as loadMediaAsCircleSlow. Only the Glide priority differs: IMMEDIATE here,
 * LOW there.
 */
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
 * Uses a new empty Media rather than a caller's media. The masks are the same as
 * loadMediaAsTakedRole.
 */
fun ImageView.loadMediaAsDisabledRole() {
    loadImageProviderImpl(this, Media().toImageProvider()) { url ->
        loadWithBlendMask(url, R.drawable.mask_role_disabled_image, R.drawable.mask_role_foreground)
    }
}

/**
 * Differs from loadMediaAsDisabledRole only in the source mask, mask_role_disable.
 */
fun ImageView.loadMediaAsDisabledRole2() {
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

fun ImageView.loadMediaByIndex(media: Media?, index: Int) {
    // The index is passed on to loadSecondResImageProviderImpl along with the provider.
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

fun ImageView.loadMediaWithBackgroundColoredRoundCorner(
    media: Media?,
    color: Int,
    radiusPx: Int,
    innerRadiusPx: Int,
    stroke: Int
) {
    // Padding equals the stroke width so the image sits inside the stroked background and the
    // border stays visible around it.
    setPadding(stroke, stroke, stroke, stroke)
    val builder = ShapeDrawableBuilder()
    val attributes = builder.attributes
    attributes.shapeType = 0
    attributes.color = color
    attributes.strokeWidth = stroke
    builder.cornerRadius(radiusPx)
    background = builder.build()
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        // Skip reloading when the view already shows this url
        val oldUrl = getTag(R.id.image_view_url) as? String
        // The tag is written before Glide starts, so a later call with the same url skips the
        // request even if this load failed or is still running.
        if (!TextUtils.equals(oldUrl ?: "", url)) {
            setTag(R.id.image_view_url, url)
            val crop = RoundedCornerCenterCrop(innerRadiusPx)
            // The same crop is applied twice: once as a general transform and once for the
            // q4lzSEnyP8I5ovwEYn8BsccZNk resource class.
            Glide.with(this).load(url)
                .optionalTransform(crop)
                .optionalTransform(q4lzSEnyP8I5ovwEYn8BsccZNk::class.java, KeT4R4fIdfAxsq9b8ORJ(crop))
                .into(this)
        }
    }
}

fun ImageView.loadMediaWithColoredRoundCorner(
    media: Media?,
    color: Int,
    radius: Float,
    stroke: Float = 1F
) {
    // The inner radius is one dp smaller than the outer one. For example, radius 8F passes
    // dipToPx(8F) and dipToPx(7F).
    loadMediaWithColoredRoundCorner(
        media,
        color,
        dipToPx(radius),
        dipToPx(radius - 1),
        dipToPx(stroke)
    )
}

fun ImageView.loadMediaAsTabBackground(media: Media?, radius: Float) {
    // Converted once, outside the lambda, and used for both RoundedCornersCenterCrop arguments.
    val radiusPx = dipToPx(radius).toFloat()
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        // Skip reloading when the view already shows this url
        val oldUrl = getTag(R.id.image_view_url) as? String
        if (!TextUtils.equals(oldUrl ?: "", url)) {
            setTag(R.id.image_view_url, url)
            val crop = RoundedCornersCenterCrop(radiusPx, radiusPx)
            Glide.with(context).load(url)
                .optionalTransform(crop)
                .optionalTransform(q4lzSEnyP8I5ovwEYn8BsccZNk::class.java, KeT4R4fIdfAxsq9b8ORJ(crop))
                .into(this)
        }
    }
}
