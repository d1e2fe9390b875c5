/*
 * A clickable hashtag span. A tap looks up the fragment holding the widget and, only if that
 * fragment is a NavFragment, opens the web bridge at "t/" plus the hashtag; otherwise the tap does
 * nothing.
 */
package com.zenlevo.mercury.ui.richtext

import android.text.style.ClickableSpan
import android.view.View
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.ui.common.openWebBridge
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class MercuryHashtagSpan(private val hashtag: String): ClickableSpan() {
    override fun onClick(widget: View) {
        val fragment: NavFragment? = try {
            FragmentManager.findFragment<Fragment>(widget).let { if (it is NavFragment) it else null }
        } catch (err: Exception) { null }
        if (fragment != null) fragment.openWebBridge("t/$hashtag")
    }
}
