/*
 * An action bar item that inflates a text button showing the given title. It uses the disabled
 * layout only when disabled is exactly true. The choice is fixed when the view is built.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.nav.ActionBarItem
import com.zenlevo.mercury.databinding.DoneButtonEndBinding
import com.zenlevo.mercury.databinding.DoneButtonEndDisabledBinding

class ActionBarProminentTextViewItem(
    private val title: String,
    private val disabled: Boolean? = null
) : ActionBarItem() {

    override fun buildViewImpl(
        context: Context,
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        lifecycleOwner: LifecycleOwner
    ): View {

        // A null value takes the same branch as false, so the normal button is used.
        return if (disabled == true) {
            DoneButtonEndDisabledBinding.inflate(layoutInflater, parent, false).also {
                it.root.setText(title)
            }.root
        } else {
            DoneButtonEndBinding.inflate(layoutInflater, parent, false).also {
                it.root.setText(title)
            }.root
        }
    }

    /**
     * Left empty, so later enabled-state changes never restyle the view that was built.
     */
    override fun onEnabledOrNotChanged(view: View) {
    }
}
