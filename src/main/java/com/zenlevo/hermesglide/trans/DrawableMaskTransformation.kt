/*
 * Glide transformation that copies the source into a pooled bitmap of the same size. It then
 * paints the mask drawable on top, stretched across the full bounds. The drawable is drawn with
 * the default blending, so its opaque parts cover the image and its transparent parts leave the
 * image visible. Equality, hashing and the cache key depend only on the mask resource id.
 */
package com.zenlevo.hermesglide.trans

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.zenlevo.hermesglide.trans.BitmapTransformation
import java.security.MessageDigest

/**
 * 使用 @maskId 遮罩图片
 */
class DrawableMaskTransformation(private val maskId: Int) : BitmapTransformation() {
    override fun equals(other: Any?): Boolean {
        return other is DrawableMaskTransformation && other.maskId == maskId
    }

    override fun hashCode(): Int {
        // For example, maskId 3 adds 30 to the ID hash.
        return ID.hashCode() + 10 * maskId
    }

    override fun toString(): String {
        return "MaskTransformation(maskId=$maskId)"
    }

    /**
     * A default Paint, reused by every transform call.
     */
    private val paint = Paint()

    override fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        // Sized from the source rather than outWidth and outHeight, so the result keeps the
        // input's dimensions.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        bitmap.density = toTransform.density
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        // A missing resource yields null. In that case the plain copy is returned unmasked instead
        // of the load failing.
        val drawable = try {
            ContextCompat.getDrawable(context, maskId)
        } catch (e: Resources.NotFoundException) {
            null
        }

        drawable?.apply {
            this.setBounds(0, 0, width, height)
            this.draw(canvas)
        }
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is ID with maskId's decimal value appended.
        messageDigest.update((ID + maskId).toByteArray(Key.CHARSET))
    }

    companion object {
        /**
         * Part of ID, so changing it changes the hash and the cache key, and earlier cached
         * outputs no longer match.
         */
        private const val VERSION = 1
        private const val ID = "com.fuzziness.MaskTransformation.$VERSION"
    }
}
