/*
 * A prompt fragment base with the MercuryPrompt style that gives the root view 34dp side margins
 * after the parent has set up the view.
 */
package com.zenlevo.mercurystyle.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.zenlevo.hermes.nav.HermesPromptFragment
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.mercurystyle.R

open class MercuryPromptFragment(@LayoutRes layoutId: Int) : HermesPromptFragment(layoutId, R.style.MercuryPrompt) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.layoutParams.let {
            // Only margin-capable layout params are changed; any other kind leaves the view as it
            // is.
            if (it is ViewGroup.MarginLayoutParams) {
                it.leftMargin = dipToPx(34.0f)
                it.rightMargin = dipToPx(34.0f)
                // Reassigning layoutParams makes the view request a new layout, so the changed
                // margins take effect.
                view.layoutParams = it
            }
        }
    }

}
