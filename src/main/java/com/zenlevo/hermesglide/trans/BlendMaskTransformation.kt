/*
 * Glide bitmap transformation that composites onto a canvas of the requested output size. The mask
 * is drawn first, then the source is blended so it survives only where the mask has alpha. A
 * nonzero color can then recolor what remains, and an overlay is painted last. Equality, hashing
 * and the disk cache key all combine the identifier with the mask id, the overlay id and the
 * color. Glide therefore caches each configuration separately.
 */
package com.zenlevo.hermesglide.trans

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.util.Util
import java.security.MessageDigest

/**
 * Draws the [dstInId] mask, keeps the image only inside it (SRC_IN),
 * optionally tints it with [color] and draws the [overId] drawable on top.
 */
open class BlendMaskTransformation(private val dstInId: Int, private val overId: Int?, private val color: Int = 0) :
    Transformation<Bitmap> {

    /**
     * Serves as the prefix of both the hash code and the disk cache key. Changing it makes earlier
     * cached results unreachable.
     */
    private val ID = "com.example.mercury.version_1"

    /**
     * Open, so subclasses can change how resource ids become drawables. A null result for the mask
     * makes transform throw, while a null overlay is simply skipped.
     */
    open fun getDrawable(context: Context, resId:Int):Drawable? {
        return context.getDrawable(resId)
    }

    override fun equals(other: Any?): Boolean {
        return other is BlendMaskTransformation && other.dstInId == dstInId &&
            other.overId == overId && other.color == color
    }

    override fun hashCode(): Int {
        // For example, dstInId 2, no overlay and color 0 add 20 to the ID hash.
        return ID.hashCode() + dstInId * 10 + (overId ?: 0) * 31 + color * 17
    }

    override fun toString(): String {
        return "BlendMaskTransformation(dstInId=$dstInId)"
    }

    /**
     * One Paint is reused across calls, and transform sets its xfermode on every call.
     */
    private val paint = Paint()

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw IllegalArgumentException(
                "Cannot apply transformation on width: $outWidth or height: $outHeight less than or equal to zero and not Target.SIZE_ORIGINAL"
            )
        }

        val pool = Glide.get(context).bitmapPool
        val bitmap = resource.get()
        // The output takes the requested size, not the source's. The source is drawn unscaled at
        // the origin, so it is clipped to the output bounds where larger and leaves uncovered
        // output areas transparent where smaller.
        val result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)

        // Alpha is needed so that pixels outside the mask stay transparent.
        result.setHasAlpha(true)
        result.density = bitmap.density

        val dstInMask = getDrawable(context.applicationContext, dstInId) ?: throw IllegalArgumentException("DST IN Mask invalid")
        val canvas = Canvas(result)
        dstInMask.setBounds(0, 0, outWidth, outHeight)
        dstInMask.draw(canvas)

        // SRC_IN keeps each source pixel only where the mask is already drawn, scaled by the
        // mask's alpha.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        if (color != 0) {
            // With SRC_IN, drawColor replaces the color but keeps the alpha already present. The
            // masked image becomes a flat tint in the mask's shape.
            canvas.drawColor(color, PorterDuff.Mode.SRC_IN)
        }
        overId?.let {
            getDrawable(context.applicationContext, it)?.run {
                this.setBounds(0, 0, outWidth, outHeight)
                this.draw(canvas)
            }
        }

        // The pooled output is returned wrapped in a BitmapResource tied to the pool.
        return if (bitmap == result) resource else BitmapResource.obtain(result, pool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // For example, mask 5, no overlay and color 0 write the ID followed by "5;null;0".
        messageDigest.update("$ID$dstInId;$overId;$color".toByteArray())
    }
}
