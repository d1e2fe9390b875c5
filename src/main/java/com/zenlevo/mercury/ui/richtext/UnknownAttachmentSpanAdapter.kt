/*
 * A block span adapter that shows a fixed unknown-attachment icon, whatever attachment it wraps.
 */
package com.zenlevo.mercury.ui.richtext

import android.content.Context
import com.zenlevo.mercury.R
import com.zenlevo.mercurymodel.TypedAttachment
import com.zenlevo.mercurystyle.richtext.BlockAttachmentSpanAdapter
import androidx.core.content.ContextCompat

class UnknownAttachmentSpanAdapter(override val typedAttachment: TypedAttachment) : BlockAttachmentSpanAdapter {
    /**
     * The !! throws if the drawable cannot be resolved for this context.
     */
    override fun getDrawable(context: Context) = ContextCompat.getDrawable(context, R.drawable.ic_unknown_attachment)!!
}
