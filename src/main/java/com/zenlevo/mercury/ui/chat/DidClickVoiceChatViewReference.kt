/*
 * Click listener that forwards each clicked view to the fragment's didClickVoiceChatView.
 */
package com.zenlevo.mercury.ui.chat

import android.view.View

private class DidClickVoiceChatViewReference(
  private val receiver: ActivityInputFragment
) : (View) -> Unit {
  override fun invoke(view: View) { receiver.didClickVoiceChatView(view) }
}
