// Stand-in for the NinePatchBuilder of the nine-patch builder library the chat bubbles use, which
// no registry serves: it turns a bitmap (or a drawable resource) into a drawable stretched to the
// bounds it is given. Only the members the app calls are here; the stretch sections are kept but
// the bitmap is stretched whole, with no nine-patch chunk.
package ninepatch

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import patch.PatchSection

class NinePatchBuilder {
    var xSections: MutableList<PatchSection>? = null
    var ySections: MutableList<PatchSection>? = null
    var resources: Resources? = null
    var drawableResId: Int = 0
    var patchResId: Int = 0
    var sourceBitmap: Bitmap? = null
    var cropRect: Rect? = null
    var scale: Float = 1f

    fun buildFromBitmap(bitmap: Bitmap): Drawable = BitmapDrawable(resources, bitmap)

    /** Decodes the resource, keeps only cropRect when one is set, and scales it by scale. */
    fun buildFromResource(resId: Int, cropRect: Rect?, scale: Float): Drawable? {
        var bitmap = BitmapFactory.decodeResource(resources, resId) ?: return null
        if (cropRect != null) {
            bitmap = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height())
        }
        if (scale != 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        }
        return BitmapDrawable(resources, bitmap)
    }
}
