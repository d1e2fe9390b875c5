/*
 * Base screen for compose-style forms that asks for confirmation before leaving with unsaved
 * changes. One back callback starts disabled; markDirty enables it and clearDirty disables it.
 * While it is enabled, a back press leaves at once when handleOnClose returns true, and otherwise
 * launches quitAsk on the view's lifecycle scope. The callback is registered for each new view,
 * either on the nearest enclosing bottom sheet dialog's dispatcher or on the activity's.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.NavBottomSheetDialog
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.mercury.R
import kotlinx.coroutines.launch

abstract class SimpleComposeFragment(@LayoutRes layoutId: Int) : NavFragment(layoutId) {

    /**
     * Subclasses return true to close directly without the confirmation prompt.
     */
    open fun handleOnClose(): Boolean = false
    open suspend fun quitAsk(callback: OnBackPressedCallback) {
        if (alertAreYouSure(
                R.string.compose_confirmation, R.string.quit, R.string.oct12_text_continue_editing
            )
        ) {
            // The callback is disabled before going back so it does not intercept the back
            // navigation that follows; declining the prompt leaves it enabled.
            callback.isEnabled = false
            performBack()
        }
    }

    fun clearDirty() {
        onBackPressedCallback.isEnabled = false
    }

    fun markDirty() {
        onBackPressedCallback.isEnabled = true
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (handleOnClose()) {
                isEnabled = false
                performBack()
            } else {
                val callback = this
                viewLifecycleOwner.lifecycleScope.launch { quitAsk(callback) }
            }
        }
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        actionBarContents.startItems.value = listOf(
            ActionBarImageButtonItem(R.drawable.ic_close).onClick { performBack() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // The callback is a fragment field that outlives each view, so it is reset to clean
        // whenever a new view is created.
        onBackPressedCallback.isEnabled = false
        // Find the nearest enclosing dialog fragment, if any
        var location = parentFragment
        var isDialog = location is DialogFragment
        while (location != null && !isDialog) {
            location = location.parentFragment
            isDialog = location is DialogFragment
        }
        val dialog = (location as? DialogFragment)?.dialog
        if (dialog is NavBottomSheetDialog) {
            // Registration is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed.
            dialog.theOnBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressedCallback
            )
        } else {
            requireActivity().onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, onBackPressedCallback)

        }
    }
}
