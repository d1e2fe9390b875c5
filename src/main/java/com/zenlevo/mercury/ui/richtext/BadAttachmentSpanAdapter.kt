/*
 * A block span adapter that keeps the original typed attachment and always draws the same
 * failed-image drawable.
 */
package com.zenlevo.mercury.ui.richtext

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.zenlevo.mercury.R
import com.zenlevo.mercurymodel.TypedAttachment
import com.zenlevo.mercurystyle.richtext.BlockAttachmentSpanAdapter

class BadAttachmentSpanAdapter(override val typedAttachment: TypedAttachment) : BlockAttachmentSpanAdapter {

    override fun getDrawable(context: Context): Drawable {
        // The !! throws if the drawable can't be loaded for this context.
        return ContextCompat.getDrawable(context, R.drawable.img_image_failed)!!
    }
}
