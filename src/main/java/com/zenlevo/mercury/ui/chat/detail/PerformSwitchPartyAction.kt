package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.nav.FragmentResultByFragment

/**
 * Holds no state, and invoking it changes nothing.
 */
class PerformSwitchPartyAction {
    suspend operator fun invoke(fragment: FragmentResultByFragment) {
        // Nothing to do with the returned result.
    }
}
