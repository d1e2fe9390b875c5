/*
 * Click listener that forwards each clicked view to the fragment's didClickScreeningRoom.
 */
package com.zenlevo.mercury.ui.chat

import android.view.View

private class DidClickScreeningRoomReference(
  private val receiver: ActivityInputFragment
) : (View) -> Unit {
  override fun invoke(view: View) { receiver.didClickScreeningRoom(view) }
}
