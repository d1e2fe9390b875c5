package com.zenlevo.mercury.ui.common.view

import VmfnPnN6cnkdrGneuLj.KeT4R4fIdfAxsq9b8ORJ
import VmfnPnN6cnkdrGneuLj.q4lzSEnyP8I5ovwEYn8BsccZNk
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zenlevo.hermesglide.trans.BlendMaskTransformation
import com.zenlevo.hermesglide.view.OvalImageView
import com.zenlevo.hermesglide.view.RoundedRectImageView
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import pO8hxHjyrXMR2FPXUJsemKB.BWXwc1qqaW5JuKyUDZvERJ3ZKWd8
import pO8hxHjyrXMR2FPXUJsemKB.Gl5yEQTgRkzJKZ4
import pO8hxHjyrXMR2FPXUJsemKB.Qq3cSwXu1Fmm5cnv0fTvIJ
import pO8hxHjyrXMR2FPXUJsemKB.lSirAEKGrBInkv1qo9AvZCvGpgpo

// The safe* helpers apply their transformation only where it fits the resource, animated WebP included.
fun RequestBuilder<Drawable>.safeCenterCrop(): RequestBuilder<Drawable> {
    // Optional variants leave resources they don't fit untransformed instead of failing the
    // request.
    return this.optionalCenterCrop()
        .optionalTransform(
            q4lzSEnyP8I5ovwEYn8BsccZNk::class.java,
            KeT4R4fIdfAxsq9b8ORJ(Gl5yEQTgRkzJKZ4())
        )
}

fun RequestBuilder<Drawable>.safeCenterInside(): RequestBuilder<Drawable> {
    return this.optionalCenterInside()
        .optionalTransform(
            q4lzSEnyP8I5ovwEYn8BsccZNk::class.java,
            KeT4R4fIdfAxsq9b8ORJ(lSirAEKGrBInkv1qo9AvZCvGpgpo())
        )
}

fun RequestBuilder<Drawable>.safeCircleCrop(): RequestBuilder<Drawable> {
    return this.optionalCircleCrop()
        .optionalTransform(
            q4lzSEnyP8I5ovwEYn8BsccZNk::class.java,
            KeT4R4fIdfAxsq9b8ORJ(BWXwc1qqaW5JuKyUDZvERJ3ZKWd8())
        )
}

fun ImageView.loadWebpFitCenter(url: String?) {
    val activity = context as? FragmentActivity
    // Skip only when the context is a FragmentActivity that is already destroyed, since Glide
    // rejects requests for destroyed activities; any other context always loads. The same guard
    // repeats in the loaders below.
    if (activity == null || activity.isDestroyed.not()) {
        Glide.with(this)
            .load(url)
            .fitCenter()
            .optionalTransform(
                q4lzSEnyP8I5ovwEYn8BsccZNk::class.java,
                KeT4R4fIdfAxsq9b8ORJ(Qq3cSwXu1Fmm5cnv0fTvIJ())
            )
            .into(this)
    }
}

/**
 * No transformation is set here, so Glide falls back to the one implied by the view's scaleType.
 */
fun ImageView.loadWebpImmediate(url: String?) {
    val activity = context as? FragmentActivity
    if (activity == null || activity.isDestroyed.not()) {
        Glide.with(this)
            .load(url)
            .priority(Priority.IMMEDIATE)
            .into(this)
    }
}

fun ImageView.loadWebpInisde(url: String?) {
    val activity = context as? FragmentActivity
    if (activity == null || activity.isDestroyed.not()) {
        Glide.with(this)
            .load(url)
            .optionalTransform(
                q4lzSEnyP8I5ovwEYn8BsccZNk::class.java,
                KeT4R4fIdfAxsq9b8ORJ(lSirAEKGrBInkv1qo9AvZCvGpgpo())
            )
            .into(this)
    }
}

fun ImageView.loadWithBlendMask(url: String?, srcId: Int, overId: Int?) {
    val activity = context as? FragmentActivity
    if (activity == null || activity.isDestroyed.not()) {
        // One instance serves both optionalTransform calls, so the mask is applied whether the
        // default path or the registered resource class decodes the image.
        val transformation = MUJhlfQ0IFx8VMuqCVbK0jaQ.q4lzSEnyP8I5ovwEYn8BsccZNk(
            Gl5yEQTgRkzJKZ4(),
            BlendMaskTransformation(srcId, overId)
        )
        // The request is tied to the context's lifecycle rather than to this view. srcId is also
        // the placeholder, so the mask source shows until the image arrives.
        Glide.with(context)
            .load(url)
            .optionalTransform(transformation)
            .optionalTransform(
                q4lzSEnyP8I5ovwEYn8BsccZNk::class.java,
                KeT4R4fIdfAxsq9b8ORJ(transformation)
            )
            .placeholder(srcId)
            .into(this)
    }
}

fun ImageView.loadWithBlendMaskWithoutPlaceholder(url: String?, srcId: Int, overId: Int?) {
    val activity = context as? FragmentActivity
    if (activity == null || activity.isDestroyed.not()) {
        val transformation = MUJhlfQ0IFx8VMuqCVbK0jaQ.q4lzSEnyP8I5ovwEYn8BsccZNk(
            Gl5yEQTgRkzJKZ4(),
            BlendMaskTransformation(srcId, overId)
        )
        // The run block only applies the default-path transformation, the same as chaining it
        // directly, and no placeholder is set.
        Glide.with(context).load(url).run {
            optionalTransform(
                transformation
            )
        }.optionalTransform(
            q4lzSEnyP8I5ovwEYn8BsccZNk::class.java,
            KeT4R4fIdfAxsq9b8ORJ(transformation)
        ).into(this)
    }
}

fun ImageView.loadZCardMedia(
    media: Media?
) {
    loadImageProviderImpl(this, media?.toImageProvider()) {
        // A null overId means the nine-patch mask is blended with no overlay.
        loadWithBlendMaskWithoutPlaceholder(it, R.drawable.z_card_mask_nine_patch, null)
    }
}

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

fun TextView.removeShadow() {
    // A zero radius removes the shadow layer; the offsets and colour don't matter.
    setShadowLayer(0f, 0f, 0f, 0)
}

fun OvalImageView.renderUserIcon(
    user: User?
) {
    // The disabled state is checked before deleted, so a user who is both shows the disabled icon.
    // A null user falls through with a null provider.
    when {
        user?.isObjectOrContentDisabled() == true -> {
            setImageResource(R.drawable.icon_disable_common)
        }
        user?.isObjectDeleted() == true -> {
            setImageResource(R.drawable.mask_src_circle)
        }
        else -> {
            loadImageProviderImpl(this, user?.icon?.toImageProvider()) {
                loadImageWithUrl(it)
            }
        }
    }
}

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
