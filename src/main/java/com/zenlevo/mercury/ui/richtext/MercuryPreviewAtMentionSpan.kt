/*
 * A clickable mention span for previews. A tap opens the web bridge at "user/" plus the mention's
 * uid, but only when the widget sits inside a NavFragment. Because updateDrawState is overridden
 * with an empty body, the text keeps its normal paint instead of link styling.
 */
package com.zenlevo.mercury.ui.richtext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.ui.common.openWebBridge
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class MercuryPreviewAtMentionSpan(private val atMention: MentionAttachment) : ClickableSpan() {

    override fun onClick(widget: View) {
        val fragment: NavFragment? = try {
            FragmentManager.findFragment<Fragment>(widget).let { if (it is NavFragment) it else null }
        } catch (err: Exception) { null }

        if (fragment != null) {
            fragment.openWebBridge("user/${atMention.uid}")
        }
    }
    override fun updateDrawState(ds: TextPaint) {
            // Discard styling - no underline or color change!
    }
}
