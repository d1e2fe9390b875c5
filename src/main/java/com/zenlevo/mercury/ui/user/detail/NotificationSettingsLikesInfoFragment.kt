/*
 * Shows a fixed explanation text with a close button in the action bar. The button is set up in
 * onCreate, before the view exists, and the text is set once the view is created.
 */
package com.zenlevo.mercury.ui.user.detail

import android.os.Bundle
import android.view.View
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentNotificationLikesInfoLayoutBinding

/**
 * The sheet that explains the likes notification setting, opened from the info button of
 * [NotificationSettingsFragment].
 */
class NotificationSettingsLikesInfoFragment : NavFragment(R.layout.fragment_notification_likes_info_layout) {
    private val binding by viewBinding(FragmentNotificationLikesInfoLayoutBinding::bind)

    /**
     * The end items are set here rather than in onViewCreated, so the close button is in place
     * from the start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The close button does the same as a back press.
        actionBarContents.endItems.value = listOf(
            ActionBarImageButtonItem(R.drawable.ic_close)
                .onClick { onBackClick(this@NotificationSettingsLikesInfoFragment, this) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text comes from a fixed resource, not from the arguments.
        binding.text.setText(R.string.notification_settings_likes_info)
    }

    companion object {
        /**
         * Static so it can be called without an instance; it closes the sheet the same way as a
         * back press, whichever view was tapped.
         */
        @JvmStatic
        fun onBackClick(fragment: NotificationSettingsLikesInfoFragment, view: View) {
            fragment.performBack()
        }
    }
}
