/*
 * Builds an action-bar entry whose view is a text title inflated from ActionBarTitleBinding and
 * styled from the constructor values each time the view is built.
 */
package com.zenlevo.mercury.utils.navitem

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.nav.ActionBarItem
import com.zenlevo.mercury.databinding.ActionBarTitleBinding

class ActionBarTitleItem(
    private val str: String,
    private val textSizeSP: Float,
    private val textColor: Int = Color.WHITE,
    private val fontStyle: Int? = null,
) : ActionBarItem() {
    override fun buildViewImpl(
        context: Context,
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        lifecycleOwner: LifecycleOwner
    ): View {
        return ActionBarTitleBinding.inflate(layoutInflater, parent, false).root.apply {
            text = str
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSP)
            setTextColor(textColor)
            // fontStyle is a style resource passed to setTextAppearance; because it is applied
            // last, any text size or colour in that style replaces the values set above.
            fontStyle?.let { setTextAppearance(it) }
        }
    }

    override fun onEnabledOrNotChanged(view: View) {
    }
}
