/*
 * Menu action that pushes the activity settings screen, passing the fragment's thread id and the
 * value 1 as its arguments.
 */
package com.zenlevo.mercury.ui.chat

import android.view.View
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.chat.detail.ActivitySettingsFragmentArgs

internal class ActivitySettingsMenuItem(
  private val sender: View,
  private val fragment: ActivityInputFragment,
) : () -> Unit {
  override fun invoke() {
    sender.navPushFragment(
      navId = R.id.chatroom_activity_settings,
      args = ActivitySettingsFragmentArgs(fragment.safeArgs.threadId, 1).toBundle()
    )
  }
}
