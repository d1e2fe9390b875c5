/*
 * Passes a chosen menu item to EditPollFragment's duration chooser; any other fragment type fails
 * the cast.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.nav.NavFragment

class DurationMenuHandler {
    suspend operator fun invoke(fragment: NavFragment, item: MenuItem) {
        (fragment as EditPollFragment).chooseDuration(item)
    }
}
