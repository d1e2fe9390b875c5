/*
 * Extensions that start or stop the party overlay's head animation, toggling its visibility
 * together with playback.
 */
package com.zenlevo.mercury.ui.user

import android.view.View
import com.zenlevo.mercury.databinding.PartyOnUserHeadFixRatioBinding

fun PartyOnUserHeadFixRatioBinding.startPartyAnimation() {
    val view = this
    view.userHeadAnimation.visibility = View.VISIBLE
    view.userHeadAnimation.playAnimation()
}

fun PartyOnUserHeadFixRatioBinding.clearPartyAnimation() {
    val view = this
    view.userHeadAnimation.cancelAnimation()
    view.userHeadAnimation.visibility = View.GONE
}
