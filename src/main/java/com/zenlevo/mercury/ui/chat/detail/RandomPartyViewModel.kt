/*
 * Keeps the next random-party page token, null until one is stored.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.ViewModel

class RandomPartyViewModel: ViewModel() {
    var nextRandomPartyPageToken: String? = null
}
