package com.zenlevo.mercury.ui.common.view

import android.util.Size
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import animated.AnimatedDrawable
import animated.AnimatedDrawableTransformation
import bitmap.BaseTransformation
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermesglide.trans.BlendMaskTransformation
import com.zenlevo.hermesglide.view.MaskedImageView
import com.zenlevo.hermesglide.view.OvalImageView
import com.zenlevo.hermesglide.view.RoundedRectImageView
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.utils.RoundedCornerCenterCrop
import com.zenlevo.mercurymodel.Media
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import options.TransformOptions
import shape.ShapeDrawableBuilder
import transform.TransformPair
import java.util.UUID
import kotlin.math.roundToInt

fun ImageView.setColorAsTabForeground(color: Int, radius: Float) {
    // Only the left and top margins are inset by the corner radius, so the colour fill is offset
    // toward the bottom-right corner.
    val cornerRadiusPx = dipToPx(radius)
    val colorDrawableBuilder = ShapeDrawableBuilder().apply {
        params.apply {
            shape = 0
            marginLeft = cornerRadiusPx
            marginTop = cornerRadiusPx
            marginRight = 0
            marginBottom = 0
            fillColor = color
        }
    }
    foreground = colorDrawableBuilder.build()
}
fun ImageView.setDisabledWithColoredRoundCorner(color: Int, radius: Float) {
    val cornerRadiusPx = dipToPx(radius)
    val strokeStyle = dipToPx(1f)
    // The disabled icon replaces any image, and CENTER_INSIDE keeps it unscaled unless it exceeds
    // the view.
    scaleType = ImageView.ScaleType.CENTER_INSIDE
    setImageResource(R.drawable.ic_disabled)
    val colorDrawableBuilder = ShapeDrawableBuilder().apply {
        params.apply {
            shape = 0
            fillColor = 0xFF333333.toInt()
            strokeColor = color
            strokeWidth = strokeStyle
        }
        setCornerRadius(cornerRadiusPx)
    }
    background = colorDrawableBuilder.build()
}
/**
 * The default id is a fresh random UUID on every call, so two calls without an explicit id never
 * share an id.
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
fun ImageView.loadMediaAsRoundCorner(imageSrc: Int) = this.loadWithBlendMask(imageSrc, R.drawable.mask_src_round, R.mipmap.mask_over_round)
fun LocalMedia.toImageProvider(mediaId: String = UUID.randomUUID().toString()) : ImageProvider =
    LocalMediaImageProvider(this, mediaId)
fun OvalImageView.binding_loadMedia(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        Glide.with(this).load(url).into(this)
    }
}
/**
 * The same mediaId is passed to whichever provider is built, so callers get a stable id for either
 * source.
 */
fun EditingMedia.toImageProvider(mediaId: String = UUID.randomUUID().toString()) : ImageProvider =
    uploadedMedia?.toImageProvider(mediaId) ?: localMedia!!.toImageProvider(mediaId)
fun RoundedRectImageView.binding_loadMedia(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        Glide.with(this).load(url).into(this)
    }
}
fun ImageView.loadMediaWithColoredRoundCorner(media: Media?, color: Int, radiusPx: Int, innerRadiusPx: Int, stroke: Int) {
    // Padding equal to the stroke width keeps the image inside the border drawn by the background.
    this.setPadding(stroke, stroke, stroke, stroke)
    val colorDrawableBuilder = ShapeDrawableBuilder().apply {
        params.apply {
            shape = 0
            strokeColor = color
            strokeWidth = stroke
            fillColor = 0x1AFFFFFF.toInt()
        }
        setCornerRadius(radiusPx)
    }
    background = colorDrawableBuilder.build()
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        Glide.with(this).load(url).transform(RoundedCornerCenterCrop(innerRadiusPx)).into(this)
    }
}
fun MaskedImageView.binding_loadMedia(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        Glide.with(this).load(url).into(this)
    }
}
fun ImageView.loadWithBlendMask(url: String?, srcId: Int, overId: Int, priority: Priority) {
    // Skip loading into a destroyed activity.
    if (this.context.let { it is FragmentActivity && it.isDestroyed }) { return }
    val baseTransformation = BaseTransformation()
    // One pair instance is shared by the static and animated transforms, so both paths apply the
    // same base and blend-mask steps.
    val rco = TransformPair(baseTransformation, BlendMaskTransformation(srcId, overId))
    Glide.with(this.context)
        .load(url)
        .optionalTransform(rco)
        .optionalTransform(AnimatedDrawable::class.java, AnimatedDrawableTransformation(rco))
        .priority(priority)
        .placeholder(srcId)
        .into(this)
}
fun ImageView.loadWithBlendMask(imageSrc: Int, srcId: Int, overId: Int) {
    // Skip loading into a destroyed activity.
    if (this.context.let { it is FragmentActivity && it.isDestroyed }) {
        return
    }
    val baseTransformation = BaseTransformation()
    val rco = TransformPair(baseTransformation, BlendMaskTransformation(srcId, overId))
    Glide.with(this.context)
        .load(imageSrc)
        .apply(TransformOptions.forTransformation(rco))
        .placeholder(srcId)
        .into(this)
}
fun ImageView.loadMediaWithColoredRoundCorner(resId: Int, color: Int, radius: Float, mPadding: Float = 5f) {
    val padding = dipToPx(mPadding)
    val strokeStyle = dipToPx(1f)
    val cornerRadius = dipToPx(radius)
    // The inner radius is one dp smaller than the outer one because the image sits inside a 1dp
    // stroke, so its corners follow the inner edge of the border.
    val innerCornerRadius = dipToPx(radius - 1)
    this.setPadding(padding, padding, padding, padding)
    scaleType = ImageView.ScaleType.CENTER
    val colorDrawableBuilder = ShapeDrawableBuilder().apply {
        params.apply {
            shape = 0
            strokeColor = color
            strokeWidth = strokeStyle
            fillColor = 0x1AFFFFFF.toInt()
        }
        setCornerRadius(cornerRadius)
    }
    background = colorDrawableBuilder.build()
    // The same transformation is registered for animated drawables too, so GIF-style content gets
    // the same rounded crop as still images.
    val trans = RoundedCornerCenterCrop(innerCornerRadius)
    Glide.with(this)
        .load(resId)
        .optionalTransform(trans)
        .optionalTransform(AnimatedDrawable::class.java, AnimatedDrawableTransformation(trans))
        .into(this)
}
fun FrameLayout.regularCircleIcon(circle: Circle?) {
}
