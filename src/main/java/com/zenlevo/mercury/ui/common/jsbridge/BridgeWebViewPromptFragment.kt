/*
 * Shows a full-screen, non-cancelable, transparent dialog whose only content is a
 * BridgeWebViewFragment opened in "modal" mode, with path, refer, layerRefer and group taken from
 * the navigation arguments. Back presses go through the BackPressedDialog built in onCreateDialog.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.zenlevo.hermes.nav.HermesPromptFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.setUpFullScreen
import com.zenlevo.mercury.R

class BridgeWebViewPromptFragment
    : HermesPromptFragment(R.layout.fragment_common_container, R.style.BridgeWebViewPrompt) {

    // Falls back to an empty Bundle when the fragment was given no arguments.
    private val safeArgs by ThreadSafeArgsLazy(BridgeWebViewPromptFragmentArgs::class) { arguments ?: Bundle() }

    // The cast holds because onCreateDialog always builds a BackPressedDialog.
    val onBackPressedDispatcher
        get() = (dialog as BackPressedDialog).onBackPressedDispatcher

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BackPressedDialog(requireContext(), theme)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = false
        view.setBackgroundColor(Color.TRANSPARENT)
        dialog?.setUpFullScreen()

        // After recreation the child manager restores the web fragment itself, so adding it again
        // would stack a second copy in the container.
        if (childFragmentManager.findFragmentById(R.id.child_container) != null) return
        val bridge = BridgeWebViewFragment.create(
            safeArgs.path,
            "modal",
            safeArgs.refer,
            safeArgs.layerRefer,
            safeArgs.group
        )
        childFragmentManager.commit {
            add(R.id.child_container, bridge, tag)
            show(bridge)
        }
    }
}
