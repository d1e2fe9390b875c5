package com.zenlevo.mercury.ui.richtext

import android.text.style.ClickableSpan
import android.view.View
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.ui.common.openWebBridge
import com.bumptech.glide.y0SGlw6E0ptmdNw

class MercuryHashtagSpan(private val hashtag: String): ClickableSpan() {
    override fun onClick(widget: View) {
        val fragment: NavFragment? = try {
            // Only a NavFragment can open the web bridge; otherwise the click does nothing.
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(widget).let { if (it is NavFragment) it else null }
        } catch (err: Exception) { null }
        if (fragment != null) fragment.openWebBridge("t/$hashtag")
    }
}
