package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.utils.PrefStore

object MercuryChatFragment {
    /**
     * Stores the input method height as an Int under the name "ImeHeight".
     */
    val imeHeightKey = PrefStore.Key<Int>("ImeHeight")
}
