package com.zenlevo.mercury.ui.chat.detail

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import com.zenlevo.hermesglide.trans.BitmapTransformation
import com.zenlevo.mercury.utils.getPx
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import ninepatch.NinePatchBuilder
import patch.PatchSection
import java.security.MessageDigest

/**
 * Draws the source as a nine-patch stretched to the requested size, optionally mirrored left to
 * right.
 */
class NinePatchTransformation(
    private val horizontalFlip: Boolean
) : BitmapTransformation () {

    companion object {
        /**
         * ID embeds VERSION, so raising VERSION changes every disk cache key and makes earlier
         * cached results unreachable.
         */
        private const val VERSION = 1
        private const val ID = "com.example.NinePatchTransformation.$VERSION"
    }

    /**
     * Only horizontalFlip decides equality. hashCode and updateDiskCacheKey must use the same
     * inputs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }
        other as NinePatchTransformation
        if (horizontalFlip != other.horizontalFlip) {
            return false
        }
        return true
    }

    /**
     * Transforms the given [Bitmap].
     *
     * @param pool A [BitmapPool] that is used to obtain and return the intermediate [Bitmap]s
     * used in this transformation.
     * @param toTransform The [Bitmap] that should be transformed.
     * @param outWidth The ideal width of the transformed [Bitmap].
     * @param outHeight The ideal height of the transformed [Bitmap].
     */
    override fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        var r: Bitmap? = null
        val config: Bitmap.Config = toTransform.config
        // The source is always scaled to getPx(60) x getPx(54), whatever its input size. outWidth
        // and outHeight only size the final canvas.
        val bb = Bitmap.createScaledBitmap(toTransform, getPx(60), getPx(54), true)
        var rq: Bitmap = bb
        if (horizontalFlip) {
            val m = Matrix()
            // Scaling x by -1 around width/2 mirrors the image in place instead of moving it off
            // the left edge.
            m.postScale(-1f, 1f, bb.width /2f, bb.height /2f)
            val flipped = Bitmap.createBitmap(rq, 0, 0, rq.width, rq.height, m, false)
            // The scaled bitmap goes back to the pool only when the flip produced a new instance
            // and it is not the caller's source, so a bitmap still in use is never pooled.
            if (rq != flipped && rq !== toTransform) {
                pool.put(rq)
            }
            rq = flipped
        }
        // The output uses the input's config. The nine-patch is stretched to fill the full
        // outWidth x outHeight.
        r = pool.get(outWidth, outHeight, config)
        val canvas = Canvas(r)
        // The density is copied so drawing on the canvas scales the same way as the source bitmap.
        canvas.setDensity(rq.density)

        val res = context.resources
        NinePatchBuilder().apply {
            xSections = ArrayList()
            ySections = ArrayList()
            resources = res
            (xSections as ArrayList<PatchSection>).add(PatchSection())
            (ySections as ArrayList<PatchSection>).add(PatchSection())
            // Both resource ids stay 0, so only the sourceBitmap branch below builds the drawable.
            drawableResId = 0
            patchResId = 0
            sourceBitmap = rq
        }.apply {
            var drawable: Drawable? = null
        if (sourceBitmap != null) {
            drawable = buildFromBitmap(sourceBitmap!!)
        }
        if (drawableResId != 0) {
            val bitmap = BitmapFactory.decodeResource(resources as Resources, drawableResId)
            drawable = buildFromBitmap(bitmap)
        }
        if (patchResId != 0) {
            drawable = buildFromResource(patchResId, cropRect, scale)
        }
            if (drawable == null) {
                throw IllegalStateException("Hm. This is should not happen.")
            }
            drawable.setBounds(0, 0, outWidth, outHeight)
            drawable.draw(canvas)
        }
        // The intermediate goes back to the pool after drawing, unless it is the caller's source.
        // r belongs to the caller.
        if (rq !== toTransform) {
            pool.put(rq)
        }
        return r
    }

    /**
     * Updates the digest with the [ID] of this transformation and its flip flag.
     *
     * @param messageDigest Digest to update.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key text is ID followed by "true" or "false", so the two flip modes never share
        // cached output.
        val data = "$ID$horizontalFlip".toByteArray(Charsets.UTF_8)
        messageDigest.update(data)
    }

    override fun hashCode(): Int {
        // This depends only on horizontalFlip, matching equals. Boolean hashes 1231 and 1237 keep
        // the two results distinct.
        return horizontalFlip.hashCode() * 2 - 844915938
    }
}
