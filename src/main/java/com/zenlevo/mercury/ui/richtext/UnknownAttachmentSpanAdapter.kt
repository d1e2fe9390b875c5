package com.zenlevo.mercury.ui.richtext

import android.content.Context
import com.zenlevo.mercury.R
import com.zenlevo.mercurymodel.TypedAttachment
import com.zenlevo.mercurystyle.richtext.BlockAttachmentSpanAdapter
import omr4SHwHjk6GT6WgIwC.KeT4R4fIdfAxsq9b8ORJ

class UnknownAttachmentSpanAdapter(override val typedAttachment: TypedAttachment) : BlockAttachmentSpanAdapter {
    /**
     * The !! throws NullPointerException if the drawable lookup returns null.
     */
    override fun getDrawable(context: Context) = KeT4R4fIdfAxsq9b8ORJ.getDrawable(context, R.drawable.ic_unknown_attachment)!!
}
