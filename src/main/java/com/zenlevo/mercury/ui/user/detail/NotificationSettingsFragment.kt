package com.zenlevo.mercury.ui.user.detail

import com.zenlevo.hermes.utils.setEnabledAndDark
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.ui.post.compose.flashPressAffect

private fun ProgressTextButton.isEnableAndDark(notChange: Boolean) {
    // The flag is inverted here: notChange true leaves the button disabled and dark.
    setEnabledAndDark(!notChange)
    flashPressAffect(notChange)

}
