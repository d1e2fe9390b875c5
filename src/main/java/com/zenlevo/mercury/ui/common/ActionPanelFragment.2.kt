package com.zenlevo.mercury.ui.common

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.promptDialogFragment

fun <FragmentT : NavFragment> FragmentT.showActionPanel(
        sender: View,
        config : ActionPanelBuilder<FragmentT>.() -> Unit) {
    val builder = ActionPanelBuilder<FragmentT>().also {
        it.config()
    }

    // Handlers can't go in the bundle, so only actionUI is sent; the result's isUpper and index
    // pick the handler from the same builder list.
    promptDialogFragment<FragmentT, ActionPanelFragment, PanelActionId>(
            sender,
            ActionPanelFragmentArgs(
                builder.title,
                builder.upperActions.map { it.actionUI }.toTypedArray(),
                builder.lowerActions.map { it.actionUI }.toTypedArray(),
                builder.customHeader
            ).toBundle(),
            ActionPanelFragment.RESULT_TYPE
    ) {
        val handler =
            if(it.isUpper) {
                builder.upperActions[it.index].handler
            } else {
                builder.lowerActions[it.index].handler
            }

        // Runs the handler only while this fragment is at least resumed.
        lifecycleScope.launchWhenResumed {
            handler(this@promptDialogFragment)
        }
    }
}
