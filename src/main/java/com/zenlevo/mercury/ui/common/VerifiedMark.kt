package com.zenlevo.mercury.ui.common

import android.widget.ImageView
import androidx.core.view.isVisible
import com.zenlevo.mercury.model.Circle

/**
 * Shows the verified mark only for a verified status; null or any other status hides it.
 */
fun ImageView.setVerifiedMark(verifiedStatus: Int?) {
    isVisible = verifiedStatus == Circle.VerifiedStatus.VERIFIED
}
