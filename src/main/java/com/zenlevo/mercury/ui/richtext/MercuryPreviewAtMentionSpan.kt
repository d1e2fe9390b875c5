package com.zenlevo.mercury.ui.richtext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.ui.common.openWebBridge
import com.bumptech.glide.y0SGlw6E0ptmdNw

class MercuryPreviewAtMentionSpan(private val atMention: MentionAttachment) : ClickableSpan() {

    override fun onClick(widget: View) {
        val fragment: NavFragment? = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(widget).let { if (it is NavFragment) it else null }
        } catch (err: Exception) { null }

        if (fragment != null) {
            fragment.openWebBridge("user/${atMention.uid}")
        }
    }
    /**
     * Not calling super keeps ClickableSpan's default link colour and underline off, so the
     * mention looks like the surrounding text but stays clickable.
     */
    override fun updateDrawState(ds: TextPaint) {
            // Discard styling - no underline or color change!
    }
}
