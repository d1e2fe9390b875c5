/*
 * Full-screen prompt asking the user to turn notifications on: it hides the action bar, ignore
 * just navigates back, and turn-on calls the system notification settings helper, then navigates
 * back.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import android.view.View
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentPushNoticeBinding
import com.zenlevo.mercury.ui.user.detail.goToSystemNotificationSetting

class PushNoticeFragment : NavFragment(R.layout.fragment_push_notice) {

    val binding by viewBinding(FragmentPushNoticeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actionBarContents.barVisibility.value = View.GONE

        binding.ignoreButton.setOnClickListener { performBack() }
        binding.turnOnButton.setOnClickListener {
            goToSystemNotificationSetting()
            // Backing out after the settings call means returning from settings lands on the
            // previous screen instead of this prompt.
            performBack()
        }
    }
}
