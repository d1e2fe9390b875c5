/*
 * Menu action that starts free talk on the fragment when invoked.
 */
package com.zenlevo.mercury.ui.chat

internal class StartFreeTalkMenuItem(
  private val fragment: ActivityInputFragment,
) : () -> Unit {
  override fun invoke() {
    fragment.startToFreeTalk()
  }
}
